package com.bean;

/** IM notice that the call room was closed. */
public class RoomClosedBean {
}
