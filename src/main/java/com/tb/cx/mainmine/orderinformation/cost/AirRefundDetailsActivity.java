/*
 * Shows refund and change rules for one flight of an order. onCreate finds the views, reads
 * "orderid" and "airnum" from the launching intent, and posts a no-cache "RefChangeInfo" request
 * with them. On success the title is set, and each entry's four HTML texts are rendered and
 * appended line by line into four text views. On failure a toast shows either the exception's
 * message or a generic network or server error. Like the ticket-number screen, it registers with
 * AppManager and asks it to finish the activity on back press and destroy.
 */
package com.tb.cx.mainmine.orderinformation.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.orderinformation.cost.bean.airrefund.AirRefundItem;

import okhttp3.Call;
import okhttp3.Response;

public class AirRefundDetailsActivity extends BaseAppCompatActivity
{
    private TextView ari_refund_title;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    /**
     * Both ids are passed to Date as arguments rather than read from these fields inside it.
     */
    private String orderid;//订单id
    private String airnum;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        getToolbarTitle().setText("机票退改详情");

        // Views are found before the request starts, since the success callback writes into them.
        initView();

        intent=getIntent();
        airnum=intent.getStringExtra("airnum");
        orderid=intent.getStringExtra("orderid");

        Date(orderid,airnum);


    }

    //初始化控件
    private void initView()
    {
        ari_refund_title=(TextView)findViewById(R.id.ari_refund_title);
        tv1=(TextView)findViewById(R.id.ari_refund_tv1);
        tv2=(TextView)findViewById(R.id.ari_refund_tv2);
        tv3=(TextView)findViewById(R.id.ari_refund_tv3);
        tv4=(TextView)findViewById(R.id.ari_refund_tv4);
    }

    //加载数据
    private void Date(String orderid ,String airnum)
    {
        //请求参数
        HttpParams params = new HttpParams();
        params.put("type", "RefChangeInfo");
        params.put("orderid", orderid);
        params.put("airnum",airnum);

        ((PostRequest) OkGo.post(Site.AirRefund).tag(this).params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))//没有缓存

                .execute(new DialogCallback<UserAppResponse<AirRefundItem>>(this){
                    @Override
                    public void onSuccess(UserAppResponse<AirRefundItem> airRefundItemUserAppResponse, Call call, Response response) {

                        // With a null payload nothing is written, and the four text views keep
                        // their layout text.
                        if(airRefundItemUserAppResponse.getAllcalist()!=null)
                        {
                            ari_refund_title.setText(airRefundItemUserAppResponse.getAllcalist().getBiaotistr());
                           //循环  判断是否有内容
                            if(airRefundItemUserAppResponse.getAllcalist().getTgsmarray().size()!=0)
                            {
                                // Each pass appends its entry's texts to the same four views,
                                // each entry on a new line. With three entries, tv1 to tv4
                                // show all three entries' texts.
                                for(int i=0;i<airRefundItemUserAppResponse.getAllcalist().getTgsmarray().size();i++)
                                {
                                  // For each entry the four getters feed tv1 to tv4 in the order
                                  // they appear here.
                                  String newMessageInfo1= airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getTuiGaitextstr();

                                    // For i == 0 the view's text is replaced, dropping any earlier
                                    // content; later entries build on getText(), which keeps
                                    // earlier spans. Entries "<b>A</b>" and "B" give tv1 a bold A,
                                    // a newline, then B.
                                    tv1.setText(i==0?Html.fromHtml(newMessageInfo1):TextUtils.concat(tv1.getText(),"\n",Html.fromHtml(newMessageInfo1)));

                                    String newMessageInfo2= airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getGengGaitextstr();

                                    tv2.setText(i==0?Html.fromHtml(newMessageInfo2):TextUtils.concat(tv2.getText(),"\n",Html.fromHtml(newMessageInfo2)));

                                    String newMessageInfo3= airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getXingLitextstr();

                                    tv3.setText(i==0?Html.fromHtml(newMessageInfo3):TextUtils.concat(tv3.getText(),"\n",Html.fromHtml(newMessageInfo3)));

                                    String newMessageInfo4= airRefundItemUserAppResponse.getAllcalist().getTgsmarray().get(i).getCStextstr();

                                    tv4.setText(i==0?Html.fromHtml(newMessageInfo4):TextUtils.concat(tv4.getText(),"\n",Html.fromHtml(newMessageInfo4)));

                                }
                            }


                        }

                    }

                // super.onError runs first. An IllegalStateException has its own message shown;
                // every other failure shows the fixed text "网络或服务器异常" (network or server error).
                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    if(e instanceof IllegalStateException)
                    {
                      ToasUtils.toasShort(e.getMessage());
                    }else
                    {
                        ToasUtils.toasShort("网络或服务器异常");
                    }
                }
                });

    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_air_refund_details;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As on the ticket-number screen, both back press and destruction ask AppManager to finish
        // this activity after the superclass call.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

}
