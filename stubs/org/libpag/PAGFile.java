// Stand-in for the PAG animation library's file (org.libpag.PAGFile): holds the bytes of a .pag file; no
// native decoder runs in a JVM.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    private final byte[] data;

    private PAGFile(byte[] data) {
        this.data = data;
    }

    /** Reads the asset; null when it cannot be read, as the real loader answers. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new PAGFile(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
