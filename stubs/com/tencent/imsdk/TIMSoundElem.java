// Stands in for the Tencent IM SDK class TIMSoundElem (in-memory, single JVM): a voice clip given
// by its file path and its length in seconds.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
