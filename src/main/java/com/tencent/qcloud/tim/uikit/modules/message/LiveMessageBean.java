/*
 * Plain mutable holder for one live-room chat line: its text plus three flags marking whether it
 * was sent by the local user, is a tip, or is a gift. The flags start false and content null until
 * set, and toString prints all four.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class LiveMessageBean {

    /**
     * isSelfSend : true
     * isTips : false
     * isGift :false
     * content : 亲爱的船长，快撩！兴许真是亲生的 明明是跑就能连上的默契却开启了闹模式连连入局 离开水无法换气却留下了你在这片海域 美人鱼的故事不一定要童话浪漫，一看脸就知道，很滑稽 霸王龙恐怖袭击，却把基因编码在了搞笑科幻，世界的旋律也愿意竟我陪伴 你会留给路过的人，原来爱情钟最最后的标签啊
     */

    private boolean isSelfSend;
    private boolean isTips;
    private String content;
    private boolean isGift;

    public boolean isSelfSend() {
        return isSelfSend;
    }

    /**
     * Setter and getter names drop the "is" prefix of the field, so setSelfSend writes isSelfSend.
     */
    public void setSelfSend(boolean selfSend) {
        isSelfSend = selfSend;
    }

    public boolean isTips() {
        return isTips;
    }

    public void setTips(boolean tips) {
        isTips = tips;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    @Override
    public String toString() {
        return "LiveMessageBean{" +
                "isSelfSend=" + isSelfSend +
                ", isTips=" + isTips +
                ", content='" + content + '\'' +
                ", isGift=" + isGift +
                '}';
    }
}
