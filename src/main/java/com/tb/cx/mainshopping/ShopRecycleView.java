/*
 * RecyclerView whose own touch handling can be switched off for every event except moves, through
 * the isDisClicked flag set from outside.
 */
package com.tb.cx.mainshopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ShopRecycleView extends RecyclerView{

    private boolean isDisClicked = false;

    public ShopRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE){
            return super.onTouchEvent(e);
        }
        return isDisClicked ? true : super.onTouchEvent(e);
    }

    public void setDisClicked(boolean disClicked) {
        isDisClicked = disClicked;
    }
}
