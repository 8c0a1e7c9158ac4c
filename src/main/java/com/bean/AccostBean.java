/*
 * Holds one accost greeting entry. The id, type, video path and duration are read-only, while
 * content and status also have setters, so an existing entry can be edited in place rather than
 * rebuilt.
 */
package com.bean;

/** One greeting entry (word, picture, video or audio) set for accosting other users. */
public class AccostBean {
    private int id;
    private String type;
    private String content;
    private String status;
    private String videoPath;
    /**
     * Length of the entry as a plain int with no unit kept in the bean; if it is never assigned it
     * reads as 0.
     */
    private int duration;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getDuration() {
        return duration;
    }
}
