/*
 * Picker item whose display text is fixed when the object is constructed.
 */
package com.belvoro.mxj.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class BisectionBean implements IPickerViewData {

    private String pickerViewText;

    public BisectionBean(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    /**
     * Required by IPickerViewData; the picker library calls it to get the text shown for this
     * item.
     */
    public String getPickerViewText() {
        return pickerViewText;
    }
}
