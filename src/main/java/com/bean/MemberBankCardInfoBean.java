/*
 * Holds the bank card a member withdraws to. It has the same shape as MemberAlipayInfoBean, with
 * bankAccount in place of alipayAccount: four strings, each with a getter and setter, and the
 * class is Serializable so it can be passed whole.
 */
package com.bean;

import java.io.Serializable;

/** Bank card a member withdraws to. */
public class MemberBankCardInfoBean implements Serializable {
    private String realName;
    private String bankAccount;
    private String mobile;
    private String idNo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
