/*
 * Shows the ticket numbers for one flight of an order. onCreate reads the order id and flight
 * number from the launching intent, finds the views, then posts a no-cache "AirNumInfo" request.
 * On success the response fills the title and passenger line and, when it has ticket holders, a
 * vertical list through AirnumberAdapter. The activity registers itself with AppManager on
 * creation and asks it to finish the activity on back press and on destroy.
 */
package com.tb.cx.mainmine.orderinformation.cost;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.orderinformation.adapter.AirnumberAdapter;
import com.tb.cx.mainmine.orderinformation.cost.bean.airnumber.AirNumberItem;
import com.tb.cx.mainmine.orderinformation.cost.bean.airnumber.Piaohaorenarray;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AirNumberActivity extends BaseAppCompatActivity
{
    private TextView ari_number_title;
    private TextView ari_number_people;
    private RecyclerView recyclerView;
    private Intent intent;
    /**
     * Both values are read from the launching intent's extras "airnum" and "orderid" and sent as
     * request parameters.
     */
    private String airnum;
    private String orderid;
    private AirnumberAdapter adapter;
    /**
     * A fresh list is built on each successful response; piaohaorenarray only holds the element
     * currently being copied.
     */
    private List<Piaohaorenarray> piaohaorenarrays;
    private Piaohaorenarray piaohaorenarray;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        getToolbarTitle().setText("机票票号");

        intent=getIntent();
        airnum=intent.getStringExtra("airnum");
        orderid=intent.getStringExtra("orderid");
        //初始化控件
        initView();

        // Runs after initView because its success callback writes into the views found there.
        Date();

    }
    //初始化控件
    private void initView()
    {

        ari_number_title=(TextView)findViewById(R.id.ari_number_title);

        ari_number_people=(TextView)findViewById(R.id.ari_number_people);

        recyclerView=(RecyclerView)findViewById(R.id.ari_number_recyclerView);
    }
    //加载数据
    private void Date()
    {
        //请求参数
        HttpParams params = new HttpParams();
        // Sent as a POST to Site.AirNumber, tagged with this activity, with cacheTime 0 and
        // NO_CACHE so each opening fetches fresh data.
        params.put("type", "AirNumInfo");
        params.put("orderid", orderid);
        params.put("airnum", airnum);

        ((PostRequest) OkGo.post(Site.AirNumber).tag(this).params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))//没有缓存
                .execute(new DialogCallback<UserAppResponse<AirNumberItem>>(this)
                {
                    @Override
                    public void onSuccess(UserAppResponse<AirNumberItem> airNumberItemUserAppResponse, Call call, Response response)
                    {
                        // With a null payload nothing is written, and the title, passenger line
                        // and list stay as laid out.
                        if(airNumberItemUserAppResponse.getAllcalist()!=null)
                        {
                            ari_number_title.setText(airNumberItemUserAppResponse.getAllcalist().getDabiaoti());//标题

                            ari_number_people.setText(airNumberItemUserAppResponse.getAllcalist().getChuxingren());//旅客

                            // An empty ticket-holder list sets no adapter, so the RecyclerView
                            // shows no rows.
                            if(airNumberItemUserAppResponse.getAllcalist().getPiaohaorenarray().size()!=0) {

                                // Entries are copied one by one into a new list that the adapter
                                // then holds; its last element is the row that hides its divider.
                                piaohaorenarrays=new ArrayList<>();
                                for(int i=0;i<airNumberItemUserAppResponse.getAllcalist().getPiaohaorenarray().size();i++)
                                {
                                    piaohaorenarray= airNumberItemUserAppResponse.getAllcalist().getPiaohaorenarray().get(i);

                                    piaohaorenarrays.add(piaohaorenarray);

                                }

                                adapter = new AirnumberAdapter(R.layout.item_air_number,piaohaorenarrays);

                                // The layout manager and adapter are set only here, once data has
                                // arrived.
                                recyclerView.setLayoutManager(new LinearLayoutManager(AirNumberActivity.this));

                                recyclerView.setAdapter(adapter);
                            }
                        }

                    }

                });


    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_air_number;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both back press and destruction ask AppManager to finish this activity after the
        // superclass call.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
