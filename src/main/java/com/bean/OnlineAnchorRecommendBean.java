/*
 * Holds a list of recommended anchors, each a nested, read-only pair of picture and nickname.
 */
package com.bean;

import java.util.List;

/** IM notice recommending online anchors. */
public class OnlineAnchorRecommendBean {
    /**
     * The getter returns this list object itself; if never assigned it is null rather than empty,
     * so callers check it before iterating.
     */
    private List<OnlineAnchorListBean> onlineAnchorList;

    public List<OnlineAnchorListBean> getOnlineAnchorList() {
        return onlineAnchorList;
    }

    /** One recommended online anchor. */
    public static class OnlineAnchorListBean {
        private String photo;
        private String nickname;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
