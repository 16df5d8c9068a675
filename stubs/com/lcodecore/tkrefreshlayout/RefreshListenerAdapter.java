/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the callbacks of a
 * TwinklingRefreshLayout, each doing nothing until overridden.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** The header was pulled past its height and let go, or a refresh was started. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** The footer was pulled up past its height, or the list reached its end. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** The content is being pulled down; fraction is the pull over the header height. */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    /** The content goes back up after a pull; fraction is its offset over the header height. */
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
