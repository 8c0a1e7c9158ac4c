/*
 * Styles live-room chat lines. Tips get green text on the dark background. Other lines get white
 * text, with the dark background for the user's own messages and a different tint for everyone
 * else's.
 */
package lz.liulian.dc.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageBean;

import lz.liulian.dc.R;

public class LiveMessageAdapter extends BaseQuickAdapter<LiveMessageBean, BaseViewHolder> {
    public LiveMessageAdapter() {
        super(R.layout.rv_item_live_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMessageBean item) {
        TextView content_tv = helper.getView(R.id.message_tv);
        // The tip check comes first, so a tip sent by the user still gets green text.
        if (item.isTips()) {
            content_tv.setTextColor(Color.GREEN);
            content_tv.setBackgroundResource(R.drawable.solid_80000000_corner_2_bg);
        } else {
            content_tv.setTextColor(Color.parseColor("#FFFFFF"));
            if (item.isSelfSend())
                content_tv.setBackgroundResource(R.drawable.solid_80000000_corner_2_bg);
            else
                content_tv.setBackgroundResource(R.drawable.solid_8b7b8b_corner_2_bg);
        }
        helper.setText(R.id.message_tv, item.getContent());
    }

}
