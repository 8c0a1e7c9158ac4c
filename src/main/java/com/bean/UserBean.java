/*
 * Holds one listed member's id, name, photo, city, follow flag and selection flag. Only isFavorite
 * has a setter, so a follow change can update the row in place.
 */
package com.bean;

/** One member in a fans, follow, search or greet list. */
public class UserBean {
    private int memberId;
    private String nickname;
    private String photo;
    private String city;
    private int isFavorite;
    /**
     * select has a getter but no setter, so it keeps whatever value it was filled with.
     */
    private boolean select;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCity() {
        return city;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isSelect() {
        return select;
    }
}
