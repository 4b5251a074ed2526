package com.belvoro.mxj.bean;

import java.util.List;

/**
 * One group of the "mine" tab menu: its title and its entries (icon resource and name).
 */
public class MineTabBean {
    private String name;
    private List<ListBean> list;

    public MineTabBean(String name, List<ListBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int imgid;
        private String name;

        public ListBean(int imgid, String name) {
            this.imgid = imgid;
            this.name = name;
        }

        public int getImgid() {
            return imgid;
        }

        public String getName() {
            return name;
        }
    }
}
