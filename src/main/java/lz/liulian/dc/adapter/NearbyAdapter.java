/*
 * Binds one nearby-user row per UserListBean into rv_item_nearby; BaseQuickAdapter calls convert
 * for each shown position. convert fills the avatar, nickname, a verification badge, an age,
 * constellation and city line, one content label picked by priority, and optional height and
 * weight chips. Every view whose visibility convert changes is set on each path, because rows are
 * recycled and a state left over from the previous item would otherwise stay on screen.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.UserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * Nearby适配器
 */

public class NearbyAdapter extends BaseQuickAdapter<UserListBean, BaseViewHolder> {
    public NearbyAdapter() {
        super(R.layout.rv_item_nearby);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean item) {
        RoundedImageView roundedImageView = ((RoundedImageView) helper.getView(R.id.head_iv));
        GlideUtils.loadAvatar(item.getPhoto(), roundedImageView);
        ((TextView) helper.getView(R.id.tv_nickname)).setText(item.getNickname());
        ImageView ivType = helper.getView(R.id.ivType);
        // Badge priority: realAuth 1 shows the first icon; otherwise authenticate "1" shows the
        // second icon; otherwise the badge is hidden.
        if(item.getRealAuth()==1){
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.icon_shimingrenzheng);
        }else {
            if(item.getAuthenticate().equals("1")){
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.icon_zhenrenrenzheng);
            }else {
                ivType.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv1, item.getAge()+"岁");
        helper.setText(R.id.tv2, item.getConstellation());
        // City text is hidden when the city is an empty string.
        if(!item.getCity().isEmpty()){
            helper.setVisible(R.id.tv3, true);
            helper.setText(R.id.tv3, item.getCity());
        }else {
            helper.setVisible(R.id.tv3, false);
        }
        // tv4 is made visible first because the branch below can hide it, and a recycled row may
        // still carry the hidden state from another item.
        helper.setVisible(R.id.tv4, true);
        TextView tvPhotoCount = ((TextView) helper.getView(R.id.tvPhotoCount));
        // Label priority for tv4: a non-empty photo list shows its size and 相册照片; otherwise a
        // voice signature shows 语音签名; otherwise a text signature shows 个性签名; otherwise tv4 is
        // hidden. For example, 3 photos plus a voice signature gives "3" and 相册照片.
        if (item.getPhotoList() == null || item.getPhotoList().isEmpty()) {//相册要优先读取
            tvPhotoCount.setVisibility(View.GONE);
            if (item.getVoiceSignature() == null || item.getVoiceSignature().isEmpty()) {
                if(!item.getSignature().isEmpty()){
                    helper.setText(R.id.tv4, "个性签名");
                }else {
                    helper.setVisible(R.id.tv4, false);

                }
            } else {
                helper.setText(R.id.tv4, "语音签名");
            }
        } else {
            tvPhotoCount.setVisibility(View.VISIBLE);
            tvPhotoCount.setText(item.getPhotoList().size() + "");
            helper.setText(R.id.tv4, "相册照片");
        }
        // A height or weight of 0 counts as unset and hides its chip; height 170 shows "170cm".
        if(item.getHeight()!=0){
            helper.setVisible(R.id.tv5, true);
            helper.setText(R.id.tv5, item.getHeight()+"cm");
        }else {
            helper.setVisible(R.id.tv5, false);
        }
        if(item.getWeight()!=0){
            helper.setVisible(R.id.tv6, true);
            helper.setText(R.id.tv6, item.getWeight()+"kg");
        }else {
            helper.setVisible(R.id.tv6, false);
        }
    }
}
