/*
 * Binds each row of the chat-topic list by setting its content text; the adapter keeps no other
 * state.
 */
package lz.liulian.dc.adapter;

import com.bean.TopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;

/**
 * 描述：聊天话题列表adapter，每行一个话题文字
 */
public class TopicAdapter extends BaseQuickAdapter<TopicBean.ContentArrayBean, BaseViewHolder> {

    public TopicAdapter() {
        super(R.layout.rv_item_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.ContentArrayBean item) {
        helper.setText(R.id.content_tv, item.getContent());
    }
}
