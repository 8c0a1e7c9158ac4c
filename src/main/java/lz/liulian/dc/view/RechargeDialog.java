/*
 * Bottom sheet for a quick top-up. The constructor picks the starting item, a three-column grid
 * shows the items, taps move the selection, and each payment button dismisses the dialog and
 * passes the selected item to the listener. selectItem and the beans' select flags are changed
 * together on every tap.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.ChargeItemBean;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.VideoChargeItemAdapter;

/**
 * 快捷充值: pick a charge item, then pay by Alipay or WeChat. The first item starts selected unless
 * one already is. Paying or closing dismisses the dialog and tells the listener.
 */
public class RechargeDialog extends BaseDialog {

    private final VideoChargeItemAdapter adapter = new VideoChargeItemAdapter();
    private ChargeItemBean selectItem;
    private OnClickListener listener;

    /**
     * @param list non-empty; its beans' select flags follow the taps
     */
    public RechargeDialog(Context context, List<ChargeItemBean> list) {
        super(context, R.style.bottom_in_dialog);
        // If several beans arrive flagged, the last one becomes selectItem, and the others keep
        // their flags until the first tap clears them.
        for (ChargeItemBean item : list) {
            if (item.isSelect()) {
                selectItem = item;
            }
        }
        if (selectItem == null) {
            selectItem = list.get(0);
            selectItem.setSelect(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Clearing every flag before setting the tapped one leaves exactly one bean flagged;
            // notifyDataSetChanged redraws all items because two of them change.
            for (ChargeItemBean item : adapter.getData()) {
                item.setSelect(false);
            }
            selectItem = adapter.getItem(position);
            selectItem.setSelect(true);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.zfb_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // selectItem is set by the constructor, so paying without any grid tap sends the
                // starting item.
                listener.zfb(selectItem);
            }
        });
        findViewById(R.id.wx_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.wx(selectItem);
            }
        });
        findViewById(R.id.close_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_recharge;
    }

    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setConfirmClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void zfb(ChargeItemBean chargeItemBean);

        void wx(ChargeItemBean chargeItemBean);

        void cancel();
    }
}
