/*
 * A dialog pinned to the top of the window that shows one incoming message. setBean copies the
 * sender and text into the views and keeps the sender. The click handler set in the constructor
 * builds a one-to-one ChatInfo from that kept sender to open the chat.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.util.GlideUtils;

/**
 * 新消息弹框: shows a new message's sender and text at the top of the screen. A tap on it opens the
 * chat with the sender and dismisses it.
 */
public class ChatDialog extends BaseDialog {

    private final ImageView ivAvatar;
    private final TextView tvNickname;
    private final TextView tvContent;
    /**
     * Stays null until setBean receives a message with a sender; while it is null, a tap only
     * dismisses.
     */
    private CustomMessageBean.DataBean.UserBean fromUser;

    public ChatDialog(Context context) {
        super(context, R.style.custom_dialog);
        ivAvatar = findViewById(R.id.avatar_iv);
        tvNickname = findViewById(R.id.nickname_tv);
        tvContent = findViewById(R.id.content_tv);
        findViewById(R.id.root_layout).setOnClickListener(v -> {
            dismiss();
            if (fromUser != null) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(fromUser.memberId);
                chatInfo.setChatName(fromUser.nickname);
                chatInfo.setPhoto(fromUser.photo);
                ChatActivity.startChatActivity(getContext(), chatInfo);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_chat;
    }

    @Override
    public void setWindow() {
        super.setWindow();
        // Runs from the BaseDialog constructor, before this class's fields are assigned, so it may
        // touch only the window.
        getWindow().setGravity(Gravity.TOP);
    }

    public void setBean(CustomMessageBean bean) {
        // A null bean or null data leaves the views and the kept sender unchanged. A message with
        // a null sender still updates the text, but clears the kept sender.
        if (bean == null || bean.data == null) {
            return;
        }
        fromUser = bean.data.fromUser;
        if (fromUser != null) {
            GlideUtils.loadAvatar(fromUser.photo, ivAvatar);
            tvNickname.setText(fromUser.nickname);
        }
        tvContent.setText(bean.data.content);
    }
}
