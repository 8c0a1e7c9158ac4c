/*
 * Renders one bill row per BillDetailBean: avatar, coin amount, creation time formatted as
 * yyyy/MM/dd HH:mm:ss, and a description picked by the record's type code. The nickname is
 * shortened before any description that includes it is built.
 */
package lz.liulian.dc.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bean.BillDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

/**
 * 描述：账单adapter
 */

public class BillListAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {

    public BillListAdapter() {
        super(R.layout.rv_item_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean item) {
        ImageView imageView = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), imageView);
        helper.setText(R.id.sum_tv, item.getGoldCoin());
        helper.setText(R.id.create_time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        String nickname = item.getNickname();

        // Nicknames longer than five characters keep their first five characters plus "...". A
        // seven-character name shows five characters and the ellipsis. Null or short names pass
        // through unchanged.
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 5) {
            nickname = nickname.substring(0, 5) + "...";
        }
        // Type codes are strings. Only "2", "3", "5", "9" and "10" produce text, and "2" does not
        // use the nickname. Any other code sets an empty description, so a recycled row never
        // shows the previous item's text.
        switch (item.getType()) {
            case "2":
                helper.setText(R.id.desc_tv, "与Ta" + item.getDetail());
                break;
            case "3":
                helper.setText(R.id.desc_tv, "赠送 " + nickname + " " + item.getDetail());
                break;
            case "5":
                helper.setText(R.id.desc_tv, "与" + nickname + " 发消息");
                break;
            case "9":
                helper.setText(R.id.desc_tv, "与" + nickname + " 语音私信扣费");
                break;
            case "10":
                helper.setText(R.id.desc_tv, "与" + nickname + " 图片私信扣费");
                break;
            default:
                helper.setText(R.id.desc_tv, "");
                break;
        }
    }
}
