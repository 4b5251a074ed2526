// Stand-in for Android-PickerView's wheel item (com.contrarywind.interfaces.IPickerViewData, of its wheelview part): an item that gives its own text on a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
