package com.bean;

import java.util.List;

/** One voice topic tag with its texts to read. */
public class VoiceRecordInfoBean {
    private String tag;
    private List<ContentArrayBean> contentArray;

    public String getTag() {
        return tag;
    }

    public List<ContentArrayBean> getContentArray() {
        return contentArray;
    }

    /** One text to read aloud. */
    public static class ContentArrayBean {
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
