/*
 * Models a list of messages reached through getList().getList(); each row is a content string and
 * a start time string.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class MessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String content;
            /**
             * startTime is text, so compare or sort it only after parsing, because string order
             * depends on its format.
             */
            private String startTime;

            public String getContent() {
                return content;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
