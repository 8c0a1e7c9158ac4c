package com.tencent.qcloud.tim.uikit.config;

/**
 * General kit settings. The app keeps every default, so it carries no settings.
 */
public class GeneralConfig {
}
