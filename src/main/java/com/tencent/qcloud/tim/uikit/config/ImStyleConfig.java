package com.tencent.qcloud.tim.uikit.config;

/**
 * Desc  : IM样式配置类
 */
public class ImStyleConfig {
    /**
     * 字体 - 聊天界面标题
     */
    public static String font_conversation_title = "";

    /**
     * 字体 - 下面输入框隐藏提示语内容
     */
    public static String font_input_hidi = "";

    /**
     * 字体 - 聊天版面文本内容
     */
    public static String font_input_text = "#FFFFFF";


    /**
     * 字体 - 群通知
     */
    public static String font_system_text = "";

    /**
     * 字体 - 群通知框底部话题
     */
    public static String font_system_line = "";


    /**
     * 字体 - 群通知文字 默认文字
     */
    public static String font_system_default = "";

    /**
     * 字体 - 普通文字
     */
    public static String font_message_tips = "#BFBFBF";

    /**
     * 字体 - 普通文字 自己发消息时的文字
     */
    public static String font_message_self = "";


    /**
     * 字体 - 普通文字 收到消息时的文字
     */
    public static String font_message_other = "";

    /**
     * 字体 - 礼物文字 自己发消息时的文字
     */
    public static String font_messageGift_self = "";


    /**
     * 字体 - 礼物文字 收到消息时的文字
     */
    public static String font_messageGift_other = "";


    /**
     * 字体 - 聊天版面文字 （关注主播这种文字）
     */
    public static String font_tips = "";


    /**
     * 字体 - 礼物数量 x99
     */
    public static String font_message_gift = "";

    /**
     * 字体 - 聊天版面2 心心文字
     */
    public static String font_tips_heart = "";


    /**
     * 字体 - 消息时间
     */
    public static String font_message_time = "";

    /**
     * 字体 - 按住说话
     */
    public static String font_hold_to_talk = "";

    /**
     * 背景 - 输入框
     */
    public static String background_input = "";


    /**
     * 背景 - 按住说话 开始
     */
    public static String background_hold_to_talk_start = "";


    /**
     * 背景 - 按住说话 结束
     */
    public static String background_hold_to_talk_end = "";

    /**
     * 背景 - 输入框2
     */
    public static String background_input_input = "#F6F6F6";

    /**
     * 背景 - 发送按钮
     */
    public static String background_button_send = "#FE3178";

    /**
     * 背景 - 版面框
     */
    public static String background_im = "#F5F5F5";

    /**
     * 背景 - 普通文字 自己发消息时
     */
    public static String background_message_self = "#FE3178";


    /**
     * 背景 - 普通文字 收到消息时
     */
    public static String background_message_other = "#FFFFFF";

    /**
     * 背景 - 话题框
     */
    public static String background_conversation_line = "";


    /**
     * 背景 - 版面提示文字框
     */
    public static String background_tips = "#FFFFFF";


    /**
     * 字体 - 发送按钮文字
     */
    public static String font_button_send = "#FFFFFF";

    /**
     * 背景 - 聊天版面背景
     */
    public static String background_chat;

}
