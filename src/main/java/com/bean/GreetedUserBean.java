package com.bean;

/** One member already greeted. */
public class GreetedUserBean extends UserBean {
}
