/*
 * Endless scrolling over a list of drawable resource ids. The adapter reports Integer.MAX_VALUE
 * items and maps each position back into the data by modulo, so the same images repeat forever. A
 * constructor flag rotates every image by 180°.
 */
package lz.liulian.dc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

/**
 * 描述：无限循环列表adapter
 */

public class CycleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Set only through the constructor, so every row from one adapter shares the same rotation.
     */
    private boolean isRotation = false;

    public CycleAdapter(boolean isRotation) {
        super(R.layout.rv_item_cycle);
        this.isRotation = isRotation;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        RoundedImageView iv = helper.getView(R.id.imageView);
        iv.setImageResource(item);
        if (isRotation) {
            iv.setRotation(180f);
        }
    }

    /**
     * 返回一个极大值，实现循环滚动
     */
    @Override
    public int getItemCount() {
        // The huge count lets the list scroll without reaching an end, while getItem folds each
        // position back into real data.
        return Integer.MAX_VALUE;
    }

    @Override
    public Integer getItem(int position) {
        // With four images, position 10 maps to index 10 % 4 = 2.
        position = position % getData().size();
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {

        //取余
        position = position % (getHeaderLayoutCount() + getData().size() <= 0 ? 1 : getHeaderLayoutCount() + getData().size());
        return super.getItemViewType(position);

    }
}
