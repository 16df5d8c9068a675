/*
 * Base activity for screens that share a toolbar, a loading dialog and placeholder views. Each
 * subclass names its layout through getLayoutId; onCreate sets it as content and looks up the
 * toolbar, title, subtitle and fake status bar views by id, any of which may be absent. onStart
 * then adds a back arrow unless isShowBacking is overridden to return false. OkGo requests tagged
 * with the activity are cancelled on back press or when the back key closes the loading dialog,
 * and onDestroy dismisses that dialog.
 */
package com.tb.cx.basis;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.tb.cx.R;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    private static final String TAG = BaseAppCompatActivity.class.getSimpleName();
    private Dialog dialogTwo;
    private Toolbar mToolbar;
    private TextView mToolbarTitle, mToolbarSubTitle;
    private View snackBarRootView, fake_status_bar;
    public View view;
    private LinearLayout mToolbarlayout;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before the findViewById calls below, otherwise they all return null.
        setContentView(getLayoutId());

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        snackBarRootView = findViewById(android.R.id.content);
        fake_status_bar = findViewById(R.id.fake_status_barsssss);
        mToolbarlayout = (LinearLayout) findViewById(R.id.toolbarlayout);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarSubTitle = (TextView) findViewById(R.id.toolbar_subtitle);
        // Layouts without a toolbar view skip this step and keep no support action bar from here.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        // When the layout has its own title view, the activity title is copied into it and the
        // action bar's built-in title is hidden so only one title shows.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(getTitle());
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the navigation icon and listener are set
        // again each time the activity comes back to the foreground.
        if (getToolbar() != null && isShowBacking()) {
            showBack();
        }
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    public View getViews() {
        return fake_status_bar;
    }

    /**
     * Falls back to the Toolbar's own title when the layout has no custom title view, and installs
     * the toolbar as action bar again so the new title is shown.
     */
    public void setToolBarTitle(CharSequence title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        } else {
            getToolbar().setTitle(title);
            setSupportActionBar(getToolbar());
        }
    }

    /**
     * Looks the toolbar up on every call instead of using the field set in onCreate; it returns
     * null for layouts without one.
     */
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    public LinearLayout getToolbarlayout() {
        return (LinearLayout) findViewById(R.id.toolbarlayout);
    }

    private void showBack() {
        // The arrow calls onBackPressed, so it also cancels the requests tagged with this
        // activity.
        getToolbar().setNavigationIcon(R.mipmap.m_backs);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Subclasses return false to keep the toolbar without a back arrow.
     */
    protected boolean isShowBacking() {
        return true;
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismiss();
        super.onDestroy();
        Log.v(TAG, "onDestroy...");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling and cancels each OkGo request tagged with this
        // activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The dialog is built once, with the activity passed on the first call; later calls only show
     * it again and ignore their argument, so its back key cancels requests tagged with that first
     * activity.
     */
    public void showDialog(final Activity activity) {

        if (dialogTwo == null) {
            // 指定布局方式
            dialogTwo = new Dialog(activity, R.style.dialog);
            View view = View.inflate(activity, R.layout.dialog, null);
            TextView mLoadTxt = (TextView) view.findViewById(R.id.dialog_f5_loading);
            SpannableStringBuilder sbb = new SpannableStringBuilder(mLoadTxt.getText());
            Site.buildWavingSpans(sbb, mLoadTxt);
            mLoadTxt.setText(sbb);
            // 去除标题栏
            dialogTwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the default back handling and outside touches cannot close it;
            // only the key listener below or dismiss does.
            dialogTwo.setCancelable(false);
            dialogTwo.setContentView(view);
            // 返回键关闭对话框并取消请求
            dialogTwo.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes that key, while
                    // other keys pass through.
                    if (keyCode == 4) {
                        dialogTwo.dismiss();
                        OkGo.getInstance().cancelTag(activity);
                        return true;
                    }
                    return false;
                }
            });
        }
        dialogTwo.show();

    }
    /**
     * Because a parent is passed, View.inflate attaches the layout to viewGroup and returns
     * viewGroup itself, so the lookups below search the whole parent and the returned view is that
     * parent; it is also kept in the public view field.
     */
    public View getEmptyView(  String Msg,ViewGroup viewGroup, View.OnClickListener clickListener) {
        view = View.inflate(this, R.layout.view_fails, viewGroup);

        textView = (TextView) view.findViewById(R.id.cuowu);
        textView.setText(Msg);
        textView2 = (TextView) view.findViewById(R.id.cuowu_anniu);
        textView2.setOnClickListener(clickListener);
        return view;
    }
  /**
   * Same as getEmptyView, but also sets a fixed image on the cuowuimage view.
   */
  public View getDetailsEmptyView(  String Msg,ViewGroup viewGroup, View.OnClickListener clickListener) {
        view = View.inflate(this, R.layout.view_fails, viewGroup);
        imageView = (ImageView) view.findViewById(R.id.cuowuimage);
        imageView.setImageResource(R.drawable.x2_weihuoqujiage);
        textView = (TextView) view.findViewById(R.id.cuowu);
        textView.setText(Msg);
        textView2 = (TextView) view.findViewById(R.id.cuowu_anniu);
        textView2.setOnClickListener(clickListener);
        return view;
    }
    /**
     * Inflates the loading placeholder and gives its text the same span treatment as the dialog
     * text.
     */
    public View getFailView(ViewGroup viewGroup) {
        view = View.inflate(this, R.layout.view_f5, viewGroup);
        TextView mLoadTxt = (TextView) view.findViewById(R.id.f5_loading);
        SpannableStringBuilder sbb = new SpannableStringBuilder(mLoadTxt.getText());
        Site.buildWavingSpans(sbb, mLoadTxt);
        mLoadTxt.setText(sbb);
        return view;
    }

    /**
     * Inflates the empty placeholder without changing any of its views.
     */
    public View getNullView(ViewGroup viewGroup) {
        view = View.inflate(this, R.layout.view_null, viewGroup);
        return view;
    }


    /**
     * Hold the views found by the most recent placeholder call; each call overwrites them.
     */
    TextView textView, textView2;
    ImageView imageView;

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismiss() {
        if (dialogTwo != null && dialogTwo.isShowing()) {
            dialogTwo.dismiss();
        }
    }
    /**
     * Checks mobile and Wi-Fi state on each broadcast; when neither is connected it only clears
     * its own isFirst flag, which is separate from the activity's field.
     */
    class ConnectionChangeReceiver extends BroadcastReceiver {
        private boolean isFirst = true;
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取联网状态的NetworkInfo对象
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                if (isFirst) {
                    isFirst = false;
                }
            }

        }
    }
}
