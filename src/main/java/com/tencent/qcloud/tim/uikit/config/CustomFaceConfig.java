package com.tencent.qcloud.tim.uikit.config;

/**
 * Custom emoji groups for the kit. The app adds none, so it carries no settings.
 */
public class CustomFaceConfig {
}
