/*
 * General name/id item for picker lists, with two extra strings a and b and a chick flag; the
 * picker text is name, taken from getPickerViewText. The overloaded constructors differ in
 * argument order, so the same strings land in different fields depending on which one is called.
 */
package com.belvoro.mxj.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CommonBean implements IPickerViewData {

    private String id;
    private String name;
    private String a;
    private boolean chick;
    private String b;

    public CommonBean() {
    }

    public CommonBean(String name) {
        this.name = name;
    }

    public CommonBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Chosen over the String overload when the third argument is a boolean; for example new
     * CommonBean("x", "1", true) sets chick and leaves a null.
     */
    public CommonBean(String name, String id, boolean chick) {
        this.name = name;
        this.id = id;
        this.chick = chick;
    }

    public CommonBean(String name, String id, String a) {
        this.name = name;
        this.id = id;
        this.a = a;
    }

    public CommonBean(String name, String id, String a, String b) {
        this.name = name;
        this.id = id;
        this.a = a;
        this.b = b;
    }

    /**
     * Takes a first, unlike every other constructor: new CommonBean("p", "q", "r", true) sets
     * a="p", name="q", id="r".
     */
    public CommonBean(String a, String name, String id, boolean chick) {
        this.a = a;
        this.name = name;
        this.id = id;
        this.chick = chick;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }

    public String getB() {
        return b;
    }

    /**
     * Returns name unchanged, so a bean built with the no-argument constructor gives null.
     */
    public String getPickerViewText() {
        return name;
    }
}
