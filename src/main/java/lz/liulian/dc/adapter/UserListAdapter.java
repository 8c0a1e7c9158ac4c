/*
 * Binds one user row: loads the avatar, sets nickname and location, shows the onTheline marker
 * only when status is 4, joins constellation, age and city into a single line for tvCity, and
 * picks one badge for ivType.
 */
package lz.liulian.dc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.UserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.GlideUtils;

/**
 * 功能：用户列表
 */
public class UserListAdapter extends BaseQuickAdapter<UserListBean, BaseViewHolder> {

    public UserListAdapter() {
        super(R.layout.rv_item_user_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean item) {
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.head_iv);
        // The avatar is requested at size 400 and placed into the rounded view.
        GlideUtils.loadAvatar(item.getPhoto(), 400, imageView);

        TextView nickTextView = (TextView) helper.getView(R.id.tv_nickname);
        nickTextView.setText(item.getNickname());

        helper.setVisible(R.id.onTheline, item.getStatus() == 4);
        helper.setText(R.id.tvLocation, item.getLocation());
        // space collects the text shown in tvCity, and nn holds the age as text.
        String space = "";
        String nn = "";

        if (!TextUtils.isEmpty(item.getConstellation())) {
            space += item.getConstellation();
        }

        nn += item.getAge();
        // With an empty constellation and age 25 this gives "25岁"; with constellation "C" it gives
        // "C | 25岁".
        if (!TextUtils.isEmpty(nn)) {
            if (space.equals("")) {
                space += nn + "岁";
            } else {
                space += " | " + nn + "岁";
            }
        }

        if (!item.getCity().isEmpty()) {
            // The city always follows a separator, for example "C | 25岁 | City".
            space += " | " + item.getCity();
        }

        helper.setText(R.id.tvCity, space);

        ImageView ivType = (ImageView) helper.getView(R.id.ivType);
        // Visibility is reset first because a recycled badge may have been hidden by an earlier
        // row. The real-name check wins over the real-person check, and the badge is hidden only
        // when neither matches.
        ivType.setVisibility(View.VISIBLE);
        if (Constants.REAL_STATUS_IDAuthenticate.equals(item.getRealAuth())) {//实名
            ivType.setImageResource(R.mipmap.icon_persondetails_shiming_sel);
        } else if ("1".equals(item.getAuthenticate())) {//真人
            ivType.setImageResource(R.mipmap.icon_persondetails_zhenren_sel);
        } else {
            ivType.setVisibility(View.GONE);
        }
    }
}
