/*
 * Lists message income records: the avatar, a description built from the income source and message
 * type with the other user's nickname, the amount with a plus sign, and the creation time.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.MessageIncomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

public class MessageChatIncometAdapter extends BaseQuickAdapter<MessageIncomeBean, BaseViewHolder> {

    public MessageChatIncometAdapter() {
        super(R.layout.rv_item_account_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageIncomeBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        // A null source throws NullPointerException in the string switch. An unknown source leaves
        // desc_tv empty.
        helper.setText(R.id.desc_tv, "");
        // "sayHello" and "accost" map to their own labels. "chat" is refined by message type into
        // picture, audio or word labels.
        switch (item.getSource()) {
            case "sayHello":
                helper.setText(R.id.desc_tv, "与" + item.getNickname() + " 发私信(招呼)");
                break;
            case "accost":
                helper.setText(R.id.desc_tv, "与" + item.getNickname() + " 发私信(搭讪)");
                break;
            case "chat":
                // msgType is read only for "chat". It must not be null. Other values leave the
                // description empty.
                switch (item.getMsgType()) {
                    case "picture":
                        helper.setText(R.id.desc_tv, "与" + item.getNickname() + " 发私信(图片)");
                        break;
                    case "audio":
                        helper.setText(R.id.desc_tv, "与" + item.getNickname() + " 发私信(语音)");
                        break;
                    case "word":
                        helper.setText(R.id.desc_tv, "与" + item.getNickname() + " 发私信(聊天)");
                        break;
                }
                break;
        }
        // The amount is shown as given, with only a leading plus sign and no unit.
        helper.setText(R.id.sum_tv, "+" + item.getAmount());
        helper.setText(R.id.create_time_tv, TimeUtils.timestampToStr(
                item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
    }


}
