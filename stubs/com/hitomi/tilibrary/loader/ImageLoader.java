// Stand-in for Transferee (com.hitomi.tilibrary.loader.ImageLoader), not served under this package:
// what the viewer uses to put an image into a page.
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    /**
     * Loads url into imageView, showing placeholder meanwhile and error if it fails (0 for none);
     * done runs when loading has ended either way.
     */
    void showImage(String url, ImageView imageView, int placeholder, int error, Runnable done);
}
