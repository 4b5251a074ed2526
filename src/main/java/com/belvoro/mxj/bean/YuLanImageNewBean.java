/*
 * Reads an answer whose data object holds four addresses (pdfUrl, url, imageUrl, fileUrl) and a
 * page count. pagenumber is a primitive int, so it reads 0 when the answer omits it.
 */
package com.belvoro.mxj.bean;

public class YuLanImageNewBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pdfUrl;
        private int pagenumber;
        private String url;
        private String imageUrl;
        private String fileUrl;

        public String getPdfUrl() {
            return pdfUrl;
        }

        public int getPagenumber() {
            return pagenumber;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
