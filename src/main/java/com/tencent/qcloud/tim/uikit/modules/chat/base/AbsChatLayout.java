package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.LabelListAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat screen body: the message list, a strip of suggested replies, and the input bar.
 */
public abstract class AbsChatLayout extends LinearLayout {

    /**
     * The IM error of a message the app server refused before sending it, which it does when the
     * sender cannot pay for the message.
     */
    private static final int ERR_REFUSED_BY_SERVER = 20006;

    private final MessageLayout mMessageLayout;
    private final LabelListAdapter mChatTagAdapter;
    private final InputLayout mInputLayout;
    private SendMessageListener mSendMessageListener;
    private CoinLackListener mCoinLackListener;

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        RecyclerView tagList = new RecyclerView(context);
        tagList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mChatTagAdapter = new LabelListAdapter(new ArrayList<>());
        tagList.setAdapter(mChatTagAdapter);
        addView(tagList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInputLayout = new InputLayout(context, null);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Wires the input bar to sending and the top of the list to loading older messages.
     */
    public void initDefault() {
        if (!TextUtils.isEmpty(ImStyleConfig.background_chat)) {
            setBackgroundColor(Color.parseColor(ImStyleConfig.background_chat));
        }
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                List<MessageInfo> messages = getChatManager().getChatMessages();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && !messages.isEmpty()) {
                    getChatManager().loadChatMessages(messages.get(0), null);
                }
            }
        });
    }

    public abstract C2CChatManagerKit getChatManager();

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /**
     * The suggested replies shown above the input bar.
     */
    public LabelListAdapter getChatTagAdapter() {
        return mChatTagAdapter;
    }

    /**
     * Sends msg to the open chat. Once it is sent the SendMessageListener runs; when the server
     * refuses it the CoinLackListener runs; other failures are toasted.
     */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        getChatManager().sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mSendMessageListener != null) {
                    mSendMessageListener.onSend(msg);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == ERR_REFUSED_BY_SERVER && mCoinLackListener != null) {
                    mCoinLackListener.coinLack();
                } else {
                    ToastUtil.toastLongMessage(errMsg);
                }
            }
        });
    }

    public void setSendMessageListener(SendMessageListener listener) {
        mSendMessageListener = listener;
    }

    public void setCoinLackListener(CoinLackListener listener) {
        mCoinLackListener = listener;
    }

    public interface SendMessageListener {
        void onSend(MessageInfo messageInfo);
    }

    public interface CoinLackListener {
        void coinLack();
    }
}
