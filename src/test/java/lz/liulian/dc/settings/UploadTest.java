/*
 * Uploads four small files through AliOssUtil, one per upload type, and collects the object key
 * each success callback returns. There must be four keys, and the head photo's key must sit under
 * head/ and the member's id. Downloading each key from the address built by appenAliOssHost must
 * return exactly the bytes written.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.util.AliOssUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J66: photos, voices, videos and chat voices go up through OSS; the address handed back serves the bytes. */
public class UploadTest extends SettingsTestBase {

    @Test
    public void uploadedFilesAreServedBack() throws IOException {
        loginAsMember("13910560101");
        Context app = RuntimeEnvironment.getApplication();
        AliOssUtil oss = new AliOssUtil();
        List<String> keys = new ArrayList<>();
        // Only successes are recorded and failures are ignored, so a failed upload shows up as too
        // few keys at the count check.
        Callback<Object, Object> done = new Callback<Object, Object>() {
            @Override
            public void onSuccess(Object request, Object result, String key) {
                keys.add(key);
            }

            @Override
            public void onFailure(Object request, ClientException c, ServiceException s) {
            }
        };
        // names and types are parallel arrays: the i-th file is uploaded with the i-th upload
        // type.
        String[] names = {"head.png", "voice.mp3", "video.mp4", "chat.aac"};
        int[] types = {AliOssUtil.UPLOAD_TYPE_HEAD, AliOssUtil.UPLOAD_TYPE_VOICE, AliOssUtil.UPLOAD_TYPE_SHORT_VIDEO,
                AliOssUtil.UPLOAD_TYPE_IM_AUDIO};
        for (int i = 0; i < names.length; i++) {
            File f = new File(app.getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file holds its own name in UTF-8, so the download check can rebuild the
                // expected bytes from names alone.
                out.write(names[i].getBytes(StandardCharsets.UTF_8));
            }
            oss.ossUpload(f.getPath(), done, types[i], app);
            // Keys are later matched to names by index. That relies on each upload's callback
            // having run before the next upload starts.
            idle();
        }
        // Four keys means every upload reported success.
        assertEquals(names.length, keys.size());
        assertTrue(keys.get(0).startsWith("head/" + myId() + "/"));
        for (int i = 0; i < names.length; i++) {
            Request get = new Request.Builder().url(AliOssUtil.appenAliOssHost(keys.get(i))).build();
            try (Response r = new OkHttpClient().newCall(get).execute()) {
                assertArrayEquals(names[i].getBytes(StandardCharsets.UTF_8), r.body().bytes());
            }
        }
    }
}
