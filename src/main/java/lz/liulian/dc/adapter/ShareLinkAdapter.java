/*
 * Binds share targets: the content text, the app icon loaded through GlideUtils.loadImg, and a
 * background that changes with the item's select flag so the chosen entry stands out. The adapter
 * only reads isSelect, so a new selection appears after the data is updated and the rows are
 * rebound.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.ShareContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 分享链接 适配器
 */

public class ShareLinkAdapter extends BaseQuickAdapter<ShareContentBean.LinkShareBean, BaseViewHolder> {
    public ShareLinkAdapter() {
        super(R.layout.rv_item_share_link);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareContentBean.LinkShareBean item) {
        ((TextView)helper.getView(R.id.content_tv)).setText(item.getContent());
        GlideUtils.loadImg(item.getAppIcon(), ((ImageView)helper.getView(R.id.image_view)));
        LinearLayout linearLayout = helper.getView(R.id.root_layout);
        // The background is set on both paths because a recycled row could otherwise keep the
        // selected look of another item.
        if(item.isSelect()) {
            linearLayout.setBackgroundResource(R.drawable.solid_fafafa_stroke_ff8585_corner_16_bg);
        }else {
            linearLayout.setBackgroundResource(R.drawable.solid_fafafa_corner_16_bg);
        }
    }
}
