package com.bean;

import java.util.List;

/** Share content: the links offered for sharing. */
public class ShareContentBean {
    private List<LinkShareBean> linkShareList;

    public List<LinkShareBean> getLinkShareList() {
        return linkShareList;
    }

    /** One share link choice: its text, app icon and whether it is selected. */
    public static class LinkShareBean {
        private String content;
        private String appIcon;
        private boolean select;

        public String getContent() {
            return content;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
