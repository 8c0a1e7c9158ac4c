/*
 * Holds one recharge package as a data object. Every value is read-only except select, the one
 * field with a setter, which marks the package as picked in a list.
 */
package com.bean;

/** One recharge package: coins, bonus coins, price and badge type. */
public class ChargeItemBean {
    private int id;
    private int goldCoin;
    private int donate;
    /**
     * The price is text while goldCoin and donate are ints, so the price is shown as given and
     * must be parsed for any arithmetic.
     */
    private String money;
    private String typeCode;
    private String describe;
    /**
     * Starts false; setSelect flips it without touching any other package, so clearing the others
     * is up to the caller.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getDonate() {
        return donate;
    }

    public String getMoney() {
        return money;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
