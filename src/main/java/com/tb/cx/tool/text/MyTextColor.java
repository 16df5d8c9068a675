package com.tb.cx.tool.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * TextView for search suggestions: shows a title with every occurrence of the typed words drawn
 * in a highlight colour.
 */
public class MyTextColor extends AppCompatTextView {

    public MyTextColor(Context context) {
        super(context);
    }

    public MyTextColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text with each occurrence of specifiedTexts coloured. Several words can be given
     * separated by spaces or commas; the match ignores letter case.
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (specifiedTexts != null) {
            String lower = text.toLowerCase();
            for (String word : specifiedTexts.split("[\\s,，]+")) {
                if (word.length() == 0) {
                    continue;
                }
                String w = word.toLowerCase();
                int from = 0;
                int at;
                while ((at = lower.indexOf(w, from)) >= 0) {
                    sb.setSpan(new ForegroundColorSpan(color), at, at + w.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    from = at + w.length();
                }
            }
        }
        setText(sb);
    }
}
