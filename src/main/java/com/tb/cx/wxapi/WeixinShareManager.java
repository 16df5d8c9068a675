/*
 * Keeps one shared instance, whose construction creates and registers WXEntryActivity's shared api
 * if nothing has yet. shareByWeixin checks that WeChat is installed, then builds a web page
 * message with a square thumbnail from a drawable resource. It sends the message to a chat or to
 * the moments through that api.
 */
package com.tb.cx.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 功能描述：微信分享. Shares a web page to a WeChat chat (type 0) or to the moments (type 1);
 * WeChat reports the result to WXEntryActivity.
 */
public class WeixinShareManager {

    private static final int THUMB_SIZE = 150;
    private static WeixinShareManager instance;
    private Context context;

    private WeixinShareManager(Context context) {
        // The application context lets the shared instance outlive any activity that asked for it.
        this.context = context.getApplicationContext();
        if (WXEntryActivity.api == null) {
            WXEntryActivity.api = WXAPIFactory.createWXAPI(this.context, WXEntryActivity.WEIXIN_APP_ID, false);
            WXEntryActivity.api.registerApp(WXEntryActivity.WEIXIN_APP_ID);
        }
    }

    public static WeixinShareManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls get the same instance whatever
            // context they pass.
            instance = new WeixinShareManager(context);
        }
        return instance;
    }

    /**
     * @param shareType 0 微信好友, 1 朋友圈
     */
    public void shareByWeixin(ShareContentWebpage content, int shareType) {
        if (!WXEntryActivity.api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.title;
        msg.description = content.content;
        // decodeResource returns null when the resource cannot be decoded as a bitmap; the message
        // then goes without a thumbnail.
        Bitmap picture = BitmapFactory.decodeResource(context.getResources(), content.pictureResource);
        if (picture != null) {
            // Scaled to 150 by 150 whatever the picture's aspect ratio.
            msg.setThumbImage(Bitmap.createScaledBitmap(picture, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time keeps each request's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any value other than 1, not only 0, sends to a chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXEntryActivity.api.sendReq(req);
    }

    /**
     * A web page to share: title, text, address and the resource id of its picture.
     */
    public class ShareContentWebpage {
        private String title;
        private String content;
        private String url;
        private int pictureResource;

        /**
         * Inner rather than static, so it is built from a manager instance, as
         * getInstance(context).new ShareContentWebpage(...); its private fields are read by
         * shareByWeixin.
         */
        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }
    }
}
