/*
 * Lists invite records with avatar, nickname, an earnings label and a description with the
 * creation time. A zero amount marks the invitee as not activated.
 */
package lz.liulian.dc.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bean.InviteRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

public class InviteListAdapter extends BaseQuickAdapter<InviteRecordBean, BaseViewHolder> {
    public InviteListAdapter() {
        super(R.layout.rv_item_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nick_name_tv, item.getNickname());
        // A null or empty type becomes an empty prefix instead of the text "null".
        String tv = TextUtils.isEmpty(item.getType())?"":item.getType();
        String createTime = TimeUtils.timestampToStr(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss");
        // The amount is compared numerically, so "0" and "0.00" both count as not activated. A
        // null or non-numeric amount throws. Nonzero amounts show as "+amount元".
        if (Double.parseDouble(item.getAmount())==0){
            helper.setText(R.id.sum_tv, "未激活");
            helper.setText(R.id.content_and_time_tv, "邀请注册（" +createTime+ "）");
        }else {
            helper.setText(R.id.sum_tv, "+" + item.getAmount() + "元");
            helper.setText(R.id.content_and_time_tv,tv+ "（" + createTime + "）");
        }

    }
}
