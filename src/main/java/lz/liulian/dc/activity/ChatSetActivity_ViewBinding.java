/*
 * Wires a ChatSetActivity to its layout. The constructor looks up each required view by id under
 * the source view and stores the typed ones in the activity's fields. It also gives five views
 * debounced click listeners that call addBlack, addWatch, report, clearChatHistory and
 * checkUserInfo. Those five views are held here so unbind can detach their listeners after nulling
 * the activity's fields, and a second unbind throws.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.view.SwitchButton;

public class ChatSetActivity_ViewBinding implements Unbinder {
    private ChatSetActivity target;

    /**
     * Each clickable view is kept so unbind can clear its listener, including the three that the
     * activity holds no field for.
     */
    private View addBlackView;
    private View watchView;
    private View reportView;
    private View clearChatRecordView;
    private View userInfoLayoutView;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public ChatSetActivity_ViewBinding(ChatSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatSetActivity_ViewBinding(final ChatSetActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickname'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchButton'", SwitchButton.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.add_black_tv, "field 'tvAddBlack' and method 'addBlack'");
        target.tvAddBlack = Utils.castView(view, R.id.add_black_tv, "field 'tvAddBlack'", TextView.class);
        addBlackView = view;
        // The debouncing listener ignores a click that follows another before the main thread has
        // run again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBlack();
            }
        });
        view = Utils.findRequiredView(source, R.id.watch_tv, "field 'tvAddWatch' and method 'addWatch'");
        target.tvAddWatch = Utils.castView(view, R.id.watch_tv, "field 'tvAddWatch'", TextView.class);
        watchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWatch();
            }
        });
        target.tvId = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'tvId'", TextView.class);
        // Views bound only for a click are fetched without a cast, because no field receives them.
        view = Utils.findRequiredView(source, R.id.report_tv, "method 'report'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.report();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_chat_record_tv, "method 'clearChatHistory'");
        clearChatRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearChatHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'checkUserInfo'");
        userInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUserInfo();
            }
        });
    }

    @Override
    public void unbind() {
        ChatSetActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.switchButton = null;
        target.tvAddBlack = null;
        target.tvAddWatch = null;
        target.tvId = null;

        // Removing each listener drops the anonymous class's hold on the activity, which the final
        // target parameter keeps alive.
        addBlackView.setOnClickListener(null);
        addBlackView = null;
        watchView.setOnClickListener(null);
        watchView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        clearChatRecordView.setOnClickListener(null);
        clearChatRecordView = null;
        userInfoLayoutView.setOnClickListener(null);
        userInfoLayoutView = null;
    }
}
