/*
 * Carries the settings that TUIKit.init and TUIKit.getConfigs share; of these, TUIKit.init reads
 * only the SDK config.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

/**
 * Settings handed to TUIKit.init.
 */
public class TUIKitConfigs {

    /**
     * Null by default, in which case TUIKit.init builds a TIMSdkConfig from its sdkAppID argument
     * instead.
     */
    private TIMSdkConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    public TIMSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public void setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }
}
