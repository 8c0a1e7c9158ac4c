/*
 * Holds one system message's target member, its link code, and that member's nickname and photo,
 * with string constants listing link code values. The embedded example pairs memberId 117 with
 * linkCode "payment", which equals CODE_PAYMENT.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class SystemMessageInfo {

    /**
     * These two use snake_case while the CODE_ values below use camelCase, so each must be matched
     * exactly as written.
     */
    public static final String IM_CHAT_UP = "im_chat_up";
    public static final String IM_PRICE = "im_price";
    public static final String CODE_BROWSSE_INFO = "browseInfoLongTime";
    public static final String CODE_PAYMENT_SUCCESS = "paymentSuccess";
    public static final String CODE_TASK = "task";
    public static final String CODE_PAYMENT = "payment";
    public static final String CODE_FACE_AUTH = "faceAuth";
    public static final String CODE_MY_MOMENTS_INDEX = "myMomentsIndex";
    public static final String CODE_MOMENTS_INDEX = "momentsIndex";
    public static final String CODE_CUSTOMER_SERVICE = "customerService";
    public static final String CODE_UPLOAD_PHOTO = "uploadPhoto";
    public static final String CODE_uploadVideo = "uploadVideo";
    public static final String CODE_MOMENTS_RELEASE = "momentsRelease";
    public static final String CODE_NICKNAME = "nickname";
    public static final String CODE_PROFILE_PICTURE = "profilePicture";
    public static final String CODE_SIGNATURE = "signature";
    public static final String CODE_SELF_INTRODUCTION = "selfIntroduction";
    public static final String CODE_VOICE = "voice";
    public static final String CODE_VOICE_SIGNATURE = "voiceSignature";
    public static final String CODE_IMCHAT = "imChat";
    public static final String CODE_PERSONALINFO = "personalInfo";
    /**
     * Starts with a capital S unlike the rest; String equality is case-sensitive, so
     * "supplementaryInfo" would not match it.
     */
    public static final String CODE_SUPPLEMENTARY_INFO = "SupplementaryInfo";
    public static final String CODE_LIKE = "like";
    public static final String CODE_REPORT = "report";

    /**
     * memberId : 117
     * linkCode : payment
     */
    private String memberId;
    /**
     * Nothing here checks this against the constants above; any string is stored as given.
     */
    private String linkCode;
    private String nickname;
    private String photo;

    /**
     * memberId is a String even though the example value is numeric, so ids compare as text.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
