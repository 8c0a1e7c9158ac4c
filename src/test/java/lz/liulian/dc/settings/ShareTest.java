/*
 * Checks the share screen. Its list has two items. The copy button puts a share text ending in the
 * invite link with the member's id on the clipboard and shows a toast. The QR-code button opens a
 * screen whose QR address answers HTTP 200, and sharing from there with the messaging app absent
 * shows a toast asking to install it.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ShareActivity;
import lz.liulian.dc.activity.ShareQRCodeActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J58: copy the invite link with a share text, open the invite QR code and share it. */
public class ShareTest extends SettingsTestBase {

    @Test
    public void memberCopiesInviteLinkAndSharesQrCode() throws Exception {
        loginAsMember("13910560021");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        idle();
        assertEquals(2, ((RecyclerView) share.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(share, R.id.copy_tv);
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The clip must begin with the share text and end with the invite path carrying this
        // member's id. The clip is also the assert message, so a failure prints it.
        assertTrue(copied, copied.startsWith("来这里认识有趣的人") && copied.endsWith("/page/invite?uId=" + myId()));
        assertEquals("复制成功，快去分享给好友吧", toast());

        click(share, R.id.qrcode_tv);
        // The controller is kept, not just the activity, so the intent that opened the screen can
        // be read.
        ActivityController<ShareQRCodeActivity> qr = follow(ShareQRCodeActivity.class);
        String qrUrl = qr.getIntent().getStringExtra(ShareQRCodeActivity.EXTRA_QRCODE);
        // The QR address is fetched over real HTTP, and try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(qrUrl).build()).execute()) {
            assertEquals(200, r.code());
        }
        // no WeChat on this device: the share says so
        click(qr.get(), R.id.share_wechat);
        assertEquals("请先安装微信", toast());
    }
}
