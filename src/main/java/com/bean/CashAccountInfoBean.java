/*
 * Holds one snapshot of a member's cash account: an Alipay record, a bank card record and four
 * numeric figures. It carries data only, and no setter checks its input. Because it implements
 * Serializable, any non-null nested bean must also be serializable for a whole instance to be
 * written out.
 */
package com.bean;

import java.io.Serializable;

public class CashAccountInfoBean implements Serializable {

    private MemberAlipayInfoBean alipayInfo;
    private MemberBankCardInfoBean bankCardInfo;
    /**
     * amount and balance are float, while integral and verifyAmount are int, and all four read 0
     * when never set.
     */
    private float amount;
    private int integral;
    private int verifyAmount;
    private float balance;

    public float getBalance() {

        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public MemberAlipayInfoBean getAlipayInfo() {
        return alipayInfo;
    }

    public void setAlipayInfo(MemberAlipayInfoBean alipayInfo) {
        this.alipayInfo = alipayInfo;
    }

    public MemberBankCardInfoBean getBankCardInfo() {
        return bankCardInfo;
    }

    public void setBankCardInfo(MemberBankCardInfoBean bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getVerifyAmount() {
        return verifyAmount;
    }

    public void setVerifyAmount(int verifyAmount) {
        this.verifyAmount = verifyAmount;
    }

    /**
     * The nested beans are added through their own toString, so an unset alipayInfo or
     * bankCardInfo shows as null.
     */
    @Override
    public String toString() {
        return "CashAccountInfoBean{" +
                "alipayInfo=" + alipayInfo +
                ", bankCardInfo=" + bankCardInfo +
                ", amount=" + amount +
                ", integral=" + integral +
                ", verifyAmount=" + verifyAmount +
                ", balance=" + balance +
                '}';
    }
}
