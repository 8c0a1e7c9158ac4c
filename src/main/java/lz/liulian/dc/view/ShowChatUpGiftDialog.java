/*
 * Shows a gift icon and a sent-or-received line for a GiftSendEvent. The dialog then closes itself
 * SHOW_TIME ms after each start unless it is stopped first.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GiftSendEvent;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 搭讪礼物: shows the gift sent or received with a greeting for SHOW_TIME ms, then dismisses itself. A tap
 * outside dismisses it sooner.
 */
public class ShowChatUpGiftDialog extends BaseDialog {

    private static final long SHOW_TIME = 3000;
    private final ImageView ivGift;
    private final TextView tvContent;
    /**
     * A single Runnable instance is kept so that onStop can remove exactly the callback that
     * onStart posted.
     */
    private final Runnable dismissTask = this::dismiss;

    public ShowChatUpGiftDialog(Context context) {
        super(context, R.style.custom_dialog);
        ivGift = findViewById(R.id.gift_iv);
        tvContent = findViewById(R.id.content_tv);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_show_chat_up_gift;
    }

    public void setImageView(GiftSendEvent event) {
        GlideUtils.loadImg(event.getGiftIcon(), ivGift);
        String self = UserPreferenceUtil.getString("userId", "");
        // The sender is converted to text and compared with the stored "userId". A match reads
        // 送出礼物【name】; anything else reads 收到礼物【name】.
        tvContent.setText((String.valueOf(event.getSender()).equals(self) ? "送出礼物【" : "收到礼物【")
                + event.getGiftName() + "】");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ivGift.postDelayed(dismissTask, SHOW_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending dismiss here means a dialog that was closed early and shown again
        // gets a fresh 3000 ms, instead of being closed by the old timer.
        ivGift.removeCallbacks(dismissTask);
    }
}
