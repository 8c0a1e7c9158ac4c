/*
 * Presents a gift suggestion from the server. setData fills in the message, the gift image and the
 * label, and keeps the gift so that the send button can pass it to the listener. Close dismisses
 * the dialog, but send does not, so the caller decides when the dialog goes away.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GiftBean;
import com.bean.GiftPopBean;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 弹窗赠送礼物: the server's suggestion to send a gift in this chat. "赠送" hands the gift to the
 * listener and leaves the dialog open; the screen dismisses it once the gift is sent.
 */
public class MessageGiftDialog extends BaseDialog {

    private final TextView tvContent;
    private final ImageView ivGift;
    private final TextView tvGiftName;
    private GiftBean gift;
    private OnGiftSendListener listener;

    public MessageGiftDialog(Context context) {
        super(context, R.style.custom_dialog);
        tvContent = findViewById(R.id.content_tv);
        ivGift = findViewById(R.id.gift_iv);
        tvGiftName = findViewById(R.id.gift_name_tv);
        findViewById(R.id.close_tv).setOnClickListener(v -> dismiss());
        // A tap before setData has supplied a gift, or before a listener is set, does nothing.
        findViewById(R.id.send_tv).setOnClickListener(v -> {
            if (gift != null && listener != null) {
                listener.sendGift(gift);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_message_gift;
    }

    public void setData(GiftPopBean bean) {
        tvContent.setText(bean.getContent());
        gift = bean.getGift();
        // When the bean has no gift, the image and name from an earlier call stay on screen, while
        // send does nothing because gift is now null.
        if (gift != null) {
            GlideUtils.loadImg(gift.getImagePath(), ivGift);
            // For a gift named 玫瑰 priced 10, this reads 玫瑰（10金币）.
            tvGiftName.setText(gift.getName() + "（" + gift.getPrice() + "金币）");
        }
    }

    public void setGiftSendListener(OnGiftSendListener listener) {
        this.listener = listener;
    }

    public interface OnGiftSendListener {
        void sendGift(GiftBean giftBean);
    }
}
