package com.bean;

/** One gift on sale: its price, picture and animation, and whether it is selected. */
public class GiftBean {
    private int id;
    private String name;
    private int price;
    private String imagePath;
    private String effects;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getEffects() {
        return effects;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
