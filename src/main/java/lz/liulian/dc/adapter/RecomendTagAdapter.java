/*
 * Shows each TagBean's name in tag_tv of recomend_tag_item_rv, with no selection or click
 * handling.
 */
package lz.liulian.dc.adapter;

import com.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;

/**
 * 推荐标签 适配器
 */

public class RecomendTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public RecomendTagAdapter() {
        super(R.layout.recomend_tag_item_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tag_tv, item.getName());


    }
}
