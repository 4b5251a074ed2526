package com.belvoro.mxj.bean;

public class BisectionBean {

    private String pickerViewText;

    public BisectionBean(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }
}
