// Stand-in for PickerView's com.bigkoo.pickerview.OptionsPickerView: one or two linked wheels of options.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<? extends List<T>> options2Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.cancelColor);
        this.builder = builder;
        wheel1 = wheel();
        wheel2 = wheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2Items != null) fill(wheel2, options2Items.get(newVal));
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        if (options2Items == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            fill(wheel2, options2Items.get(wheel1.getValue()));
        }
    }

    @Override
    void onSubmit(View v) {
        int option2 = options2Items == null ? 0 : wheel2.getValue();
        // The third index is always 0 because this picker has at most two wheels. The library
        // passes the third wheel's position there.
        builder.listener.onOptionsSelect(wheel1.getValue(), option2, 0, v);
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(content.getContext());
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the Builder's text colour and size are dropped, since NumberPicker has
        // setters for them only from 29 on. The library's own wheels apply both on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (builder.textColorCenter != 0) picker.setTextColor(builder.textColorCenter);
            if (builder.contentTextSize != 0) picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize, picker.getResources().getDisplayMetrics()));
        }
        content.addView(picker);
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        Arrays.fill(names, "");
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor;
        private int textColorCenter;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** The platform wheel keeps its own divider. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
