package com.bean;

import java.io.Serializable;

/** One tag (hobby, occupation, mood, report item...): id, name, colour and whether it is checked. */
public class TagBean implements Serializable {
    private String id;
    private String name;
    private String color;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
