/*
 * Stand-in for ScrollLayout's ContentListView: a ListView inside a ScrollLayout that tells the
 * layout when it scrolls.
 */
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ListView;

import com.yinglan.scrolllayout.ScrollLayout;

public class ContentListView extends ListView {

    public ContentListView(Context context) {
        super(context);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollLayout) {
                ((ScrollLayout) parent).onChildScroll(getChildCount() > 0 ? getChildAt(0).getTop() : 0);
                break;
            }
        }
    }
}
