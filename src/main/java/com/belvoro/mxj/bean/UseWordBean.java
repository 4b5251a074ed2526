/*
 * Holds a list of content entries, each with a title, a type title, content text, a video address,
 * an id and an update time, all kept as strings exactly as received.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class UseWordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows have no setters, so only a parser that writes fields directly fills them, and any field
     * missing from the answer stays null.
     */
    public static class ListBean {
        private String updateTime;
        private String title;
        private String typetitle;
        private String videourl;
        private String content;
        private String id;

        public String getUpdateTime() {
            return updateTime;
        }

        public String getTitle() {
            return title;
        }

        public String getTypetitle() {
            return typetitle;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }
    }
}
