/*
 * Static helpers that build a MaterialDialog with no title and one, two or three buttons around a
 * given message, and show it at once. Every helper calls show before it returns. A caller that
 * needs to react to a button must use a variant that returns the dialog and attach listeners to
 * it; the void variants give no handle to the dialog. Button text colors run from gray for the
 * dismissive choice to blue for the confirming one.
 */
package com.tb.cx.callback.dialog;

import android.app.Activity;
import android.graphics.Color;

import com.flyco.dialog.widget.MaterialDialog;

public class SiteDialog {

    // 单按钮默认内容提示
    public static void getOnebutton(Activity context, String streams) {

        // Nothing is returned, so no button handler can be attached to this dialog.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(1)
                .content(streams)
                .btnTextColor(Color.parseColor("#2577e3"))
                .btnText("确定")
                .show();
    }

    //获取提示单按钮默认内容  返回 dialog
    public static MaterialDialog getOnebuttonRe(Activity context, String streams) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(1)
                .content(streams)
                .btnTextColor(Color.parseColor("#2577e3"))
                .btnText("确定")
                .show();
        // The dialog is already showing when it is returned; the caller attaches button handlers
        // to it after that.
        return dialog;
    }


    //获取单个按钮 自定制内容
    public static void getOnebutton(Activity context, String streams, String streams1) {
        // Same as the first single-button form, except that the caller supplies the button label.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(1)
                .content(streams)
                .btnTextColor(Color.parseColor("#2577e3"))
                .btnText(streams1).show();
    }

    /** 两个按钮
     * 两个按钮提示内容
     * @param streams 内容
     * @return
     */
    public static MaterialDialog getTwobutton(Activity context, String streams) {

        // Colors are assigned by position: gray for the left 取消 button and blue for the right 确定
        // button.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(2)
                .content(streams)
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#2577e3"))
                .btnText("取消", "确定")
                .show();
        return dialog;
    }


    //获取双按钮自定义提示内容
    public static MaterialDialog getTwobutton(Activity context, String streams, String streams1, String streams2) {
        // The caller's labels take the same positions and colors: the first is gray and the second
        // is blue.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(2)
                .content(streams)
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#2577e3"))
                .btnText(streams1, streams2).show();
        return dialog;
    }

    /**
     * 三个个按钮
     */
    public static void getThreebutton(Activity context, String streams) {
        // There is one color per button, in order: gray, light blue, blue.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(3)
                .content(streams)
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#d2e9ff"), Color.parseColor("#2577e3"))
                .btnText("取消", "知道了", "确定")
                .show();
    }

    /**
     * 三个个按钮
     */
    public static void getThreebutton(Activity context, String streams, String streams1) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.isTitleShow(false)
                .btnNum(3)
                .content(streams)
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#d2e9ff"), Color.parseColor("#2577e3"))
                .btnText(streams1)
                .show();
    }

}
