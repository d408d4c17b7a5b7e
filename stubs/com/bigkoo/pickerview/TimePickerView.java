// Stand-in for PickerView's com.bigkoo.pickerview.TimePickerView: a dialog that picks a date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.cancelColor);
        listener = builder.listener;
        datePicker = new DatePicker(builder.context);
        content.addView(datePicker);
    }

    @Override
    void onSubmit(View v) {
        listener.onTimeSelect(new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()).getTime(), v);
    }

    /** The fields shown: the code picks only dates. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The type is ignored, since the platform DatePicker always shows year, month and day. The
         * library shows or hides its wheels according to the Type.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** The platform date picker keeps its own colours. */
        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
