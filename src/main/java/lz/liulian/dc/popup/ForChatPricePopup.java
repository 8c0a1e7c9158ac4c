/*
 * Shows a list of chat prices in a wheel picker inside a centered popup and reports the chosen
 * price. onCreate binds the views and fills the picker from the price beans. The picker's select
 * listener keeps mPrice current. The OK button dismisses the popup and then passes mPrice to the
 * registered listener, while Cancel only dismisses.
 */
package lz.liulian.dc.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.LivePriceBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.view.PickerView;

/**
 * description: 选择聊天价格弹框
 */
public class ForChatPricePopup extends CenterPopupView {
    @BindView(R.id.picker_view)
    PickerView pickerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private List<LivePriceBean> mLivePricelist;
    private OnOkListener mListener;
    /**
     * Starts null and stays null when the price list is null or empty, in which case OK passes
     * null to the listener.
     */
    private String mPrice;

    public ForChatPricePopup(Context context, List<LivePriceBean> livePricelist) {
        super(context);
        this.mLivePricelist = livePricelist;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        List<String> priceList = new ArrayList<>();
        // Index 0 sets the starting price, and each later bean marked selected overrides it, so
        // the last selected bean wins. For prices 10, 20 (selected) and 30 (selected), the picker
        // starts at index 2 and mPrice is 30.
        if (mLivePricelist != null) {
            int selIndex = 0;
            for (int i = 0; i < mLivePricelist.size(); i++) {
                LivePriceBean bean = mLivePricelist.get(i);
                priceList.add(String.valueOf(bean.getPrice()));
                if (bean.isSelected() || i == 0) {
                    mPrice = bean.getPrice();
                    selIndex = i;
                }
            }
            pickerView.setData(priceList);
            if (selIndex!=0) {
                pickerView.setSelected(selIndex);
            }
        }

        // The listener receives the displayed text, which is the price string, so mPrice always
        // holds what the picker shows.
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mPrice = text;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.for_chat_price_popup;
    }

    /**
     * dismiss runs before the callback, so the listener fires while the popup is already closing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                if (mListener != null) {
                    mListener.setOk(mPrice);
                }
                break;
        }
    }

    public void setOnOkListener(OnOkListener listener) {
        this.mListener = listener;
    }

    public interface OnOkListener {
        void setOk(String price);
    }
}
