/*
 * Binds withdrawal records in one of two modes chosen at construction. The status code is mapped
 * to a label, and status 3 gets a "+" sign instead of "-". Share mode shows the amount in yuan in
 * red and hides the points icon. Otherwise the row shows the record's integral value, with a
 * description built from a string resource.
 */
package lz.liulian.dc.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.bean.WithdrawRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.TimeUtils;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {
    /**
     * Fixed per adapter. Every row is shown in share mode or every row in points mode.
     */
    private boolean mIsByShare;
    public WithdrawAdapter(boolean isByShare) {
        super(R.layout.rv_item_withdraw);
        mIsByShare=isByShare;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawRecordBean item) {
        // Status codes outside 0–3 leave the label empty and keep the "-" sign.
        String itemStatus="";
        String label="-";
        //提现的状态 0：申请中 1：提现成功 2：申请已拒绝 3：已返回账户
        if(item.getStatus()==0){
            itemStatus="申请中";
        }else if(1==item.getStatus()){
            itemStatus="提现成功";
        }else if(2==item.getStatus()){
            itemStatus="申请已拒绝";
        }else if(3==item.getStatus()){
            label="+";
            itemStatus="已返回账户";
        }

        if(mIsByShare){
            holder.setText(R.id.desc_tv,"邀请提现（"+itemStatus+"）");
            // The icon is hidden only in share mode; no branch makes it visible again, so this
            // relies on every row in an adapter using the same mode.
            holder.setVisible(R.id.integral_iv,false);
        }else {
            holder.setText(R.id.desc_tv,getContext().getString(R.string.str_withdraw_status,item.getAmount(),itemStatus));
        }

        //创建时间
        holder.setText(R.id.create_time_tv,TimeUtils.timestampToStr(item.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));

        TextView amountTv = holder.getView(R.id.amount_tv);
        if(mIsByShare){
            // The red color is set only in share mode, and the other mode keeps the layout's
            // default color.
            amountTv.setTextColor(Color.parseColor("#F9381D"));
        }

        if(mIsByShare){
            // For example, status 3 with amount 50 gives "+50元", and status 1 gives "-50元".
            amountTv.setText(label+item.getAmount()+"元");
        }else {
            amountTv.setText(label+item.getIntegral());
        }
    }
}
