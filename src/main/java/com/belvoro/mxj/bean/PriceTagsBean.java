package com.belvoro.mxj.bean;

public class PriceTagsBean {
    private String tag;
    private String index;

    /**
     * Arguments run index, then tag, which is the reverse of the field order. Swapping them still
     * compiles but mislabels the tag.
     */
    public PriceTagsBean(String index, String tag) {
        this.index = index;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getIndex() {
        return index;
    }
}
