/*
 * Holds the account a member withdraws to: real name, account, phone and ID number. All four are
 * strings with both getters and setters, so a form can fill in or edit an instance field by field.
 * The class is Serializable, so the bean can be passed whole through Java serialization.
 */
package com.bean;

import java.io.Serializable;

/** Alipay account a member withdraws to. */
public class MemberAlipayInfoBean implements Serializable {
    private String realName;
    private String alipayAccount;
    private String mobile;
    private String idNo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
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
