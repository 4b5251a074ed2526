/*
 * Adds a single print template setting, carried in data, to BaseBean's code, message and role map.
 */
package com.belvoro.mxj.bean;

public class BusPrintTemplateSettingBean extends BaseBean{

    private BusPrintTemplateSetting data;

    public BusPrintTemplateSetting getData() {
        return data;
    }

    public void setData(BusPrintTemplateSetting data) {
        this.data = data;
    }


}
