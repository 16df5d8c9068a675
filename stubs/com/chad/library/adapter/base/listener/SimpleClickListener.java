// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView.OnItemTouchListener that turns a
// tap on a row of a BaseQuickAdapter into an item click, or into a child click when it lands on a
// view the row registered with BaseViewHolder.addOnClickListener. It lets the touch go on to the
// row's own views.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    /** A tap on the row at position (a data position) away from its registered child views. */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /** A tap on a child view registered with addOnClickListener in the row at position. */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            RecyclerView rv = recyclerView;
            if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return false;
            BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            if (row == null) return false;
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(row);
            if (!(vh instanceof BaseViewHolder)) return false;
            int type = vh.getItemViewType();
            if (type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.FOOTER_VIEW) return false;
            int position = vh.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) return false;
            Rect rect = new Rect();
            for (Integer id : ((BaseViewHolder) vh).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child == null || !child.isShown() || !child.isEnabled()) continue;
                rect.set(0, 0, child.getWidth(), child.getHeight());
                rv.offsetDescendantRectToMyCoords(child, rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
            onItemClick(adapter, row, position);
            return true;
        }
    }
}
