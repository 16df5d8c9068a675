/*
 * Loads one hotel's room types with their bookable offers for the dates and cities passed in, and
 * shows them under a header with score, review count, star level, check-in, check-out,
 * late-arrival text and a picture. onCreate copies the launching extras into fields, initView
 * binds the RecyclerView to an adapter over multiItemEntities, Date fills that list from the
 * server, and Click wires the taps. Choosing an offer posts a price request through PriceDate. Its
 * success callback hands the offer, its room type and the prices back to the caller with result
 * code 100 and closes the screen. The intent field is reused for every navigation and for that
 * result, and both requests are tagged with this activity so they can be cancelled together.
 */
package com.tb.cx.mainhome.seek.airorgrog.inquire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.airorgrog.adapter.GrogFormAdapter;
import com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom.Allcallist;
import com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom.Disanceng;
import com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom.FromItem;
import com.tb.cx.mainhome.seek.airorgrog.bean.price.GrogPirce;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.GrogImageListActivity;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shown as a change-room-type screen. allcallist and disanceng are scratch fields for the loops in
 * Date, while alllist carries the room type of the chosen offer from the tap into the price
 * callback.
 */
public class GrogFormActivity extends BaseAppCompatActivity {
    private TextView grogformPingf,
            grogformPingCount, grogformStarLevel, grogformCheckTime, grogformOutTime, grogformLate;
    private ImageView grogformImg,grogFormShopping;
    private ScrollView scroll;

    private RecyclerView recyclerView;

    /**
     * Holds the launching intent only until the first tap, which replaces it. This is harmless
     * because onCreate has already copied every extra it needs into fields.
     */
    private Intent intent;

    private int number;
    private List<Allcallist> allcallists = new ArrayList<>();
    private List<Disanceng> disancengs = new ArrayList<>();

    /**
     * The adapter's data list, shared with the tap handlers. Adapter positions index straight into
     * it, so it must stay the same instance the adapter was built with, and rows are cast to
     * Allcallist or Disanceng by which child view was tapped.
     */
    private List<MultiItemEntity> multiItemEntities = new ArrayList<>();
    private GrogFormAdapter grogFormAdapter;

    private View view;


     private String   StateTime;
     private String   EndTime;
     private String   Room;
     private String   City;
     private String   DisVal;
     private String   HotelID;
     private String   City1;
     private String   CityIdTo;
     private String   AreaIDTo;
     private String   RoomTypeId;
     private String   yuanPrice;
     private String   Fare;
     private String   SeatFare;
     private String   HotelRoleId;
     private String   AirRoleId;
     private String gsogid;
     private String PlyID;

    private  Allcallist allcallist;

    private Disanceng disanceng;

