// Stands in for the Tencent IM SDK class TIMCustomElem (in-memory, single JVM): an app-defined
// payload (the app sends JSON bytes) with a short description.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
