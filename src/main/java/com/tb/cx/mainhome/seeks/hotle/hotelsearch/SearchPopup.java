/*
 * Runs a hotel keyword search popup for GrogSearchActivity. Each edit of the search field cancels
 * any pending request and posts the text, with the city and area IDs given to the constructor, to
 * Site.CALENDAR; the returned links fill the RecyclerView through linkList. Confirming typed text,
 * by button or keyboard, saves it to the activity's history via addSql and dismisses the popup.
 * Tapping a suggestion does the same only when the app-wide SearchSeek is 2. When SearchSeek is 2,
 * each path also posts a HotelListEventi on EventBus and finishes the top activity through
 * AppManager. iniView runs from the constructor and reads popupView, which only onCreatePopupView
 * sets.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch;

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

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.popup.SearchPopupAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean.HotelSearchItem;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean.Link;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListEventi;
import com.tb.cx.tool.text.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class SearchPopup extends BasePopupWindow {

    private LinearLayoutManager mgr;
    private View popupView;
    private ClearEditText grog_search_edts;
    private LinearLayout grog_search_returnsss;
    private ImageView grog_fanhuis;
    private TextView grog_search_search;

    private RecyclerView hotel_re;
    /**
     * adapter was built over this list object, so it is only cleared and refilled in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<Link> linkList = new ArrayList<>();
    /**
     * Scratch reference shared by the response loop and the suggestion click handler; it holds
     * whichever link was last handled.
     */
    private Link link;
    private SearchPopupAdapter adapter = new SearchPopupAdapter(R.layout.item_search_popup, linkList);
    private GrogSearchActivity activity;
    /**
     * CityID and AreaID are sent unchanged as request parameters with every keystroke query.
     */
    private String CityID;
    private String AreaID;

    public SearchPopup(GrogSearchActivity context, String CityID, String AreaID) {
        super(context);
        mgr = new LinearLayoutManager(activity);
        activity = context;
        this.CityID = CityID;
        this.AreaID = AreaID;
        iniView();
    }

    /**
     * Returning null supplies no show animation of this popup's own.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;

    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    /**
     * popupView is assigned only here, and iniView, initAnimaView and every popupView.findViewById
     * lookup depend on it being set first.
     */
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_search, null);
        return popupView;
    }

    /**
     * Looks up the views, installs the listeners, focuses the field and attaches adapter and
     * layout manager; onClick must run after the lookups because it registers on grog_search_edts,
     * grog_search_search, grog_search_returnsss and hotel_re.
     */
    private void iniView() {
        hotel_re = (RecyclerView) findViewById(R.id.hotel_re);

        grog_search_edts = (ClearEditText) popupView.findViewById(R.id.hotel_search_edts);
        grog_search_returnsss = (LinearLayout) popupView.findViewById(R.id.grog_search_returnsss);
        grog_search_search = (TextView) popupView.findViewById(R.id.grog_search_search);

        grog_fanhuis = (ImageView) findViewById(R.id.grog_fanhuis);

        onClick();
        grog_search_edts.setFocusable(true);
        grog_search_edts.setFocusableInTouchMode(true);
        grog_search_edts.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so with the field just focused it opens the
        // keyboard when it was hidden.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        hotel_re.setAdapter(adapter);
        hotel_re.setLayoutManager(mgr);

    }

    private void onClick() {
        // Gives the keyboard a search action, which the listener below turns into a click on
        // grog_search_search, so keyboard and button share one handler.
        grog_search_edts.setImeOptions(EditorInfo.IME_ACTION_SEARCH);


        grog_search_edts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions, hence the null check before the Enter key test;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    grog_search_search.performClick();
                    return true;
                }
                return false;
            }
        });

        //确定
        grog_search_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Empty text does nothing: no event, no history entry, and the popup stays open.
                if (TextUtils.isEmpty(grog_search_edts.getText().toString())) {
                    return;
                }

                // When SearchSeek is 2 the text is posted with "4" and three empty strings and the
                // top activity is finished; the steps below still run afterwards, so the text is
                // saved and the popup dismissed in either case.
                if (QTCApplication.newInstance().SearchSeek == 2) {
                    EventBus.getDefault().post(new HotelListEventi(grog_search_edts.getText().toString(), "4", "", "", ""));
                    AppManager.getAppManager().finishActivity();
                }


                // The history record mirrors the event: the name is the typed text, HotelLatitude
                // carries the same "4", and the other fields are empty strings.
                InfoHotelfaFilitiesOne one = new InfoHotelfaFilitiesOne();
                one.setName(grog_search_edts.getText().toString());
                one.setID("");
                one.setTypeName("");
                one.setProID("");
                one.setHotelLatitude("4");
                one.setHotelLongitude("");
                activity.addSql(one);
                dismiss();
            }
        });

        // The return area only dismisses; nothing is saved or posted.
        grog_search_returnsss.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        grog_search_edts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change issues a new query, while clearing the field empties the
                // suggestions without any request.
                if (!TextUtils.isEmpty(s.toString())) {
                    iniDate(s.toString());
                } else {
                    linkList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });


        hotel_re.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Outside SearchSeek 2 a tapped suggestion is ignored entirely.
                if (QTCApplication.newInstance().SearchSeek == 2) {

                    link = linkList.get(position);
                    InfoHotelfaFilitiesOne one = new InfoHotelfaFilitiesOne();

                    // The link type selects the location value copied into both HotelLatitude and
                    // the event's third argument: type 1 uses getAppCityId, types 8 and 5 use
                    // getAppareaId, any other type uses getCoordinate. For example, a type 5 link
                    // with area id 12 yields "12" in both places.
                    if (link.getType() == 1) {
                        one.setName(link.getName());
                        one.setID(link.getAPPtype());
                        LogUtils.e("城市!!!!!" + link.getAPPtype());
                        one.setTypeName(link.getTypename());
                        one.setProID(link.getSourceId());
                        one.setHotelLatitude("" + link.getAppCityId());
                        one.setHotelLongitude("");
                        EventBus.getDefault().post(new HotelListEventi(link.getName(), link.getAPPtype(), "" + link.getAppCityId(), link.getSourceId(), link.getTypename()));

                    } else if (link.getType() == 8 || link.getType() == 5) {
                        one.setName(link.getName());
                        one.setID(link.getAPPtype());
                        one.setTypeName(link.getTypename());
                        one.setProID(link.getSourceId());
                        one.setHotelLatitude("" + link.getAppareaId());
                        one.setHotelLongitude("");
                        EventBus.getDefault().post(new HotelListEventi(link.getName(), link.getAPPtype(), "" + link.getAppareaId(), link.getSourceId(), link.getTypename()));

                    } else {
                        one.setName(link.getName());
                        one.setID(link.getAPPtype());
                        one.setTypeName(link.getTypename());
                        one.setProID(link.getSourceId());
                        one.setHotelLatitude("" + link.getCoordinate());
                        one.setHotelLongitude("");
                        EventBus.getDefault().post(new HotelListEventi(link.getName(), link.getAPPtype(), "" + link.getCoordinate(), link.getSourceId(), link.getTypename()));

                    }
                    // The record goes to the activity's history before the popup is dismissed and
                    // the activity finished.
                    activity.addSql(one);
                    // The popup is dismissed, then the current activity is finished.
                    dismiss();
                    AppManager.getAppManager().finishActivity();

                }


            }
        });

    }

    private void iniDate(String name) {

        // Cancelling by this tag drops any earlier in-flight suggestion request, since each new
        // request carries the same tag.
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        params.put("type", "LinkeAssociation", new boolean[0]);
        params.put("CityID", CityID, new boolean[0]);
        params.put("AreaID", AreaID, new boolean[0]);
        params.put("LinkName", name, new boolean[0]);

        // NO_CACHE with cacheTime 0 makes every keystroke go to the network rather than reuse an
        // earlier answer.
        OkGo.<UserAppResponse<HotelSearchItem>>post(Site.CALENDAR)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<HotelSearchItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<HotelSearchItem> Date, Call call, Response response) {
                        // A reply whose query no longer matches the field is dropped, so a slow
                        // answer for "ab" cannot overwrite the list after the user has typed
                        // "abc".
                        if (!name.equals(grog_search_edts.getText().toString())) {
                            return;
                        }
                        linkList.clear();
                        // The list is fully replaced, not appended, and each link receives the
                        // query string via setTextColor before being shown.
                        for (int i = 0; i < Date.getAllcalist().getLink().size(); i++) {
                            link = Date.getAllcalist().getLink().get(i);
                            link.setTextColor(name);
                            linkList.add(link);
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
    }


    /**
     * Returns the view with id popup_screen_animas inside popupView as the animated view.
     */
    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_screen_animas);
    }

    /**
     * Only makes the given field focusable and focused; unlike iniView it does not touch the input
     * method manager, so the keyboard is not toggled here.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

}
