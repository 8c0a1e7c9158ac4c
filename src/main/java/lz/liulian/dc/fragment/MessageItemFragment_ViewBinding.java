/*
 * Binds the two views MessageItemFragment needs from its inflated layout and releases them again.
 * The constructor looks each view up by id and assigns it to the fragment's field, and unbind
 * clears both fields and forgets the target, so a second unbind throws.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.EmptyView;

public class MessageItemFragment_ViewBinding implements Unbinder {
    private MessageItemFragment target;

    public MessageItemFragment_ViewBinding(MessageItemFragment target, View source) {
        this.target = target;

        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
        target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.emptyMessage, "field 'emptyMessage'", EmptyView.class);
    }

    @Override
    public void unbind() {
        MessageItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConversationLayout = null;
        target.emptyMessage = null;
    }
}
