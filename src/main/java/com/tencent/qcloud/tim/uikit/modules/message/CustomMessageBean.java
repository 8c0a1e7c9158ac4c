/*
 * Describes the JSON shape of a custom chat message: an outer type tag and a DataBean holding
 * sender and receiver users, text content, message type, timestamp, read state and nested beans
 * for gift, picture, audio or video payloads. Fields are public and mutable, and GiftBean's Gson
 * annotations accept two key spellings per field. The string constants give fixed type tags,
 * bracketed labels paired with the media and gift types, self-send flag spellings and two fixed id
 * strings.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.annotations.SerializedName;

public class CustomMessageBean {

    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_PICTURE = "picture";
    public static final String TYPE_VIDEO = "video";
    /**
     * Text messages are tagged "word", not "text", so compare against this constant rather than a
     * guessed literal.
     */
    public static final String TYPE_TEXT = "word";
    public static final String CONTENT_PICTURE = "[图片]";
    public static final String CONTENT_AUDIO = "[语音]";
    public static final String CONTENT_VIDEO = "[视频]";

    public static final String TYPE_GIFT = "gift";
    public static final String CONTENT_GIFT = "[礼物]";

    /**
     * UserBean.selfSend is a String, so the flag is kept as text; these give its two spellings,
     * "1" and "true", and String equality on either is case-sensitive.
     */
    public static final String SEND_SELF = "1";
    public static final String SEND_SELF_TRUE = "true";
    public static final String TYPE_SYSTEM = "system";

    /**
     * Ids are kept as strings, like UserBean.memberId, so they compare with equals rather than
     * numerically.
     */
    public static final String ID_SYSTEM_MESSAGE = "10000";
    public static final String ID_CUSTOM_SERVICE_MSG = "10001";

    /**
     * Defaults to "privateMsg"; Gson builds the object through the implicit no-arg constructor, so
     * this default survives when the JSON has no type key.
     */
    public String type = "privateMsg";
    public DataBean data;

    public static class DataBean {
        public UserBean toUser;
        public String content;
        public String msgType;
        public String msgSource;
        public GiftBean gift;
        public PictureBean picture;
        public AudioBean audio;
        public VideoBean video;
        /**
         * Primitive, so it reads 0 when the JSON omits it, while the String and bean fields stay
         * null.
         */
        public long time;
        public UserBean fromUser;
        /**
         * Defaults to "normal" by the same rule as the outer type field.
         */
        public String readType = "normal";

        @Override
        public String toString() {
            return "DataBean{" +
                    "toUser=" + toUser +
                    ", content='" + content + '\'' +
                    ", msgType='" + msgType + '\'' +
                    ", msgSource='" + msgSource + '\'' +
                    ", gift=" + gift +
                    ", picture=" + picture +
                    ", audio=" + audio +
                    ", video=" + video +
                    ", time=" + time +
                    ", fromUser=" + fromUser +
                    ", readType='" + readType + '\'' +
                    '}';
        }

        public static class VideoBean {
            public long duration;
            public String coverUrl;
            public String videoUrl;

            @Override
            public String toString() {
                return "VideoBean{" +
                        "duration=" + duration +
                        ", coverUrl='" + coverUrl + '\'' +
                        ", videoUrl='" + videoUrl + '\'' +
                        '}';
            }
        }

        public static class UserBean {
            public String memberId;
            public String nickname;
            public String photo;
            public String selfSend;

            @Override
            public String toString() {
                return "UserBean{" +
                        "memberId='" + memberId + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", photo='" + photo + '\'' +
                        ", selfSend='" + selfSend + '\'' +
                        '}';
            }
        }

        public static class GiftBean {
            /**
             * Gson reads either key into each field but writes only the first name, so
             * {"giftId":"7","giftCount":"3"} parses to id "7" and number "3" and serializes back
             * under "id" and "number"; if both spellings appear in one object, the later one wins.
             */
            @SerializedName(value = "effects", alternate = {"giftEffects"})
            public String effects;
            @SerializedName(value = "id", alternate = {"giftId"})
            public String id;
            /**
             * The count is kept as text, so arithmetic on it needs parsing first.
             */
            @SerializedName(value = "number", alternate = {"giftCount"})
            public String number;
            @SerializedName(value = "name", alternate = {"giftName"})
            public String name;
            @SerializedName(value = "imagePath", alternate = {"giftIcon"})
            public String imagePath;

            @Override
            public String toString() {
                return "GiftBean{" +
                        "effects='" + effects + '\'' +
                        ", id='" + id + '\'' +
                        ", number='" + number + '\'' +
                        ", name='" + name + '\'' +
                        ", imagePath='" + imagePath + '\'' +
                        '}';
            }
        }

        public static class PictureBean {
            public String url;
            /**
             * Dimensions are primitives and default to 0 when absent.
             */
            public int height;
            public int width;

            @Override
            public String toString() {
                return "PictureBean{" +
                        "url='" + url + '\'' +
                        ", height=" + height +
                        ", width=" + width +
                        '}';
            }
        }

        public static class AudioBean {
            public String url;
            public int duration;

            @Override
            public String toString() {
                return "AudioBean{" +
                        "url='" + url + '\'' +
                        ", duration=" + duration +
                        '}';
            }
        }
    }

    @Override
    public String toString() {
        return "CustomMessageBean{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
