/*
 * Shows a QR code image whose address comes in the "qrcode" extra and shares a snapshot of the QR
 * card to WeChat or QQ. shareWechat, shareWexinCircle and shareQQ all go through share. share
 * checks that the target app is installed and, below Android 10, gets the storage permission
 * first. sendImage then draws the card layout into a bitmap, inserts it into the media store and
 * sends the returned URI in an ACTION_SEND intent. The card must already be laid out, because
 * sendImage returns silently when the layout has zero size.
 */
package lz.liulian.dc.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.view.TitleBar;

/**
 * 邀请二维码：显示 "qrcode" extra 给出的二维码图片，把二维码卡片作为图片分享到微信好友、朋友圈或QQ。
 */
public class ShareQRCodeActivity extends BaseActivity {
    /**
     * Intent extra key for the QR image address that initView passes to GlideUtils.loadImg.
     */
    public static final String EXTRA_QRCODE = "qrcode";
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.qrcode_layout)
    RelativeLayout rlQrcode;
    @BindView(R.id.qrcode_iv)
    ImageView ivQrcode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_qrcode;
    }

    @Override
    protected void initView() {
        GlideUtils.loadImg(getIntent().getStringExtra(EXTRA_QRCODE), ivQrcode);
    }

    public void shareWechat() {
        // The two WeChat entries differ only in the explicit share activity they target: one for
        // friends, one for the moments timeline.
        share(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    public void shareWexinCircle() {
        share(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信");
    }

    public void shareQQ() {
        // A null class name makes sendImage address the package only, so Android resolves QQ's own
        // ACTION_SEND handler.
        share(QQ, null, "QQ");
    }

    /**
     * Saves the QR card to the gallery and hands it to the app's share screen (className null: the
     * app picks it). Before Android 10 saving needs the storage permission.
     */
    private void share(final String packageName, final String className, String appName) {
        if (!AppUtils.isAppInstalled(packageName)) {
            ToastUtils.showToast("请先安装" + appName);
            return;
        }
        // From Android 10 (Q), inserting into MediaStore needs no storage permission, so the image
        // is sent at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sendImage(packageName, className);
            return;
        }
        new PermissionUtils(this).applyStoragePermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                sendImage(packageName, className);
            }

            @Override
            public void fail(boolean permanentDeny) {
                ToastUtils.showToast("获取存储权限失败");
            }
        });
    }

    private void sendImage(String packageName, String className) {
        // Before layout the card has no size, and Bitmap.createBitmap throws for a zero dimension,
        // so the tap does nothing.
        if (rlQrcode.getWidth() == 0 || rlQrcode.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(rlQrcode.getWidth(), rlQrcode.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap holds whatever the card shows right now, so a QR image that has not loaded
        // yet will be missing from it.
        rlQrcode.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "qrcode", null);
        // insertImage returns null when the image row cannot be written.
        if (uri == null) {
            ToastUtils.showToast("图片保存失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        if (className == null) {
            intent.setPackage(packageName);
        } else {
            intent.setClassName(packageName, className);
        }
        // An installed app can still lack the named share activity, and then startActivity throws
        // ActivityNotFoundException.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("分享失败");
        }
    }
}
