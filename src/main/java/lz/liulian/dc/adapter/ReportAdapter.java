/*
 * Lists report reasons (TagBean names) and shows a divider under every row except the last one.
 */
package lz.liulian.dc.adapter;

import android.view.View;

import com.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;

/**
 * 举报 适配器
 */

public class ReportAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public ReportAdapter() {
        super(R.layout.rv_item_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {

        View dividerView = helper.getView(R.id.divider_view);
        helper.setText(R.id.name_tv, item.getName());
        // Compares the adapter position with data size − 1; with 5 items only position 4 hides its
        // divider. Both branches set visibility because rows are recycled.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }
}
