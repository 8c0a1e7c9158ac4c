/*
 * Connects a ChatActivity to its layout. The constructor finds each required view by id, casts it
 * into the activity's fields, and attaches click listeners that call chatSetting and back. The two
 * clickable views are also kept in this binder so that unbind can detach their listeners after it
 * clears the activity's fields. A second unbind throws because the target is already null by then.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.EmptyView;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View settingView;
    private View backView;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.ivGiftSend = Utils.findRequiredViewAsType(source, R.id.gift_send_iv, "field 'ivGiftSend'", ImageView.class);
        // The description names both the field and the method, so the error raised for a missing
        // id says which binding failed. The same view is then cast into the field and given a
        // debounced listener.
        View view = Utils.findRequiredView(source, R.id.setting_iv, "field 'ivSetting' and method 'chatSetting'");
        target.ivSetting = Utils.castView(view, R.id.setting_iv, "field 'ivSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // The target field doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatLayout = null;
        target.emptyView = null;
        target.ivGiftSend = null;
        target.ivSetting = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.titleLayout = null;

        // Detaching the listeners drops the anonymous classes' reference to the activity, which
        // they hold through the final target parameter.
        settingView.setOnClickListener(null);
        settingView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
