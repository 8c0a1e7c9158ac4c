/*
 * Lists invited users with avatar, nickname, registration time, an online marker and the points
 * each one brought in. The registration time arrives as a string of epoch milliseconds and is
 * formatted by stampToDate.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.InvitedUsersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 邀请列表适配器
 */
public class InvitationListAdapter extends BaseQuickAdapter<InvitedUsersBean, BaseViewHolder> {
    public InvitationListAdapter() {
        super(R.layout.rv_item_invitation_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedUsersBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), 100, (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_createTime, "注册时间:" + stampToDate(item.getCreateTime()));
        // The marker shows only when status equals 4 and is hidden for every other status.
        helper.setVisible(R.id.online_flag_view, 4 == item.getStatus());
        helper.setText(R.id.tvValue, String.valueOf(item.getIntegral()));
    }

    /**
     * 时间戳转字符串
     */
    private String stampToDate(String s) {
        // Parses the string as epoch milliseconds and formats it in the device time zone. A null
        // or non-numeric value throws NumberFormatException, and "0" in UTC gives 1970-01-01
        // 00:00:00.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
