// Stand-in for the OpenInstall install-attribution SDK (com.fm.openinstall.OpenInstall): no install link
// is known here, so getInstall answers, on the main looper, with empty channel and data.
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }
}
