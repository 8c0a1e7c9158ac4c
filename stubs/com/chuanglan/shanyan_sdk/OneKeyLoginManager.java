// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager): one-key login
// is unavailable here, so no authorization page is ever open and the app's SMS login is the path used.
package com.chuanglan.shanyan_sdk;

public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
