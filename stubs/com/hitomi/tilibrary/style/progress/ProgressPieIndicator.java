// Stand-in for Transferee (com.hitomi.tilibrary.style.progress.ProgressPieIndicator), not served under
// this package: the spinner a page shows while its image loads.
package com.hitomi.tilibrary.style.progress;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressPieIndicator {
    /** Adds a centred spinner to the page and returns it; the viewer hides it once the image is in. */
    public View attach(FrameLayout page) {
        ProgressBar progressBar = new ProgressBar(page.getContext());
        page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressBar;
    }
}
