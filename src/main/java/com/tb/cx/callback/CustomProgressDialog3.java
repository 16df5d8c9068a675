// The app's loading dialog: a spinner with a short text, shown by DialogCallback while its
// request runs.
package com.tb.cx.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tb.cx.R;

/**
 * Built entirely in code: a centered vertical layout holding a spinner above the loading text, so
 * each instance is ready to show as soon as it is constructed.
 */
public class CustomProgressDialog3 extends Dialog {

    public CustomProgressDialog3(Context context) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels; at density 2.0 the padding is 40 px and the text gets half of
        // it, 20 px, above it.
        int pad = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        // The alpha byte 0xCC is 204 of 255, about 80% opaque black.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Only taps outside are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }
}
