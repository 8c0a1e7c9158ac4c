package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * Posted on the EventBus when a picture (type 0) or video (type 1) message is tapped; position is
 * the item's adapter position.
 */
public class OnPictureClickEvent {

    private final String url;
    private final int position;
    private final int type;
    private String coverUrl;

    public OnPictureClickEvent(String url, int position, int type) {
        this.url = url;
        this.position = position;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    /**
     * The video's cover picture.
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
