/*
 * Binds each RecommendBean into an rv_item_nearby row: avatar, nickname, a verification badge,
 * age, constellation, city, one descriptive tag, and optional height and weight. BaseQuickAdapter
 * inflates the layout given to the constructor and calls convert once per bound row. Rows are
 * recycled, so every branch sets visibility both ways. Otherwise a view hidden for one item would
 * stay hidden for the next.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.RecommendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

public class ActiveAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public ActiveAdapter() {
        super(R.layout.rv_item_nearby);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        RoundedImageView imageView = helper.getView(R.id.head_iv);
        GlideUtils.loadAvatar(item.getPhoto(), imageView);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        tvNickname.setText(item.getNickname());
        ImageView ivType = helper.getView(R.id.ivType);
        // The badge follows a priority order. realAuth == 1 wins over authenticate "1", so an item
        // with both shows only the first icon. With neither, the badge is set to GONE and takes no
        // space.
        if (item.getRealAuth() == 1) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.icon_shimingrenzheng);
        } else {
            if (item.getAuthenticate().equals("1")) {
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.icon_zhenrenrenzheng);
            } else {
                ivType.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv1, item.getAge() + "岁");
        helper.setText(R.id.tv2, item.getConstellation());
        // An empty city hides tv3 instead of showing a blank label.
        if (!item.getCity().isEmpty()) {
            helper.setVisible(R.id.tv3, true);
            helper.setText(R.id.tv3, item.getCity());
        } else {
            helper.setVisible(R.id.tv3, false);
        }
        // tv4 is made visible first and hidden only in the last fallback below, so a recycled row
        // that hid it earlier shows it again.
        helper.setVisible(R.id.tv4, true);
        TextView tvPhotoCount = helper.getView(R.id.tvPhotoCount);
        // The label chosen for tv4 follows this order: a non-empty photo list gives the album
        // label plus a count (three photos shows "3"); otherwise a voice signature; otherwise a
        // text signature; otherwise tv4 is hidden.
        if (item.getPhotoList() != null && !item.getPhotoList().isEmpty()) {
            tvPhotoCount.setVisibility(View.VISIBLE);
            tvPhotoCount.setText(item.getPhotoList().size() + "");
            helper.setText(R.id.tv4, "相册照片");
        } else {
            tvPhotoCount.setVisibility(View.GONE);
            if (item.getVoiceSignature() != null && !item.getVoiceSignature().isEmpty()) {
                helper.setText(R.id.tv4, "语音签名");
            } else if (!item.getSignature().isEmpty()) {
                helper.setText(R.id.tv4, "个性签名");
            } else {
                helper.setVisible(R.id.tv4, false);
            }
        }
        // A height or weight of 0 counts as unset and hides the label. A height of 170 shows
        // "170cm".
        if (item.getHeight() != 0) {
            helper.setVisible(R.id.tv5, true);
            helper.setText(R.id.tv5, item.getHeight() + "cm");
        } else {
            helper.setVisible(R.id.tv5, false);
        }
        if (item.getWeight() != 0) {
            helper.setVisible(R.id.tv6, true);
            helper.setText(R.id.tv6, item.getWeight() + "kg");
        } else {
            helper.setVisible(R.id.tv6, false);
        }
    }
}
