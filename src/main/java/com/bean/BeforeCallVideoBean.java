package com.bean;

/** Call mode offered before a call (freeCall, payCall, friendsFreeCall) and its descriptions. */
public class BeforeCallVideoBean {
    private String type;
    private String describe;
    private String voiceDescribe;

    public String getType() {
        return type;
    }

    public String getDescribe() {
        return describe;
    }

    public String getVoiceDescribe() {
        return voiceDescribe;
    }
}
