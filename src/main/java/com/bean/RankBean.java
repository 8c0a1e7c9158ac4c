package com.bean;

/** Rank lists of members. */
public class RankBean {

    /** One member on a rank list. */
    public static class User {
        private String photo;
        private String nickname;
        private String city;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCity() {
            return city;
        }
    }
}
