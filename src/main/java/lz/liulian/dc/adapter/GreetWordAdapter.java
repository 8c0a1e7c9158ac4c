/*
 * Renders greeting phrases whose layout depends on a status string. A rejected phrase shows an add
 * prompt on a dark background. A phrase under review shows a review label and no delete button.
 * Any other status shows a numbered phrase with a delete button.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.AccostBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;

public class GreetWordAdapter extends BaseQuickAdapter<AccostBean, BaseViewHolder> {
    public GreetWordAdapter() {
        super(R.layout.rv_item_greet_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccostBean item) {

        RelativeLayout greetL = helper.getView(R.id.greetL);
        // Defaults are set first on every bind because rows are recycled and the status branches
        // override only part of them.
        greetL.setBackgroundResource(R.drawable.solid_33bf55ed_corner_12_bg);

        TextView tvGreet = helper.getView(R.id.tvGreet);
        TextView addGreet = helper.getView(R.id.addGreet);
        TextView tvReview = helper.getView(R.id.tvReview);
        addGreet.setVisibility(View.GONE);
        tvGreet.setVisibility(View.VISIBLE);
        tvReview.setVisibility(View.GONE);
        ImageView delect = helper.findView(R.id.delect);
        // Status is compared as a string, so a null status throws. For "2" the phrase text is
        // still set, but only the add prompt is shown.
        if (item.getStatus().equals("2" )){
            //2审核未通过
            tvGreet.setVisibility(View.GONE);
            delect.setVisibility(View.GONE);
            addGreet.setVisibility(View.VISIBLE);
            tvGreet.setText(item.getContent());
            greetL.setBackgroundResource(R.drawable.solid_2c2c2c_corner_12_bg);
        }else if (item.getStatus().equals("0" )){
            //关闭删除按钮
            delect.setVisibility(View.GONE);
            tvReview.setVisibility(View.VISIBLE);
            // Numbering comes from the row position plus one, so the third row is labeled 3.
            tvGreet.setText("招呼语"+ (helper.getLayoutPosition()+1)+":  "+item.getContent());
        }else {
            delect.setVisibility(View.VISIBLE);
            tvGreet.setText("招呼语"+ (helper.getLayoutPosition()+1)+":  "+item.getContent());
        }
    }
}
