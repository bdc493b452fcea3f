// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the options picker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the list that belongs to the first wheel's item, the
 * third the list of the first two's. Items show getPickerViewText() if they have it, else their text.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            // Each column here is a platform NumberPicker with no label, whereas the library draws
            // its own WheelView and shows the labels set on its builder.
            wheels[i] = addWheel(null);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (OptionsPickerView.this.options.restoreItem) {
                        for (int next = column + 1; next < selected.length; next++) {
                            selected[next] = 0;
                        }
                    }
                    refresh();
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** The lists are read each time the picker shows, so items added to them later show too. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected void onShow() {
        refresh();
    }

    private void refresh() {
        fill(0, options1Items);
        fill(1, options2Items != null && selected[0] < options2Items.size() ? options2Items.get(selected[0]) : null);
        List<List<T>> areas = options3Items != null && selected[0] < options3Items.size() ? options3Items.get(selected[0]) : null;
        fill(2, areas != null && selected[1] < areas.size() ? areas.get(selected[1]) : null);
    }

    private void fill(int column, List<?> items) {
        NumberPicker wheel = wheels[column];
        if (items == null) {
            wheel.setVisibility(View.GONE);
            selected[column] = 0;
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        selected[column] = Math.min(selected[column], texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected[column]);
        wheel.setWrapSelectorWheel(options.optionsCyclic[column]);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }
}
