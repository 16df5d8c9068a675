// Stand-in for the jjdxm update library: posts the check parameters as a form (okhttp3, background
// thread) to the check URL with its scheme, host and port replaced by the system property
// cx.server (default http://127.0.0.1:9008), parses the answer with the caller's ParseData, and
// when its versionCode is newer than the app's shows the caller's update dialog; "ok" downloads
// the update URL (same replacement) into the cache dir under the caller's download dialog, whose
// cancel button stops it. A version that the user cancelled with the dialog's "ignore" box ticked
// is not offered again by the app's own checks (autoupdate), only by the ones the user starts.
package com.dou361.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dou361.update.bean.Update;
import com.dou361.update.listener.UpdateListener;
import com.dou361.update.type.RequestType;
import com.dou361.update.type.UpdateType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateHelper {
    private static final String DEFAULT_SERVER = "http://127.0.0.1:9008";
    private static final String IGNORED_VERSION = "ignored_version";
    private static UpdateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private Context context;
    private RequestType method = RequestType.post;
    private String checkUrl;
    private Map<String, Object> params = new TreeMap<>();
    private int dialogLayout;
    private int downloadLayout;
    private ParseData parser;
    private UpdateType updateType = UpdateType.autoupdate;
    private UpdateListener listener;

    private UpdateHelper() {
        setClearCustomLayoutSetting();
    }

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static synchronized UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    public UpdateHelper setMethod(RequestType method) {
        this.method = method;
        return this;
    }

    public UpdateHelper setCheckUrl(String checkUrl, Map<String, Object> params) {
        this.checkUrl = checkUrl;
        this.params = params == null ? new TreeMap<String, Object>() : params;
        return this;
    }

    /**
     * Goes back to the library's own dialog layouts.
     */
    public UpdateHelper setClearCustomLayoutSetting() {
        dialogLayout = R.layout.jjdxm_update_dialog;
        downloadLayout = R.layout.jjdxm_download_dialog;
        return this;
    }

    public UpdateHelper setDialogLayout(int layout) {
        dialogLayout = layout;
        return this;
    }

    public UpdateHelper setDialogDownloadLayout(int layout) {
        downloadLayout = layout;
        return this;
    }

    public UpdateHelper setCheckJsonParser(ParseData parser) {
        this.parser = parser;
        return this;
    }

    public UpdateHelper setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
        return this;
    }

    public UpdateHelper setUpdateListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts a check. Both update types check the same way and answer the listener; the dialog
     * needs an Activity.
     */
    public void check(final Context checkContext) {
        final HttpUrl url = toServer(checkUrl);
        if (url == null || parser == null) {
            answerError(-1, "update check not set up");
            return;
        }
        final UpdateListener checkListener = listener;
        final ParseData checkParser = parser;
        final UpdateType checkType = updateType;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Update update;
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        postError(checkListener, response.code(), response.message());
                        return;
                    }
                    ResponseBody body = response.body();
                    update = checkParser.parse(body == null ? "" : body.string());
                } catch (Exception e) {
                    postError(checkListener, -1, String.valueOf(e));
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChecked(checkContext, update, checkListener, checkType);
                    }
                });
            }
        }, "update-check").start();
    }

    private void onChecked(Context checkContext, Update update, UpdateListener checkListener, UpdateType checkType) {
        if (update == null) {
            if (checkListener != null) {
                checkListener.onCheckError(-1, "no update info");
            }
            return;
        }
        if (update.getVersionCode() <= appVersionCode(checkContext) || checkType == UpdateType.autoupdate
                && preferences(checkContext).getInt(IGNORED_VERSION, 0) == update.getVersionCode()) {
            if (checkListener != null) {
                checkListener.noUpdate();
            }
            return;
        }
        if (!(checkContext instanceof Activity) || ((Activity) checkContext).isFinishing()) {
            if (checkListener != null) {
                checkListener.onCheckError(-1, "no screen to show the update on");
            }
            return;
        }
        showUpdateDialog((Activity) checkContext, update, checkListener);
    }

    private void showUpdateDialog(final Activity activity, final Update update,
                                  final UpdateListener checkListener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        TextView content = dialog.findViewById(R.id.jjdxm_update_content);
        if (content != null) {
            content.setText(describe(update));
        }
        if (update.isForce()) {
            dialog.setCancelable(false);
        }
        wireCancel(dialog, update.isForce());
        final CheckBox ignore = dialog.findViewById(R.id.jjdxm_update_id_check);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (ignore != null && ignore.isChecked()) {
                    preferences(activity).edit().putInt(IGNORED_VERSION, update.getVersionCode()).apply();
                }
                if (checkListener != null) {
                    checkListener.onUserCancel();
                }
            }
        });
        View ok = dialog.findViewById(R.id.jjdxm_update_id_ok);
        if (ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    download(activity, update, checkListener);
                }
            });
        }
        dialog.show();
    }

    /** The dialog's cancel button: hidden for a forced update, else it cancels the dialog. */
    private static void wireCancel(final Dialog dialog, boolean force) {
        View cancel = dialog.findViewById(R.id.jjdxm_update_id_cancel);
        if (cancel == null) {
            return;
        }
        if (force) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
    }

    private static String describe(Update update) {
        StringBuilder text = new StringBuilder();
        text.append("最新版本：").append(update.getVersionName() == null ? "" : update.getVersionName());
        if (update.getApkSize() > 0) {
            text.append("\n新版本大小：").append(String.format(Locale.US, "%.2fM",
                    update.getApkSize() / 1024.0 / 1024.0));
        }
        if (update.getUpdateContent() != null && update.getUpdateContent().length() > 0) {
            text.append("\n\n更新内容\n").append(update.getUpdateContent());
        }
        return text.toString();
    }

    private void download(Activity activity, final Update update, final UpdateListener checkListener) {
        final HttpUrl url = toServer(update.getUpdateUrl());
        if (url == null) {
            if (checkListener != null) {
                checkListener.onCheckError(-1, "bad update url");
            }
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(downloadLayout);
        dialog.setCancelable(!update.isForce());
        final ProgressBar bar = dialog.findViewById(R.id.jjdxm_update_progress_bar);
        final TextView text = dialog.findViewById(R.id.jjdxm_update_progress_text);
        if (bar != null) {
            bar.setMax(100);
            bar.setProgress(0);
        }
        if (text != null) {
            text.setText("0%");
        }
        final Call call = client.newCall(new Request.Builder().url(url).build());
        wireCancel(dialog, update.isForce());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                call.cancel();
                if (checkListener != null) {
                    checkListener.onUserCancel();
                }
            }
        });
        dialog.show();
        final File target = new File(activity.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength() > 0 ? body.contentLength() : update.getApkSize();
                    long done = 0;
                    int shown = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                postProgress(bar, text, percent);
                            }
                        }
                    }
                    // When the download ends, this stub only closes the progress dialog and leaves
                    // update_<versionCode>.apk in the cache dir, unlike the library, which goes on
                    // to install the downloaded APK.
                    postProgress(bar, text, 100);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } catch (final Exception e) {
                    target.delete();
                    if (call.isCanceled()) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (checkListener != null) {
                                checkListener.onCheckError(-1, String.valueOf(e));
                            }
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void postProgress(final ProgressBar bar, final TextView text, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bar != null) {
                    bar.setProgress(percent);
                }
                if (text != null) {
                    text.setText(percent + "%");
                }
            }
        });
    }

    private void answerError(int code, String message) {
        if (listener != null) {
            listener.onCheckError(code, message);
        }
    }

    private void postError(final UpdateListener checkListener, final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (checkListener != null) {
                    checkListener.onCheckError(code, message);
                }
            }
        });
    }

    /**
     * The URL with its scheme, host and port taken from cx.server; null when either is not a URL.
     */
    private static HttpUrl toServer(String address) {
        HttpUrl url = address == null ? null : HttpUrl.parse(address);
        HttpUrl server = HttpUrl.parse(System.getProperty("cx.server", DEFAULT_SERVER));
        if (url == null || server == null) {
            return null;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("jjdxm_update", Context.MODE_PRIVATE);
    }

    private static int appVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
