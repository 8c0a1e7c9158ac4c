// Stands in for the Tencent IM SDK class TIMImageElem (in-memory, single JVM): a picture given by
// its file path, readable by both sides since they share this JVM's file system.
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
