/*
 * Shows one page of a gift list in a grid. Each adapter instance covers the slice starting at
 * curIndex * pageCount and holds up to eight gifts. Rows are sized to a quarter of the screen
 * width minus padding, and show the gift image, name and price. A checked gift switches to a
 * highlighted look with a large image and a give button. Clicking give reports the page-relative
 * position to the listener set through setOnGiveClickListener, and getItem maps that position back
 * into the list.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bean.GiftBean;
import com.bumptech.glide.Glide;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.SystemUtils;

public class GiftsItemAdapter extends BaseAdapter {

    //每页最多显示的礼物数量
    private int pageCount = 8;
    private LayoutInflater inflater;
    private List<GiftBean> list;
    /**
     * curIndex is the zero-based page this adapter shows. pageSize holds the width in pixels given
     * to every row, computed once in the constructor.
     */
    private int curIndex, pageSize;
    private Context mContext;
    private OnGiveClickListener onGiveClickListener;
    private ScaleAnimation scaleAnimation;
    private static final int MARGIN = 20;
    private static final int ITEM_PADDING = 6;

    public GiftsItemAdapter(Context context, List<GiftBean> list, int curIndex) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.curIndex = curIndex;
        this.mContext = context;
        // Four columns share the screen width after three item paddings and one margin. For
        // example, a 1080 px wide screen at density 3 gives (1080 - 18 * 3 - 60) / 4 = 241 px,
        // with integer division dropping the remainder.
        pageSize = (SystemUtils.getDeviceWh(context)[0] - DpPxConversion.dp2px(context, ITEM_PADDING) * 3 - DpPxConversion.dp2px(context, MARGIN)) / 4;
    }

    @Override
    public int getCount() {
        // If the list ends inside this page, only the remainder is counted; otherwise a full page
        // is. With 19 gifts, page 0 gives 8 (19 > 8) and page 2 gives 19 - 16 = 3.
        return list.size() <= (curIndex + 1) * pageCount ? list.size() - curIndex * pageCount : pageCount;
    }

    @Override
    public GiftBean getItem(int position) {
        // Adds the page offset to the grid position, so position 1 on page 2 reads list index 17.
        return list.get(position + curIndex * pageCount);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, using the same offset as getItem.
        return position + curIndex * pageCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its holder is kept in
        // the view tag for reuse.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.gift_grid_item,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        GiftBean giftBean=getItem(position);
        // The width is reset on every bind because a recycled row's params are reused.
        ViewGroup.LayoutParams params=holder.bgLayout.getLayoutParams();
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width=pageSize;
        holder.bgLayout.setLayoutParams(params);
        // Both images get the same picture; the checked state decides which one is visible.
        Glide.with(mContext).load(giftBean.getImagePath()).into(holder.imgGift);
        Glide.with(mContext).load(giftBean.getImagePath()).into(holder.imgGiftBig);
        holder.tvGiftCoin.setText(String.valueOf(giftBean.getPrice()));
        holder.tvGiftName.setText(giftBean.getName());
        // Each branch sets every toggled view, so a recycled row never keeps the previous gift's
        // state.
        if(giftBean.isChecked()){
            holder.bgLayout.setBackgroundResource(R.drawable.bg_gift_item_checked);
            holder.tvGiftName.setVisibility(View.GONE);
            holder.imgGift.setVisibility(View.GONE);
            holder.tvGive.setVisibility(View.VISIBLE);
            holder.imgGiftBig.setVisibility(View.VISIBLE);
        }else {
            holder.bgLayout.setBackgroundResource(R.color.transparent);
            holder.tvGiftName.setVisibility(View.VISIBLE);
            holder.imgGift.setVisibility(View.VISIBLE);
            holder.tvGive.setVisibility(View.GONE);
            holder.imgGiftBig.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so the captured position matches this row rather than
        // the view's earlier use.
        holder.tvGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGiveClickListener != null){
                    onGiveClickListener.giveClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * The generated binding class fills these fields by id.
     */
    class ViewHolder{
        @BindView(R.id.bg_layout)
        LinearLayout bgLayout;
        @BindView(R.id.gift_img)
        ImageView imgGift;
        @BindView(R.id.gift_img_big)
        ImageView imgGiftBig;
        @BindView(R.id.gift_name_tv)
        TextView tvGiftName;
        @BindView(R.id.gift_price_tv)
        TextView tvGiftCoin;
        @BindView(R.id.tv_give)
        TextView tvGive;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 添加赠送监听接口
     */
    public void setOnGiveClickListener(OnGiveClickListener listener){
        this.onGiveClickListener = listener;
    }

    /**
     * 赠送按钮监听接口
     */
    public interface OnGiveClickListener{
        void giveClick(int position);
    }
}
