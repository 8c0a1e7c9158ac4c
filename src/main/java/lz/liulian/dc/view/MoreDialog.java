/*
 * Bottom sheet of actions on a member: share, add to or remove from the blacklist, report, and
 * cancel. The screen calls setShowShare, setBlacklistStatus and setOnClickListener before showing
 * it. Each action row dismisses the dialog first and then calls the listener, while cancel only
 * dismisses.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 更多操作: share, blacklist (add or remove, by the status last set) and report. Each row dismisses
 * the dialog, then tells the listener.
 */
public class MoreDialog extends BaseDialog {

    private final TextView tvShare;
    private final TextView tvBlacklist;
    /**
     * Starts false, so the row calls addToBlacklist until setBlacklistStatus says otherwise.
     */
    private boolean inBlacklist;
    private OnClickListener listener;

    public MoreDialog(Context context) {
        super(context, R.style.bottom_in_dialog);
        tvShare = findViewById(R.id.share_tv);
        tvBlacklist = findViewById(R.id.blacklist_tv);
        tvShare.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.share();
            }
        });
        tvBlacklist.setOnClickListener(v -> {
            dismiss();
            if (listener == null) {
                return;
            }
            // This reads the flag from the last setBlacklistStatus call, not fresh state, so the
            // row matches the real status only if the caller updates it after each change.
            if (inBlacklist) {
                listener.removeFromBlacklist();
            } else {
                listener.addToBlacklist();
            }
        });
        findViewById(R.id.report_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.report();
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_more;
    }

    @Override
    public void setWindow() {
        super.setWindow();
        // Runs after the base window setup, so bottom gravity is the final value.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setShowShare(boolean showShare) {
        // GONE rather than INVISIBLE, so the remaining rows close up the space.
        tvShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    public void setBlacklistStatus(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
        tvBlacklist.setText(inBlacklist ? "移出黑名单" : "加入黑名单");
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void addAttention(boolean isAttention);

        void addToBlacklist();

        void removeFromBlacklist();

        void report();

        void share();

        void delete();
    }
}
