/*
 * Stand-in for PickerView's OptionsPickerView: a bottom dialog with one wheel (NumberPicker) of
 * the caller's options; submit hands the picked index to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int submitColor = Color.WHITE;
        private int cancelColor = Color.parseColor("#2577E3");
        private int subCalSize = 17;
        private int contentTextSize = 18;
        private int titleSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Text size of submit and cancel, in sp. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mBuilder;
    private List<T> mOptions = new ArrayList<>();
    private int mSelected;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    /** The list is read when the picker is shown, so later changes to it show up. */
    public void setPicker(List<T> options) {
        mOptions = options == null ? new ArrayList<T>() : options;
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] names = new String[Math.max(1, mOptions.size())];
        names[0] = "";
        for (int i = 0; i < mOptions.size(); i++) {
            names[i] = String.valueOf(mOptions.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(mSelected, names.length - 1)));
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(mBuilder.contentTextSize
                    * mBuilder.context.getResources().getDisplayMetrics().scaledDensity);
        }
        Dialog dialog = PickerDialog.create(mBuilder.context, wheel, mBuilder.titleText, mBuilder.titleSize,
                mBuilder.cancelColor, mBuilder.submitColor, mBuilder.subCalSize,
                new PickerDialog.OnSubmit() {
                    @Override
                    public void onSubmit(View submitView) {
                        if (mOptions.isEmpty()) {
                            return;
                        }
                        mSelected = wheel.getValue();
                        if (mBuilder.listener != null) {
                            mBuilder.listener.onOptionsSelect(mSelected, 0, 0, submitView);
                        }
                    }
                });
        dialog.show();
    }
}
