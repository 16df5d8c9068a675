/*
 * Shows toast messages from any thread through one shared Toast that is reused for each message.
 * Each call starts a thread that posts the work to the main looper's handler, and the shared toast
 * is touched only inside synObj. showCenterMessage centers the shared toast, and the next
 * showMessage call replaces a centered toast with a new one in the default position. The variants
 * without a context use QTCApplication.getContext, which is set in the application's onCreate.
 */
package com.tb.cx.basis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToasUtils {

    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();

    public static void toasLong(String msg) {
        showMessage(QTCApplication.getContext(), msg, Toast.LENGTH_LONG);

    }

    public static void tosasCenterLong(String msg) {
        showCenterMessage(QTCApplication.getContext(), msg, Toast.LENGTH_LONG);

    }

    public static void toasShort(String msg) {
        showMessage(QTCApplication.getContext(), msg, Toast.LENGTH_SHORT);

    }

    public static void toasShorts(Context act, String msg) {
        showMessage(act, msg, Toast.LENGTH_SHORT);

    }


    public static void tosasCenterShort(String msg) {
        showCenterMessage(QTCApplication.getContext(), msg, Toast.LENGTH_SHORT);

    }


    public static void showMessage(final Context act, final String msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            // A non-centered toast is reused, so rapid calls update the text and
                            // duration of one toast instead of queueing several.
                            if (toast != null && toast.getGravity() != Gravity.CENTER) {
                                toast.setText(msg);
                                toast.setDuration(len);
                            } else {
                                // A centered toast is replaced so the default position returns;
                                // the application context is kept, not the caller's context.
                                if (toast != null) {
                                    toast.cancel();
                                }
                                toast = Toast.makeText(act.getApplicationContext(), msg, len);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showCenterMessage(final Context act, final String msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            // An existing toast keeps the duration it was created with; len only
                            // applies when a new toast is made, using the given context as passed.
                            if (toast != null) {
                                toast.setText(msg);
                            } else {
                                toast = Toast.makeText(act, msg, len);

                            }
                            // Gravity stays on the shared toast until showMessage replaces the
                            // centered toast.
                            toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the caller's thread and keeps the reference, so the next call reuses the cancelled
     * toast object.
     */
    public static void cancelCurrentToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
