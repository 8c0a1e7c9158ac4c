/*
 * Shows a conversation list inside a tab and swaps in an empty-state view whenever the adapter
 * reports no items. create() stores a type label in the arguments, and initView turns it into the
 * empty text before wiring the list. An adapter observer drives setMessageView, and a row tap
 * opens a one-to-one chat, marks that conversation read and redraws the row. setUserVisibleHint
 * writes the shared static isShowGif flag, so other screens can tell whether this list is on
 * screen.
 */
package lz.liulian.dc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.MessageContract;
import lz.liulian.dc.presenter.MessagePresenter;
import lz.liulian.dc.view.EmptyView;

import social.common.utils.ViewClickUtil;

public class MessageItemFragment extends BaseMVPFragment<MessagePresenter> implements MessageContract.MessageView {

    public ConversationListAdapter conversationListAdapter = new ConversationListAdapter();

    /**
     * Whether other tabs may pop up new chat messages: not while the message list is on screen.
     */
    public static boolean isShowGif = true;

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    @BindView(R.id.emptyMessage)
    EmptyView emptyMessage;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_item;
    }

    @Override
    protected void initView() {
        // Fragments built through create() always carry "TYPE"; the else branch covers a fragment
        // constructed without arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("TYPE");
            emptyMessage.setEmptyText(type + "列表暂无数据");
        } else {
            emptyMessage.setEmptyText( "列表暂无数据");
        }
        initMessage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShowGif = !isVisibleToUser;
    }

    /**
     * Factory that stores the label under "TYPE"; initView reads it back and prefixes it to the
     * fixed empty-list text.
     */
    public static MessageItemFragment create(String type) {
        MessageItemFragment fragment = new MessageItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    /**
     * 初始化消息
     */
    private void initMessage() {
        // The list shows while it holds conversations (its own messages, synced, too), the empty
        // view otherwise.
        conversationListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so only full-data notifications toggle the views;
                // per-item calls such as notifyItemChanged go to onItemRangeChanged and leave
                // visibility unchanged. Example: a count of 0 shows the empty view, and 1 or more
                // shows the list.
                setMessageView(conversationListAdapter.getItemCount() > 0);
            }
        });
        mConversationLayout.getConversationList().setAdapter(conversationListAdapter);
        customeConversationListLayout();
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                // When isNonFastClick returns false the tap is dropped entirely: no chat opens and
                // no unread count changes.
                if (ViewClickUtil.isNonFastClick()) {
                    startChatActivity(conversation);
                    // The unread count is updated through the manager after the chat is launched,
                    // and notifyItemChanged then redraws only that row with the new count.
                    ConversationManagerKit.getInstance().updateUnreadMsgCountByRead(conversation);
                    conversationListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 自定义消息列表界面
     */
    private void customeConversationListLayout() {
        ConversationListLayout listLayout = mConversationLayout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.enableItemRoundIcon(true);
        listLayout.disableItemUnreadDot(false);
    }

    /**
     * 切换消息列表与空布局的显示
     */
    public void setMessageView(boolean isShow) {
        // Guards calls that arrive while the views are not bound, such as after unbind has nulled
        // the fields; only mConversationLayout is checked because both views are bound and cleared
        // together.
        if(mConversationLayout == null) {
            return;
        }
        if (isShow) {
            mConversationLayout.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
        } else {
            mConversationLayout.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 启动聊天界面
     */
    private void startChatActivity(ConversationInfo conversation) {
        ChatInfo chatInfo = new ChatInfo();
        // Every chat opened from this list is one-to-one, whatever kind of conversation was
        // tapped.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(conversation.getId() + "");
        chatInfo.setChatName(conversation.getTitle());
        chatInfo.setUnReadCount(conversation.getUnRead());
        // Only the first icon URL is used, and the photo stays unset when the list is null or
        // empty.
        if(conversation.getIconUrlList() != null && conversation.getIconUrlList().size() > 0) {
            chatInfo.setPhoto(conversation.getIconUrlList().get(0).toString());
        }
        ChatActivity.startChatActivity(getContext(), chatInfo);
    }
}
