// Stand-in for Walle (com.meituan.android.walle.WalleChannelReader), not served under this package.
// The channel is written into a release APK's signing block by the packaging tool; a debug build
// carries none, so there is no channel to read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The APK's channel, or null when the APK holds none. */
    public static String getChannel(Context context) {
        return null;
    }
}
