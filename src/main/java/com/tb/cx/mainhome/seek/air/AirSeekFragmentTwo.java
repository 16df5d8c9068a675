/*
 * Second tab page of the flight search screen: it lazily inflates its own layout and does nothing
 * more, since Click attaches no listeners, nothing is registered on EventBus and each lifecycle
 * override only calls its superclass.
 */
package com.tb.cx.mainhome.seek.air;

import android.os.Bundle;

import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;

public class AirSeekFragmentTwo extends LazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_air_seek_fragment_two);
        iniView();
    }

    private void iniView() {
        Click();
    }

    private void Click() {

    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }


}
