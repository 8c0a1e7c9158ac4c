/*
 * Connects VoiceCallActivity to its layout: six views are looked up by id and stored in its
 * fields, and the cancel button is wired to cancelCall(). Each lookup throws if the id is absent
 * or the view has the wrong type, so the layout must contain all seven ids. unbind clears the six
 * fields and the click listener, and it can run only once because the first call sets target to
 * null.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VoiceCallActivity_ViewBinding implements Unbinder {
    private VoiceCallActivity target;

    private View cancelCallTv;

    @UiThread
    public VoiceCallActivity_ViewBinding(VoiceCallActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
        this.target = target;

        View view;
        target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.avatar_bg_iv, "field 'ivAvatarBg'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'imgHead'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickName'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", TextView.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.dot_text_tv, "field 'tvDot'", TextView.class);
        target.tvCalling = Utils.findRequiredViewAsType(source, R.id.calling_tv, "field 'tvCalling'", TextView.class);
        // The button is kept only so unbind can detach its listener; the activity holds no field
        // for it.
        view = Utils.findRequiredView(source, R.id.cancel_call_tv, "method 'cancelCall'");
        cancelCallTv = view;
        // Drops rapid repeat taps before they reach cancelCall, in addition to the activity's own
        // 2000 ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelCall();
            }
        });
    }

    @Override
    public void unbind() {
        VoiceCallActivity target = this.target;
        // A second unbind throws here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatarBg = null;
        target.imgHead = null;
        target.tvNickName = null;
        target.tvTips = null;
        target.tvDot = null;
        target.tvCalling = null;

        cancelCallTv.setOnClickListener(null);
        cancelCallTv = null;
    }
}
