package com.bean;

/** One price choice for calls or messages, with its label and whether it may be chosen. */
public class PriceBean {
    private int price;
    private String pickerViewText;
    private String describe;
    private boolean operable;
    private boolean selected;

    public int getPrice() {
        return price;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isOperable() {
        return operable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
