package lz.liulian.dc.util;

import com.luck.picture.tool.engine.ImageEngine;

/**
 * The picker's image engine for the app's own screens: pictures are drawn with Glide (single
 * instance).
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
