/*
 * Models a label layout with top and float string lists and a bottom table made of one header
 * string and rows of cell strings.
 */
package com.belvoro.mxj.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LableGoodsBean {

    /**
     * float is a Java keyword, so the field is named floatX, and Gson maps the JSON key float to
     * it through this annotation.
     */
    @SerializedName("float")
    private List<String> floatX;
    private List<String> top;
    private BottomBean bottom;

    public List<String> getFloatX() {
        return floatX;
    }

    public List<String> getTop() {
        return top;
    }

    public BottomBean getBottom() {
        return bottom;
    }

    public static class BottomBean {

        private String thead;
        /**
         * Each inner list is one row of cell strings; nothing here makes the rows the same length.
         */
        private List<List<String>> tbody;

        public String getThead() {
            return thead;
        }

        public List<List<String>> getTbody() {
            return tbody;
        }
    }
}
