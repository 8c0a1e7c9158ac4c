/*
 * Lists status options (TagBean), each with a SwitchButton that mirrors the item's checked flag.
 * Turning a switch on reports its adapter position through MyClickListener.onOnlineMoodSet. The
 * adapter only reads the checked flags, so a new choice appears only after the data is updated and
 * rebound.
 */
package lz.liulian.dc.adapter;

import com.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.view.SwitchButton;

/**
 * 当前用户在线状态适配器
 */

public class OnlineStatusAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    private MyClickListener myClickListener;

    public OnlineStatusAdapter() {
        super(R.layout.rv_item_online_status);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.name_tv, item.getName());

        SwitchButton switchButton = helper.getView(R.id.switch_btn);
        switchButton.setChecked(item.isChecked());
        // Passes the inverse of checked to setClickEnable, so the checked entry's switch gets
        // click-enable false and the others get true.
        switchButton.setClickEnable(!item.isChecked());
        switchButton.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isCheck) {
                if (myClickListener != null) {
                    // Only changes to on are reported; turning a switch off does nothing. The
                    // position is taken when the event fires.
                    if (isCheck) {
                        myClickListener.onOnlineMoodSet(helper.getAdapterPosition());
                    }
                }

            }
        });

    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void onOnlineMoodSet(int index);
    }
}
