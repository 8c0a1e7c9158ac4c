package com.fenlavel.dynamic.bean;

/** Outcome of publishing a moment: starus 0 means published. */
public class DynamicSendStateEvent {
    private int starus;

    public int getStarus() {
        return starus;
    }

    public void setStarus(int starus) {
        this.starus = starus;
    }
}
