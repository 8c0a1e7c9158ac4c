package com.bean;

/** Event posted when the follow state of a member changes. */
public class AddFavoriteBean {
    public int userId;
    public int isFavorite;
}
