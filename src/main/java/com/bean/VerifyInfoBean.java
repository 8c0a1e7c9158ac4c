/*
 * Pairs each reviewable profile field with a boolean flag. Only the photo and signature flags have
 * setters, so those two pending states can be cleared or set locally. The nickname and voice flags
 * keep the values they were filled with.
 */
package com.bean;

/** Profile fields waiting for review, each with a flag telling whether one is pending. */
public class VerifyInfoBean {
    private String nickname;
    /**
     * Each HasVerify boolean sits beside the value it describes. Reading a value without its flag
     * cannot tell a pending change from an approved one.
     */
    private boolean nicknameHasVerify;
    private String photo;
    private boolean photoHasVerify;
    private String signature;
    private boolean signatureHasVerify;
    /**
     * The voice entry carries both a URL and a duration int, so the length is known without
     * loading the file.
     */
    private String voiceSignatureUrl;
    private int voiceSignatureDuration;
    private boolean voiceSignatureHasVerify;

    public String getNickname() {
        return nickname;
    }

    public boolean isNicknameHasVerify() {
        return nicknameHasVerify;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isPhotoHasVerify() {
        return photoHasVerify;
    }

    /**
     * Flipping photoHasVerify changes only this flag. The photo string stays as it was.
     */
    public void setPhotoHasVerify(boolean photoHasVerify) {
        this.photoHasVerify = photoHasVerify;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isSignatureHasVerify() {
        return signatureHasVerify;
    }

    public void setSignatureHasVerify(boolean signatureHasVerify) {
        this.signatureHasVerify = signatureHasVerify;
    }

    public String getVoiceSignatureUrl() {
        return voiceSignatureUrl;
    }

    public int getVoiceSignatureDuration() {
        return voiceSignatureDuration;
    }

    public boolean isVoiceSignatureHasVerify() {
        return voiceSignatureHasVerify;
    }
}
