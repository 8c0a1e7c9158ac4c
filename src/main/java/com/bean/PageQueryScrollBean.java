package com.bean;

/** One entry of the scrolling gift notices. */
public class PageQueryScrollBean {
}
