/*
 * Holds one private message income record as read-only values: the sender's picture and name, a
 * source, the message type, the amount as text and the time.
 */
package com.bean;

/** One private message income record. */
public class MessageIncomeBean {
    private String photo;
    private String nickname;
    private String source;
    private String msgType;
    /**
     * Text rather than a number, so it is shown as given and must be parsed for any sum.
     */
    private String amount;
    private long createTime;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSource() {
        return source;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
