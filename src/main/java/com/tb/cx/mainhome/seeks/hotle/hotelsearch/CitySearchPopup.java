/*
 * Shows a popup where the user types a place name and picks a suggestion. Each edit that leaves
 * the field non-empty posts the text to Site.CALENDAR. A matching response refills linkList in
 * place, and that list is the same one backing the adapter. Tapping a row converts its numeric IDs
 * to strings and posts a CityListEventi on the default EventBus. It then dismisses the popup and
 * calls AppManager's finishActivity.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.popup.SearchPopupAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean.HotelSearchItem;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean.Link;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.CityListEventi;
import com.tb.cx.tool.text.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that searches places by name and posts the chosen one as a {@link CityListEventi}.
 */
public class CitySearchPopup extends BasePopupWindow {
    private ClearEditText grog_search_edts_city;
    private ImageView grog_fanhuis;
    private List<Link> linkList = new ArrayList();
    /**
     * The adapter is built on the linkList instance itself. Updates therefore clear and refill
     * that list and then call notifyDataSetChanged; assigning a new list to the field would detach
     * it from the adapter.
     */
    private SearchPopupAdapter adapter = new SearchPopupAdapter(R.layout.item_search_popup, linkList);
    private TextView grog_search_search_city;
    private RecyclerView hotel_re_city;
    /**
     * Both the response loop and the click handler write this field, so it holds whichever Link
     * was touched last.
     */
    private Link link;
    private LinearLayoutManager manager;
    private LinearLayout grog_search_returnsss_city;
    private View popupView;

    public CitySearchPopup(Activity context) {
        super(context);
        manager = new LinearLayoutManager(activity);
        activity = context;
        // iniView reads popupView, and only onCreatePopupView assigns it, so that method must have
        // run before this call.
        iniView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_search_city, null);

        return popupView;
    }

    private Activity activity;

    private void iniView() {
        hotel_re_city = (RecyclerView) findViewById(R.id.hotel_re_city);

        grog_search_edts_city = (ClearEditText) popupView.findViewById(R.id.hotel_search_edts_city);
        grog_search_returnsss_city = (LinearLayout) popupView.findViewById(R.id.grog_search_returnsss_city);
        grog_search_search_city = (TextView) popupView.findViewById(R.id.grog_search_search_city);
        grog_fanhuis = (ImageView) findViewById(R.id.grog_fanhuis);
        onClick();

        grog_search_edts_city.setFocusable(true);
        grog_search_edts_city.setFocusableInTouchMode(true);
        grog_search_edts_city.requestFocus();


        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state: it shows the keyboard if hidden, but
        // would hide one already showing.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        hotel_re_city.setAdapter(adapter);
        hotel_re_city.setLayoutManager(manager);
    }


    private void onClick() {
        //设置键盘上是否出现搜索图标
        grog_search_edts_city.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        grog_search_edts_city.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                }
                // Returning false leaves the editor action unconsumed, so the field's default
                // handling still runs.
                return false;
            }
        });
        grog_search_returnsss_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        grog_search_edts_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text empties the list and refreshes it without sending a request.
                if (TextUtils.isEmpty(s.toString())) {
                    linkList.clear();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    // No delay or batching is applied, so each non-empty edit sends its own
                    // request.
                    iniDate(s.toString());
                }
            }
        });
        hotel_re_city.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes linkList directly, which is valid because the adapter
                // renders that same list.
                link = linkList.get(position);
                String cityname = link.getCityName();
                String cityid = null;
                // An ID of 0 is sent as an empty string and any other value as its decimal text,
                // for example 0 becomes "" and 512 becomes "512". The area ID below follows the
                // same rule.
                if (link.getAppCityId() == 0)
                    cityid = "";
                else
                    cityid = String.valueOf(link.getAppCityId());
                String cityiditem = null;
                if (link.getAppareaId() == 0)
                    cityiditem = "";
                else
                    cityiditem = String.valueOf(link.getAppareaId());
                // The argument order must match the CityListEventi constructor, and both city ID
                // strings come from the conversion above.
                EventBus.getDefault().post(new CityListEventi(cityname, link.getName(), link.getCoordinate(), link.getAPPtype(), link.getSourceId(), link.getTypename(), link.getType(), cityid, cityiditem));
                dismiss();
                // The popup is dismissed first, then AppManager's finishActivity is called.
                AppManager.getAppManager().finishActivity();

            }
        });

        grog_search_returnsss_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        // Tapping the search label only dismisses the popup; it sends no request.
        grog_search_search_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The lookup request uses the fixed type "LinkeAssociation" and the typed text as LinkName.
     */
    private void iniDate(String name) {
        HttpParams params = new HttpParams();
        params.put("type", "LinkeAssociation", new boolean[0]);
        params.put("LinkName", name, new boolean[0]);
        PostRequest upCoor = OkGo.post(Site.CALENDAR);
        // Tagging with this popup lets in-flight requests be identified by it through OkGo's
        // tag-based calls.
        upCoor.tag(this);
        upCoor.params(params);
        upCoor.cacheTime(0);
        // The zero cache time and NO_CACHE mode make each keystroke hit the network and never
        // reuse an earlier answer.
        upCoor.cacheMode(CacheMode.NO_CACHE);
        upCoor.execute(new StringCallback<UserAppResponse<HotelSearchItem>>() {
            @Override
            public void onSuccess(UserAppResponse<HotelSearchItem> Date, Call call, Response response) {
                // This drops out-of-date replies. For example, if the user types "Be" and then
                // "Bei", a late reply for "Be" no longer equals the field text "Bei" and is
                // discarded.
                if (!name.equals(grog_search_edts_city.getText().toString())) {
                    return;
                }
                linkList.clear();
                // Each returned Link gets the query through setTextColor before it is appended,
                // and the adapter is refreshed once after the loop.
                for (int i = 0; i < Date.getAllcalist().getLink().size(); i++) {
                    link = Date.getAllcalist().getLink().get(i);
                    link.setTextColor(name);
                    linkList.add(link);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public View initAnimaView() {

        // The animated view is looked up inside the inflated layout, so popup_screen_animas must
        // exist in popup_search_city.
        return popupView.findViewById(R.id.popup_screen_animas);
    }

    /**
     * Makes the given field focusable and requests focus for it.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        // This method only makes the field focusable and requests focus; it makes no
        // InputMethodManager call.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}
