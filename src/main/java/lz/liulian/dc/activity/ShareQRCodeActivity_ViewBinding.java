/*
 * Looks up the QR-code share screen's title bar, QR layout and QR image and stores them in the
 * activity's fields. It also wires three share buttons so their clicks call the activity's share
 * methods. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor does the actual lookups. Binding happens in the constructor, and
 * unbind() undoes it once, nulling the activity fields and detaching every listener; a second
 * unbind() throws IllegalStateException.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class ShareQRCodeActivity_ViewBinding implements Unbinder {
    private ShareQRCodeActivity target;

    /**
     * The clicked views are kept only so that unbind() can remove their listeners; the activity
     * itself holds no reference to them.
     */
    private View shareWechatView;
    private View shareWexinCircleView;
    private View shareQQView;

    public ShareQRCodeActivity_ViewBinding(ShareQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareQRCodeActivity_ViewBinding(final ShareQRCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change surfaces here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'rlQrcode'", RelativeLayout.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'ivQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_wechat, "method 'shareWechat'");
        shareWechatView = view;
        // DebouncingOnClickListener lets only one click through until the click in progress is
        // handled, so a double tap does not share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wexin_circle, "method 'shareWexinCircle'");
        shareWexinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareWexinCircle();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareQQ'");
        shareQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareQQ();
            }
        });
    }

    @Override
    public void unbind() {
        ShareQRCodeActivity target = this.target;
        // A null target marks bindings that were already released, so repeated unbind calls fail
        // loudly instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rlQrcode = null;
        target.ivQrcode = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // anonymous listeners and, through them, the activity.
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareWexinCircleView.setOnClickListener(null);
        shareWexinCircleView = null;
        shareQQView.setOnClickListener(null);
        shareQQView = null;
    }
}
