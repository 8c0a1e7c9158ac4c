package com.bean;

/** IM notice recommending online anchors. */
public class OnlineAnchorRecommendBean {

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
