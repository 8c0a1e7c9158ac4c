// Stand-in for the Huawei HMS push agent (HMSAgent): initialising succeeds; HMS Core is not present, so
// nothing is delivered.
package lz.huawei.android.hms.agent;

import android.app.Application;

public final class HMSAgent {

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        return true;
    }
}
