package com.bean;

import java.io.Serializable;

/** One released voice recording: its topic, text and file. */
public class RecordBean implements Serializable {
    private String title;
    private String content;
    private String filePath;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }
}