   /**
    * Written when a room-type header is tapped and when an offer is chosen. PriceDate's callback
    * reads it later for the HotelRoleId extra.
    */
   private  Allcallist alllist;
     private LinearLayout  grogformClip;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_form;
    }

    /**
     * The order matters. Extras are read before Date runs because Date takes CityIdTo and AreaIDTo
     * from the fields rather than its parameters. initView runs before Date and Click because both
     * use the views and the adapter it sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the app-wide manager. onBackPressed and onDestroy remove it
        // again.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("更换房型");
        isShowBacking();
        intent = getIntent();

        // A missing extra leaves its field null, and that null is passed on unchanged into the
        // request parameters.
        HotelID      = intent.getStringExtra("HotelID");

        StateTime    = intent.getStringExtra("StateTime");
        EndTime      = intent.getStringExtra("EndTime");
        Room         = intent.getStringExtra("Room");
        City         = intent.getStringExtra("City");
        City1        = intent.getStringExtra("City1");
        CityIdTo     = intent.getStringExtra("CityIdTo");
        AreaIDTo     = intent.getStringExtra("AreaIDTo");
        RoomTypeId   = intent.getStringExtra("RoomTypeId");
        yuanPrice    = intent.getStringExtra("yuanPrice");
        DisVal       = intent.getStringExtra("DisVal");
        Fare         = intent.getStringExtra("Fare");
        SeatFare     = intent.getStringExtra("SeatFare");
        HotelRoleId  = intent.getStringExtra("HotelRoleId");

        AirRoleId    = intent.getStringExtra("AirRoleId");
        PlyID        = intent.getStringExtra("PlyID");

           initView();
           Date(HotelID, City, StateTime, EndTime, Room,City1, RoomTypeId);


      Click();
    }

    /**
     * Only looks up views and attaches the adapter. No data exists yet, so the list starts empty
     * until Date's callback appends to it.
     */
    private void initView() {
        grogformPingf = (TextView) findViewById(R.id.grogform_pingf);
        grogformPingCount = (TextView) findViewById(R.id.grogform_pingcount);
        grogformStarLevel = (TextView) findViewById(R.id.grogform_starLevel);
        grogformCheckTime = (TextView) findViewById(R.id.grogform_checktime);
        grogformOutTime = (TextView) findViewById(R.id.grogform_outtime);
        grogformLate = (TextView) findViewById(R.id.grogform_late);
        grogformImg = (ImageView) findViewById(R.id.grogform_img);
        scroll = (ScrollView) findViewById(R.id.scroll);
         grogFormShopping = (ImageView) findViewById(R.id.grog_form_shopping);
         grogformClip  = (LinearLayout) findViewById(R.id.grogform_clip);

        recyclerView = (RecyclerView) findViewById(R.id.grogform_recyclerview);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        // Built over the same list that Date appends to and then refreshes with
        // notifyDataSetChanged, so the list is never swapped for a new one.
        grogFormAdapter = new GrogFormAdapter(multiItemEntities);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(grogFormAdapter);
        // Turns off the RecyclerView's own nested scrolling, so the enclosing ScrollView scrolls
        // the header and list together.
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Attaches three handlers: the shopping icon, the hotel picture, and the child views inside
     * list rows.
     */
    private void Click() {

         // The shopping icon uses NoDoubleClickListener, so a quick second tap does not open
         // ShoppingActivity twice. The hotel picture uses a plain listener.
         grogFormShopping.setOnClickListener(new NoDoubleClickListener() {
             @Override
             protected void onNoDoubleClick(View v) {

                 intent= new Intent(GrogFormActivity.this,ShoppingActivity.class);
                 startActivity(intent);
             }
         });

         grogformImg.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 intent =new Intent(GrogFormActivity.this, GrogImageListActivity.class);
                 // The gallery screen receives the hotel id under the key "id". The row-image case
                 // below sends the same value.
                 intent.putExtra("id",HotelID);
                 startActivity(intent);

             }
         });



         // Dispatches on the id of the tapped child view. i is the adapter position, which indexes
         // multiItemEntities.
         recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
             @Override
             public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                 switch (view.getId()) {




                     case R.id.grogform_listimg:
                         intent =new Intent(GrogFormActivity.this, GrogImageListActivity.class);
                         intent.putExtra("id",HotelID);
                         startActivity(intent);

                         break;

                     case R.id.grogform_chose:
                          // The local variable hides the disanceng field. It assumes the row at i
                          // is an offer, which holds because the choose button is handled as an
                          // offer-row child.
                          Disanceng   disanceng= (Disanceng) multiItemEntities.get(i);

                         HttpParams   params = new HttpParams();
                         // yuanPrice comes from the chosen offer's own hotel price, not from the
                         // yuanPrice extra. Each tap builds a fresh parameter set.
                         params.put("yuanPrice", disanceng.getJiudianjiaqian(), new boolean[0]);
                         params.put("DisVal", DisVal, new boolean[0]);
                         params.put("Fare", SeatFare, new boolean[0]);
                         params.put("SeatFare", Fare, new boolean[0]);
                         // The hotel rule id is that of the room type the chosen offer belongs
                         // to (the nearest Allcallist row above it), whichever header was tapped last.
                         alllist = Site.groupOf(multiItemEntities, i, Allcallist.class);
                         // For example, if the list is [A, a1, a2, B, b1] and the user taps choose
                         // on b1 (i = 4), then disanceng is b1, alllist becomes B, and B's rule id
                         // is sent.
                         params.put("RuleIdHotle", alllist.getRuleId(), new boolean[0]);
                         params.put("RuleIdAir", AirRoleId, new boolean[0]);
                         params.put("type", "32", new boolean[0]);
                        // Passes the offer and its group in directly, so the success callback
                        // builds the result without reading the list again.
                        PriceDate(params,disanceng,alllist);

                         break;

                     // This only records which room-type group was tapped.
                     case R.id.asdwdqwqwqwqdwdqwd:
                         // Casts the tapped row to a room-type group. This only works because this
                         // child id belongs to header rows.
                         alllist   = (Allcallist) multiItemEntities.get(i);

                         break;
                 }
             }
         });
       }

    /**
     * HotelID, City, StateTime, EndTime, City1 and RoomTypeId come in as parameters that hide the
     * fields of the same names. CityIdTo and AreaIDTo are still read from the fields.
     */
    private void Date(String HotelID, String City, String StateTime, String EndTime, String Room, String City1, String RoomTypeId) {

        OkGo.post(Site.GrogItem).tag(this).params("HoteId", HotelID, new boolean[0]).params("CityIdTo", CityIdTo, new boolean[0])
            .params("AreaIDTo", AreaIDTo, new boolean[0]).params("StateTime", StateTime, new boolean[0]).params("EndTime",
                EndTime, new boolean[0]).params("City", City, new boolean[0]).params("Room", "", new boolean[0]).params("type", "3",
            new boolean[0]).params("City1", City1, new boolean[0]).params("RoomTypeId", RoomTypeId, new boolean[0]).cacheTime(0).
                cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new DialogCallback<UserAppResponse<FromItem>>(GrogFormActivity.this) {
                                                                     @Override
                                                                     public void onSuccess(UserAppResponse<FromItem> date, Call call, Response response) {

                                                                         // The scroll view is made visible only here, after
                                                                         // the first successful load.
                                                                         scroll.setVisibility(View.VISIBLE);
                                                                         grogformPingf.setText(date.getAllcalist().getCenter().getPingF() + "分");
                                                                         grogformPingCount.setText(date.getAllcalist().getCenter().getPingCount());
                                                                         grogformStarLevel.setText(date.getAllcalist().getCenter().getStarLevel());
                                                                         // Check-in, check-out, late text and the room list
                                                                         // all come from the first element of getCentter().
                                                                         // If that list is empty, get(0) throws
                                                                         // IndexOutOfBoundsException inside the callback.
                                                                         grogformCheckTime.setText(date.getAllcalist().getCenter().getCentter().get(0).getCheckTime());
                                                                         grogformOutTime.setText(date.getAllcalist().getCenter().getCentter().get(0).getOutTime());
                                                                         grogformLate.setText(date.getAllcalist().getCenter().getCentter().get(0).getLate());
                                                                         // When the image URL is null or empty, the fallback
                                                                         // drawable is set directly. Otherwise Glide loads
                                                                         // the URI with the same drawable as placeholder and
                                                                         // caches the transformed result on disk.
                                                                         if (date.getAllcalist().getCenter().getImg() != null && !"".equals(date.getAllcalist().getCenter().getImg())) {
                                                                             Uri uri = Uri.parse(date.getAllcalist().getCenter().getImg());
                                                                             Glide.with(GrogFormActivity.this).load(uri).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.cs_negative).into(grogformImg);
                                                                         } else {
                                                                             grogformImg.setImageResource(R.drawable.cs_negative);
                                                                         }
                                                                         // Each room type gets its offers attached as
                                                                         // sub-items, and only the group object is appended
                                                                         // to multiItemEntities. For example, two room types
                                                                         // with 3 and 1 offers add 2 entries, holding 3 and 1
                                                                         // sub-items.
                                                                         for (int i = 0; i < date.getAllcalist().getCenter().getCentter().
                                                                             get(0).getAllcallist().size(); i++) {
                                                                             allcallist = date.getAllcalist().getCenter().getCentter().get(0).getAllcallist().get(i);

                                                                             for (int j = 0; j < date.getAllcalist().getCenter().getCentter().
                                                                                 get(0).getAllcallist().get(i).getDisanceng().size(); j++) {
                                                                                 disanceng = date.getAllcalist().getCenter().getCentter().get(0).
                                                                                     getAllcallist().get(i).getDisanceng().get(j);
                                                                                 allcallist.addSubItem(disanceng);

                                                                             }

                                                                             multiItemEntities.add(allcallist);

                                                                         }

                                                                         // A single full refresh runs after every group has
                                                                         // been appended, rather than one per insert.
                                                                         grogFormAdapter.notifyDataSetChanged();

                                                                     }

                                                                     @Override
                                                                     public void onError(Call call, Response response, Exception e) {
                                                                         super.onError(call, response, e);
                                                                         // super.onError runs first. An IllegalStateException
                                                                         // gets a centred long toast saying no more room
                                                                         // types were found, and every other failure gets a
                                                                         // short server-error toast.
                                                                         if (e instanceof IllegalStateException) {
                                                                             ToasUtils.tosasCenterLong("未查询到更多的房型");
                                                                         } else {
                                                                             ToasUtils.toasShort("服务器异常");
                                                                         }
                                                                     }

                                                                 }
        );
    }
    /**
     * NO_CACHE sends every choice to the network. The allcallist parameter hides the field of the
     * same name and is the group passed from the choose tap.
     */
    private void  PriceDate( HttpParams params, Disanceng disanceng, Allcallist allcallist){

        OkGo.post(Site.PriceDate).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).
                execute(new StringCallback<UserAppResponse<GrogPirce>>(){
                    @Override
                    public void onSuccess(UserAppResponse<GrogPirce> PriceDate, Call call, Response response) {

                        intent = new Intent();
                        // Each value is joined with "" so it is stored as a String, which turns a
                        // null value into the text "null".
                        intent.putExtra("pirce", PriceDate.getAllcalist().getIdone() + "");
                        intent.putExtra("ComBoPrice", PriceDate.getAllcalist().getPrice()+"");

                        intent.putExtra("SaleRuleID", disanceng.getSaleRuleID() + "");
                        intent.putExtra("HotelID", disanceng.getHotelID() + "");
                        intent.putExtra("HotelCity", disanceng.getHotelCity() + "");
                        intent.putExtra("CheckPrice", disanceng.getJiudianjiaqian() + "");
                        intent.putExtra("productId", disanceng.getPlanId() + "");
                        // Roomtypeid is read from the group passed in, and HotelRoleId from
                        // alllist. The choose tap set alllist to that same group before sending
                        // the request.
                        intent.putExtra("Roomtypeid", allcallist.getRoomtypeid() + "");
                        intent.putExtra("HotelRoleId", alllist.getRuleId() + "");
                        intent.putExtra("Person", disanceng.getPerson() + "");
                        // PlyID is copied from the launching extras to the result unchanged.
                        intent.putExtra("PlyID", PlyID + "");


                        LogUtils.e(disanceng.getPlanId());
                        LogUtils.e(allcallist.getRoomtypeid());
                        // The caller receives result code 100 with these extras in its
                        // activity-result callback, and finish closes this screen.
                        setResult(100,intent);
                        finish();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure only a toast is shown and the screen stays open, so another
                        // offer can be chosen.
                        ToasUtils.toasShort("服务器异常");
                    }
                });
    }

    private void view(UserAppResponse<FromItem> date) {

    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first, then it is removed from the app-wide manager.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        // This cancels any request tagged with this activity so its callbacks do not run against a
        // finished screen. It happens on back press and again in onDestroy.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the base teardown, then the screen is removed from
        // the app-wide manager, which repeats what onBackPressed already did on that path.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
