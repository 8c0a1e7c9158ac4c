package com.bean;

import java.io.Serializable;

/** Charm value and grade of the current member. */
public class CharmInfoBean implements Serializable {
    private int charm;
    private int grade;
    private int nextLevelCharm;

    public int getCharm() {
        return charm;
    }

    public int getGrade() {
        return grade;
    }

    public int getNextLevelCharm() {
        return nextLevelCharm;
    }
}
