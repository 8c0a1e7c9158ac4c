package com.bean;

/** Notice that no face was found in the other side's video. */
public class VideoCheckFaceBean {
}
