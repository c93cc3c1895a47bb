// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three wheels of items, shown by their toString() followed by the wheel's label. With
 * setPicker the columns are linked (the second column's list depends on the first choice, the
 * third on the first two); with setNPicker each column has its own fixed list. A column without
 * items is hidden and reports 0.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final String[] labels;
    private boolean linked;
    private List<T> items1;
    private List<?> items2;
    private List<?> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        labels = new String[]{options.label1, options.label2, options.label3};
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column));
            wheels[i] = wheel;
            contentContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked columns: options2Items.get(i) belongs to the first column's item i, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        setItems(true, options1Items, options2Items, options3Items);
    }

    /** Independent columns, each with its own list. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setItems(false, options1Items, options2Items, options3Items);
    }

    private void setItems(boolean linked, List<T> items1, List<?> items2, List<?> items3) {
        this.linked = linked;
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        fillWheel(0, mPickerOptions.option1);
        fillWheel(1, 0);
        fillWheel(2, 0);
    }

    /** The items of a column for the current choices in the columns before it. */
    private List<?> itemsOf(int column) {
        if (column == 0) {
            return items1;
        }
        List<?> items = column == 1 ? items2 : items3;
        if (!linked || items == null) {
            return items;
        }
        Object byFirst = items.get(selected(0));
        return column == 1 ? (List<?>) byFirst : (List<?>) ((List<?>) byFirst).get(selected(1));
    }

    private int selected(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getValue() : 0;
    }

    private void fillWheel(int column, int value) {
        NumberPicker wheel = wheels[column];
        List<?> items = itemsOf(column);
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String label = labels[column] == null ? "" : labels[column];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(Math.max(value, 0), texts.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }

    private void onWheelChanged(int column) {
        if (linked) {
            for (int later = column + 1; later < wheels.length; later++) {
                fillWheel(later, mPickerOptions.isRestoreItem ? 0 : wheels[later].getValue());
            }
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected(0), selected(1), selected(2));
        }
    }

    @Override
    protected void onSubmit(View v) {
        mPickerOptions.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), v);
    }
}
