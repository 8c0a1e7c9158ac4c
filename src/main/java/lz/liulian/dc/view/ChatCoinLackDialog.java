/*
 * A one-button dialog that opens the wallet screen, started from the dialog's own context. The
 * optional listener runs only after that activity has been started.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.content.Intent;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.MyWalletActivity;

/**
 * 余额不足: "去充值" dismisses the dialog, opens the wallet, then runs the listener when one is set.
 */
public class ChatCoinLackDialog extends BaseDialog {

    private OnClickListener listener;

    public ChatCoinLackDialog(Context context) {
        super(context, R.style.custom_dialog);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            // The wallet opens whether or not a listener is set; the listener is only an extra
            // step after it.
            getContext().startActivity(new Intent(getContext(), MyWalletActivity.class));
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_chat_coin_lack;
    }

    public void setConfirmClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void confirm();
    }
}
