/*
 * Shows a full-screen search popup: it inflates popup_search, focuses the text field and toggles
 * the soft keyboard as soon as it is constructed. The keyboard's search action or the Enter key
 * triggers the search button. The search button posts a HotelListsEventi with the typed text only
 * when the application's SearchSeek flag is 1, and dismisses the popup in either case. The return
 * row only dismisses, and the popup_screen_animas view is handed to the base class as the animated
 * view.
 */
package com.tb.cx.mainhome.seeks.air_or_hotle.air_or_hotel_search;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListsEventi;
import com.tb.cx.tool.text.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AorHSearchPopup extends BasePopupWindow {

    private Activity activity;
    private View popupView;

    private View grog_search_view;
    private ClearEditText grog_search_edts;
    private LinearLayout grog_search_returnsss;//返回
    private TextView grog_search_search;//搜索
    private ImageView grog_fanhuis;

    /**
     * iniView runs right after super, so it relies on popupView already being set by
     * onCreatePopupView.
     */
    public AorHSearchPopup(Activity context) {
        super(context);

        this.activity = context;

        iniView();
    }

    @Override
    protected Animation initShowAnimation() {
        // Supplies no show animation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Supplies no view for click-to-dismiss.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_search, null);
        return popupView;
    }

    private void iniView(){
        grog_search_edts = popupView.findViewById(R.id.hotel_search_edts);
        grog_search_returnsss = popupView.findViewById(R.id.grog_search_returnsss);
        grog_search_search=popupView.findViewById(R.id.grog_search_search);

        // Looked up through the popup's own findViewById rather than popupView.
        grog_fanhuis=(ImageView) findViewById(R.id.grog_fanhuis);



        onClick();

        grog_search_edts.setFocusable(true); // 设置输入框可聚集
        grog_search_edts.setFocusableInTouchMode(true);// 设置触摸聚焦
        grog_search_edts.requestFocus(); // 请求焦点
        InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only if the keyboard
        // is currently hidden.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    private void onClick(){

        grog_search_edts.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        grog_search_edts.setOnEditorActionListener(  new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The event is null for plain IME actions, hence the check before reading the key
                // code. Routing through performClick reuses the button's double-click guard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    grog_search_search.performClick();
                    return true;
                }
                return false;
            }
        });


        grog_search_search.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                //搜索
                if (QTCApplication.newInstance().SearchSeek==1){
                    // The typed text fills the first field and the other three are empty strings.
                    EventBus.getDefault().post(new HotelListsEventi(grog_search_edts.getText().toString(),"","",""));
                }
                dismiss();
            }
        });
        grog_search_returnsss.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_screen_animas);
    }


    /**
     * Makes the field focusable and focused, but does not open the keyboard itself.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

    }

}
