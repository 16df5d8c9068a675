/*
 * Shows the given ReservationsItems in a full-screen popup placed relative to an anchor view,
 * listed in a RecyclerView on a one-column grid. The grid's span lookup reads span sizes from the
 * items. The view slides up 350 dp on show and back down on exit. A close layout and a separate
 * click-to-dismiss area both close the popup. Views are bound only if the base constructor has
 * already inflated popupView by the time bindEvent runs.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tb.cx.R;
import com.tb.cx.mainshopping.reservation.adapter.PopupAdapter;
import com.tb.cx.mainshopping.reservation.bean.PopupItem;
import com.tb.cx.mainshopping.reservation.bean.PopupTitle;
import com.tb.cx.mainshopping.reservation.bean.popup.ReservationsItems;
import com.tb.cx.tool.DimensUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ReservationPopup extends BasePopupWindow {

    private PopupTitle popupTitle;
    private View popupView;
    private RecyclerView recyclerView;
    private PopupAdapter popupAdapter;
    private List<PopupTitle> popupTitles;
    private PopupItem popupItem;
    private List<ReservationsItems> list;
    private LinearLayout guanbi;


    public ReservationPopup(Activity context, List<ReservationsItems> list) {
        super(context);
        this.list = list;
        bindEvent();
        setPopupWindowFullScreen(true);

    }

    /**
     * Positions the popup relative to the anchor, moved down by the anchor's current height,
     * before the base class shows it.
     */
    @Override
    public void showPopupWindow(View anchorView) {
        setRelativeToAnchorView(true);
        setOffsetY(anchorView.getHeight());
        super.showPopupWindow(anchorView);
    }


    @Override
    protected Animation initShowAnimation() {
        // 350 dp is converted to pixels so the slide distance is the same on any screen density.
        // The view overshoots slightly (tension 1) over 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Same 350 dp distance in reverse; the negative tension of -4 gives a wind-up before the
        // view leaves.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.item_reservation_popup, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    /**
     * Skipped entirely when popupView is still null, in which case neither the close button nor
     * the list is set up.
     */
    private void bindEvent() {
        if (popupView != null) {
            recyclerView = (RecyclerView) popupView.findViewById(R.id.reservation_popup_recyclerview);
            guanbi = (LinearLayout) popupView.findViewById(R.id.popup_guanbi);
            Click();
        }
    }


    private void Click() {
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The list is used as given; the adapter and the span lookup both read this same
        // reference.
        LogUtils.e(list);
        popupAdapter = new PopupAdapter(list);
        // The grid has a single span. An item's span size above 1 would exceed the span count,
        // which GridLayoutManager rejects.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        popupAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Position indexes list directly, so list must stay in step with the adapter's
                // rows.
                return list.get(position).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(popupAdapter);
    }
}
