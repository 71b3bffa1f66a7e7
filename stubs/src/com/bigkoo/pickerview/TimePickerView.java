// Stand-in for Android-PickerView 3.x TimePickerView: wheels (NumberPickers) for the chosen date and time fields within a range; returnData() reports the picked date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.evratix.thinksnsplus.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Without setRangDate this stub spans a hundred years either side of today, whereas the
        // library falls back to the years 1900 to 2100.
        start = builder.startDate != null ? builder.startDate : yearsAround(-100);
        end = builder.endDate != null ? builder.endDate : yearsAround(100);
        View content;
        if (builder.layoutRes != 0) {
            content = View.inflate(context, builder.layoutRes, null);
            if (builder.customListener != null) {
                builder.customListener.customLayout(content);
            }
        } else {
            content = createDefaultContent(v -> {
                returnData();
                dismiss();
            });
        }
        LinearLayout row = content.findViewById(R.id.timepicker);
        Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clamp(initial);
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                wheels[i] = addWheel(row, i, initial);
            }
        }
        updateDayRange();
        setContent(content);
    }

    private NumberPicker addWheel(LinearLayout row, int index, Calendar initial) {
        NumberPicker wheel = new NumberPicker(context);
        int offset = index == 1 ? 1 : 0;
        // Only the year wheel follows the range: months and days keep their full spans even in the
        // first and last year, where the library narrows them, so a date picked outside the range
        // is only pulled onto its edge day later, by clamp in returnData.
        if (index == 0) {
            wheel.setMinValue(start.get(Calendar.YEAR));
            wheel.setMaxValue(end.get(Calendar.YEAR));
        } else {
            wheel.setMinValue(index == 1 || index == 2 ? 1 : 0);
            wheel.setMaxValue(index == 1 ? 12 : index == 2 ? 31 : index == 3 ? 23 : 59);
        }
        wheel.setValue(initial.get(FIELDS[index]) + offset);
        String label = builder.labels[index] == null ? "" : builder.labels[index];
        wheel.setFormatter(value -> builder.centerLabel ? String.valueOf(value) : value + label);
        if (builder.contentSize > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize, context.getResources().getDisplayMetrics()));
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        row.addView(wheel, lp);
        if (builder.centerLabel && !label.isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            row.addView(labelView);
        }
        return wheel;
    }

    private void updateDayRange() {
        if (wheels[2] == null) {
            return;
        }
        wheels[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar selected() {
        Calendar c = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /**
     * Like the library, the range bounds the day only; the time of day is left as picked.
     */
    private void clamp(Calendar c) {
        Calendar bound = day(c) < day(start) ? start : day(c) > day(end) ? end : null;
        if (bound != null) {
            c.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH));
        }
    }

    private static int day(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar yearsAround(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    public void returnData() {
        if (builder.timeSelectListener != null) {
            Calendar c = selected();
            clamp(c);
            // The view argument here is always null, whereas the library passes the view it
            // recorded as clicked.
            builder.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize;
        private String[] labels = new String[6];
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** NumberPicker rows have a fixed height, so the spacing between rows stays as it is. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
