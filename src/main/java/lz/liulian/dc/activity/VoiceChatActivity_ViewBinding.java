/*
 * Connects VoiceChatActivity to its layout: fourteen fields are filled from views found by id, and
 * four of those views also get click handlers. The cancel view calls closeRoom(), the gift view
 * calls sendGift(), the microphone view calls switchMicrophone(), and chongzhiSvga calls
 * chongzhi(). A lookup throws when an id is missing or the view is not of the expected class, such
 * as FlexboxLayout, Banner or SVGAImageView. unbind nulls every field, detaches the four listeners
 * and can be called only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import lz.liulian.dc.R;

public class VoiceChatActivity_ViewBinding implements Unbinder {
    private VoiceChatActivity target;

    /**
     * Each of the four views below is held only so unbind can remove its click listener.
     */
    private View cancelCallTv;

    private View giftSendIv;

    private View switchMicrophoneIv;

    private View chongzhiView;

    @UiThread
    public VoiceChatActivity_ViewBinding(VoiceChatActivity activity) {
        // The decor view is the search root, so any view in the window can be bound.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VoiceChatActivity_ViewBinding(final VoiceChatActivity target, View source) {
        this.target = target;

        View view;
        target.ivTargetAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivTargetAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickname'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
        target.hobbyLayout = Utils.findRequiredViewAsType(source, R.id.hobby_layout, "field 'hobbyLayout'", FlexboxLayout.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", LinearLayout.class);
        // For a view that is both a field and a click target, the view is found untyped first, and
        // castView then checks its class before it is stored, so one lookup serves both roles.
        view = Utils.findRequiredView(source, R.id.cancel_call_tv, "field 'tvCancelCall' and method 'closeRoom'");
        target.tvCancelCall = Utils.castView(view, R.id.cancel_call_tv, "field 'tvCancelCall'", TextView.class);
        cancelCallTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeRoom();
            }
        });
        target.tvCallDuration = Utils.findRequiredViewAsType(source, R.id.call_duration_tv, "field 'tvCallDuration'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.gift_send_iv, "field 'ivGiftSend' and method 'sendGift'");
        target.ivGiftSend = Utils.castView(view, R.id.gift_send_iv, "field 'ivGiftSend'", SVGAImageView.class);
        giftSendIv = view;
        // Each clickable view gets its own debouncing listener, which drops rapid repeated taps so
        // its handler does not run twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_microphone_iv, "field 'ivSwitchMicrophone' and method 'switchMicrophone'");
        target.ivSwitchMicrophone = Utils.castView(view, R.id.switch_microphone_iv, "field 'ivSwitchMicrophone'", ImageView.class);
        switchMicrophoneIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchMicrophone();
            }
        });
        target.tvSwitchMicrophone = Utils.findRequiredViewAsType(source, R.id.tv_switch_microphone, "field 'tvSwitchMicrophone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chongzhiSvga, "field 'chongzhiSvga' and method 'chongzhi'");
        target.chongzhiSvga = Utils.castView(view, R.id.chongzhiSvga, "field 'chongzhiSvga'", SVGAImageView.class);
        // chongzhiView is the same view as the chongzhiSvga field, kept separately for unbind.
        chongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chongzhi();
            }
        });
        target.photoBanner = Utils.findRequiredViewAsType(source, R.id.photo_banner, "field 'photoBanner'", Banner.class);
        // rootView is bound as a plain View with no type check.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    }

    @Override
    public void unbind() {
        VoiceChatActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTargetAvatar = null;
        target.tvNickname = null;
        target.tvOther = null;
        target.hobbyLayout = null;
        target.infoView = null;
        target.tvCancelCall = null;
        target.tvCallDuration = null;
        target.bottomLayout = null;
        target.ivGiftSend = null;
        target.ivSwitchMicrophone = null;
        target.tvSwitchMicrophone = null;
        target.chongzhiSvga = null;
        target.photoBanner = null;
        target.rootView = null;

        // Removing each listener drops the reference to the activity that it holds through the
        // captured target.
        cancelCallTv.setOnClickListener(null);
        cancelCallTv = null;
        giftSendIv.setOnClickListener(null);
        giftSendIv = null;
        switchMicrophoneIv.setOnClickListener(null);
        switchMicrophoneIv = null;
        chongzhiView.setOnClickListener(null);
        chongzhiView = null;
    }
}
