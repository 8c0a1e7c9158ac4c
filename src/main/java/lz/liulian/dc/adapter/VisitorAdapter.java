/*
 * Binds a visitor entry into rv_item_visitor: avatar, nickname, a "·"-joined profile line, and the
 * visit time. The profile line is built step by step from constellation, age, city (or a fixed
 * fallback text) and height.
 */
package lz.liulian.dc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bean.UserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

public class VisitorAdapter extends BaseQuickAdapter<UserListBean, BaseViewHolder> {


    public VisitorAdapter() {
        super(R.layout.rv_item_visitor);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean item) {

        RoundedImageView headIv = helper.getView(R.id.head_iv);
        GlideUtils.loadAvatar(item.getPhoto(), headIv);


        //昵称
        TextView tvNickName=helper.getView(R.id.tv_nickname);
        tvNickName.setText(item.getNickname());

        // Built in order: constellation, age with "岁", city, height with "cm". For example,
        // constellation "Leo", age 25, city "Beijing" and height 170 give "Leo·25岁·Beijing·170cm".
        String a="";
        //判断星座
        if(!TextUtils.isEmpty(item.getConstellation())){
            a=a+""+item.getConstellation();
        }

        //判断年龄
        String age=""+item.getAge();
        if(!TextUtils.isEmpty(age)){
            // The separator is left out only when no constellation came before the age.
            if(a.equals("")){
                a=a+age+"岁";
            }else
            {
                a=a+"·"+age+"岁";
            }
        }

        //判断城市
            if(item.getCity()!=null&&!TextUtils.isEmpty(item.getCity())){
                a=a+"·"+item.getCity();
        }else
            {
                a=a+"·"+"火星";
            }
        //身高
        if(item.getHeight()!=0){
            a=a+"·"+item.getHeight()+"cm";

        }
        helper.setText(R.id.tv_age_and_city, a);


        //时间
        TextView tvSignature=helper.getView(R.id.tv_signature);
        // A zero create time hides the view and clears its text, so a recycled row does not keep
        // an old time.
        if(item.getCreateTime()!=0){
            tvSignature.setVisibility(View.VISIBLE);
            String time = TimeUtils.getTime(item.getCreateTime(), "MM月dd日 HH:mm");
            tvSignature.setText(time);
        }else{
            tvSignature.setVisibility(View.GONE);
            tvSignature.setText("");
        }


    }

}
