// Stand-in for Android-PickerView 3.x OptionsPickerView (one level): a wheel of options; submit reports the chosen index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;
import com.evratix.thinksnsplus.R;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        wheel = new NumberPicker(context);
        LinearLayout content = createDefaultContent(v -> {
            if (builder.optionsSelectListener != null && wheel.getDisplayedValues() != null) {
                builder.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
            dismiss();
        });
        styleDefaultBar(content, builder.titleBgColor, builder.cancelColor, builder.submitColor);
        ((LinearLayout) content.findViewById(R.id.timepicker)).addView(wheel,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContent(content);
    }

    /**
     * Labels each item with String.valueOf, whereas the library's wheel shows getPickerViewText
     * for items that implement IPickerViewData; only this one-level form is offered, while the
     * library also has overloads for two and three levels.
     */
    public void setPicker(List<?> optionsItems) {
        String[] values = new String[optionsItems.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(values.length == 0 ? null : values);
        wheel.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int titleBgColor;
        private int cancelColor;
        private int submitColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
