/*
 * Shows one evaluation per row: avatar, nickname, and the entry's labels as coloured, disabled
 * chips inside a FlexboxLayout. convert clears the flexbox and then calls addTagList. addTagList
 * inflates one CheckBox per TagBean, using the Context passed to the constructor for inflation and
 * dp conversion.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bean.AnchorEvaluateBean;
import com.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.util.LabelColorUtils;

import java.util.List;
import java.util.Random;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideUtils;

public class AnchorEvaluateAdapter extends BaseQuickAdapter<AnchorEvaluateBean, BaseViewHolder> {

    /**
     * Context from the constructor, used to inflate chip views and convert dp to px.
     */
    private Context mContext;

    public AnchorEvaluateAdapter(Context context) {
        super(R.layout.rv_item_anchor_evaluate);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorEvaluateBean item) {
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);
        helper.setText(R.id.nickname_tv, item.getNickname());
        FlexboxLayout flexboxLayout = helper.getView(R.id.fexbox_layout);
        // Clearing first stops a recycled row from adding this item's chips after the previous
        // item's chips.
        flexboxLayout.removeAllViews();
        List<TagBean> tagList = item.getEvaluateLabelList();
        // A null or empty label list leaves the flexbox empty.
        if (null != tagList && !tagList.isEmpty()) {
            addTagList(flexboxLayout, tagList);
        }
    }

    private void addTagList(FlexboxLayout flexboxLayout, List<TagBean> tagList) {
        for (int i = 0; i < tagList.size(); i++) {
            TagBean tagBean = tagList.get(i);
            // The chip is inflated with no parent, so the params built below are what place it in
            // the flexbox.
            CheckBox cb = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.layout_tag_item_02, null);

            // Disabled so the chip only displays its label and does not toggle when tapped.
            cb.setEnabled(false);
            cb.setText(tagBean.getName());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DpPxConversion.dp2px(mContext, 11));
            String color = tagBean.getColor();
            // 没有颜色时随机取一个标签颜色
            if (TextUtils.isEmpty(color)) {
                int index = new Random().nextInt(LabelColorUtils.colors.length);
                // The random colour is written back into the TagBean. When the same bean is bound
                // again it keeps that colour instead of getting a new one on each scroll.
                tagBean.setColor(LabelColorUtils.colors[index]);
            }
            // Colours are stored as hex without the '#'. For example, "F78361" becomes "#F78361"
            // before Color.parseColor reads it.
            gradientDrawable.setColor(Color.parseColor("#" + tagBean.getColor()));
            cb.setBackground(gradientDrawable);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10dp right margin and a 5dp bottom margin space the chips along a line and between
            // wrapped lines.
            params.setMargins(0, 0, DpPxConversion.dp2px(mContext, 10), DpPxConversion.dp2px(mContext, 5));
            flexboxLayout.addView(cb, params);
        }
    }
}
