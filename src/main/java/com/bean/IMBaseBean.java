/*
 * Wraps one instant message as a string type code plus a body of caller-chosen type T, and lists
 * the known type codes as String constants. A receiver reads getType, compares it with these
 * constants and then uses getBody to match; the class does no dispatch itself. Because T is erased
 * at runtime, code that builds an instance from text must supply the concrete body type itself.
 */
package com.bean;

public class IMBaseBean<T> {
    /**
     * 赠送礼物成功
     */
    public static final String TYPE_GIFT = "1";//赠送礼物消息的ImType
    public static final String DELETE_ACCOUNT = "2";//账号注销被删除状态通知
    public static final String FROZEN_ACCOUNT = "3";//账号注销冻结状态通知

    /**
     * 用户发起一对一语音通话
     */
    public static final String CALL_REQUEST = "4";


    /**
     * 同意音视频通话请求
     */
    public static final String CALL_REQUEST_AGREE = "5";

    /**
     * 用户取消和主播的音视频通话
     */
    public static final String CALL_REQUEST_CANCEL = "6";

    /**
     * 主播取消和用户的音视频通话
     */
    public static final String CALL_REQUEST_CANCEL_BY_ANCHOR = "7";
    /**
     * 金币不足一分钟通话
     */
    public static final String COIN_LESS_THAN_ONE_MINUTE = "8";
    public static final String VIDEO_CHAT_ROOM_CLOSED = "9";//一对一视频聊天房间关闭
    public static final String COIN_AMOUNT_UPDATE = "10";//一对一语音通话结束价格更新
    public static final String VIDEO_CHAT_WARN = "11";//一对一视频是否需要停止警告;
    public static final String VIDEO_CHAT_CHARGE_SUCCESS = "12";//一对一视频通话扣费成功
    public static final String GIFT_SEND_DANMU = "13";//赠送礼物IM参数TYPE
    public static final String CHARGE_DANMU = "14";//充值成功消息的ImType
    public static final String VIDEO_CHAT_DANMU = "15";//一对一视频聊天弹幕消息
    public static final String STAR_NOTIFY = "16";//被明星关注提醒通知
    public static final String COMMENT_NOTIFY = "17";//收到评论信息通知
    public static final String CALL_DURATION_LESS_THAN_ONE_MINUTE = "18";/*VIP一对一视频通话时长小于1分钟*/
    public static final String OPEN_VIP_SUCCESS = "19";//开通VIP成功通知

    public static final String ONLINE_ANCHOR_RECOMMEND = "20"; // 停留页面时的推荐主播


    public static final String CHAT_USER_AMOUNT_UPDATED = "21"; // 群聊天室，用户加入或退出，关注，在线人数
    public static final String USER_JOIN_REQUEST_CHAT = "22"; // 群聊天室，用户加入
    public static final String USER_EXIT_REQUEST_CHAT = "23"; // 群聊天室，用户退出

    /**
     * 匹配助手 任务完成，弹窗
     */
    public static final String TYPE_TASK_COMPLETE = "24";

    public static final String TYPE_MATCH = "25";// 匹配成功
    public static final String TYPE_CHAT_UNCONNECTED = "26";//未连接就直接聊天

    public static final String TYPE_REFRESH_VIDEO_LIST = "27";//主播已下线, 刷新可连线的主播列表

    public static final String TYPE_SIMULATE_CALL_REQUEST = "28";//模拟通话请求

    public static final String TYPE_GIFT_POPUP = "29";//礼物弹窗

    public static final String TYPE_MATCH_FOR_ANCHOR = "30";//主播匹配


    public static final String KEEP_FAIL_CLOSE_ROOM = "33"; // 保活失败，关闭房间
    public static final String MOMENTS_LIKE_NOTICE = "34"; // 动态点赞通知
    public static final String MOMENTS_COMMENT_NOTICE = "35"; // 动态评论通知

    public static final String TYPE_FACE_DETECT_NONE = "37"; // 未检测到人脸

    public static final String IDENTIFY_PORNOGRAPHIC_MESSAGE_ALERTS = "39"; // 聊天信息鉴黄警告
    public static final String IDENTIFICATION_OF_YELLOWING = "40"; // 旁路鉴黄到色情视频

    public static final String TYPE_FACE_NONE_TO_OFFLINE = "38"; // 人脸检测不通过，转为离线状态

    /**
     * The constants are not declared in numeric order: 38 follows 40, and 31 and 32 come last.
     * Scan every value before adding a new code so that none is reused.
     */
    public static final String TYPE_ROOM_NOT_JOINED = "31";//聊天室没有加入
    public static final String TYPE_CHAT_NET = "32";//聊天室网络异常

    /**
     * Stays null until setBody is called, and its shape depends on type, which is never checked
     * against it here.
     */
    private T body;
    /**
     * Held as a String, so matching against the constants needs equals; using == on a parsed
     * string can fail even when the text is the same.
     */
    private String type;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Quotes type but not body, whose own toString is used, so an unset body shows as null.
     */
    @Override
    public String toString() {
        return "IMBaseBean{" +
                "body=" + body +
                ", type='" + type + '\'' +
                '}';
    }
}
