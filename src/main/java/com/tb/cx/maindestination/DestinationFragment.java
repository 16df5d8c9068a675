/*
 * A lazily created fragment. It inflates its layout in the lazy create hook and logs when it is
 * created, when it becomes visible and when it stops being visible.
 */
package com.tb.cx.maindestination;

import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;

public class DestinationFragment extends LazyFragment {


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // In each hook the super call runs first, so LazyFragment's own handling happens before
        // the logging.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_destination);
        LogUtils.e("初始化");


    }

    /**
     * 当前Fragment界面对用户可见时执行
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy ();
        LogUtils.e("可见");

    }

    /**
     * 当前Fragment界面对用户不可见时执行
     */
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        LogUtils.e("不可见");
    }

}
