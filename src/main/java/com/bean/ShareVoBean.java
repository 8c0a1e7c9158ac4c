package com.bean;

import java.io.Serializable;

/** Share data of a member's promotion. */
public class ShareVoBean implements Serializable {
}
