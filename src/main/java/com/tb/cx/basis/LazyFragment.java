package com.tb.cx.basis;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the app's fragments: the content is built (onCreateViewLazy) only when the fragment is
 * first visible to the user, and onFragmentStartLazy / onFragmentStopLazy follow its visibility,
 * whether a ViewPager (user visible hint) or a tab host (hide and show) switches it.
 */
public class LazyFragment extends Fragment {
    private LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private Bundle savedInstanceState;
    private boolean isInit;
    private boolean isStart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint() && !isHidden()) {
            init();
        }
        return layout;
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden);
    }

    /** Builds the content on the first time the fragment is shown, then starts or stops it. */
    private void visibilityChanged(boolean visible) {
        if (visible && !isInit && layout != null) {
            init();
            if (isResumed()) {
                onResumeLazy();
            }
        }
        changeStart(visible);
    }

    private void changeStart(boolean visible) {
        if (!isInit || isStart == visible) {
            return;
        }
        if (visible && !isResumed()) {
            return;
        }
        isStart = visible;
        if (visible) {
            onFragmentStartLazy();
        } else {
            onFragmentStopLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
            changeStart(getUserVisibleHint() && !isHidden());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        changeStart(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changeStart(false);
        isInit = false;
        layout = null;
        contentView = null;
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, layout, false));
    }

    public void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
        contentView = view;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** The host screen's loading dialog. */
    public void showDialog(Activity activity) {
        ((BaseAppCompatActivity) activity).showDialog(activity);
    }

    public void dismiss() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).dismiss();
        }
    }

    /** The host screen's views for a failed load, an empty list and loading. */
    public View getEmptyView(String msg, ViewGroup viewGroup, View.OnClickListener clickListener) {
        return ((BaseAppCompatActivity) getActivity()).getEmptyView(msg, viewGroup, clickListener);
    }

    public View getInforEmptyView(String msg, ViewGroup viewGroup, View.OnClickListener clickListener) {
        return getEmptyView(msg, viewGroup, clickListener);
    }

    public View getFailView(ViewGroup viewGroup) {
        return ((BaseAppCompatActivity) getActivity()).getFailView(viewGroup);
    }

    /** Builds the content; runs when the fragment is first visible. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /** Runs each time the fragment resumes once its content is built. */
    protected void onResumeLazy() {
    }

    /** The fragment became visible to the user. */
    protected void onFragmentStartLazy() {
    }

    /** The fragment is no longer visible to the user. */
    protected void onFragmentStopLazy() {
    }
}
