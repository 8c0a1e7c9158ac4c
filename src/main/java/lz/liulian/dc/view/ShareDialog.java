/*
 * A bottom sheet with share, copy and cancel actions for one ShareVoBean. Each action dismisses
 * the sheet first, and share and copy only show a toast when the bean is null.
 */
package lz.liulian.dc.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.bean.ShareVoBean;

import lz.liulian.dc.R;
import lz.liulian.dc.util.ToastUtils;

/**
 * 分享: sends the promotion's title, text and link to another app through the system share sheet,
 * or copies the link. With no share data both only say so.
 */
public class ShareDialog extends BaseDialog {

    public ShareDialog(Context context, ShareVoBean shareVo) {
        super(context, R.style.bottom_in_dialog);
        findViewById(R.id.share_tv).setOnClickListener(v -> {
            dismiss();
            if (shareVo == null) {
                ToastUtils.showToast("暂无分享内容");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, shareVo.getTitle());
            // The body joins the title, content and share URL with newlines, while EXTRA_SUBJECT
            // carries the title alone for apps that use a subject.
            intent.putExtra(Intent.EXTRA_TEXT, shareVo.getTitle() + "\n" + shareVo.getContent()
                    + "\n" + shareVo.getShareUrl());
            // The chooser asks the user to pick a target app each time rather than going to a
            // default one.
            getContext().startActivity(Intent.createChooser(intent, "分享到"));
        });
        findViewById(R.id.copy_tv).setOnClickListener(v -> {
            dismiss();
            if (shareVo == null) {
                ToastUtils.showToast("暂无分享内容");
                return;
            }
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the share URL goes to the clipboard, where it replaces the current primary
            // clip.
            cm.setPrimaryClip(ClipData.newPlainText("Label", shareVo.getShareUrl()));
            ToastUtils.showToast("链接复制成功");
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_share;
    }

    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
