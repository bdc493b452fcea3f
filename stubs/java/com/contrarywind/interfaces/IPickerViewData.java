// Stand-in for the Android-PickerView library (com.contrarywind): an item that a picker shows by its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text that the picker shows for this item. */
    String getPickerViewText();
}
