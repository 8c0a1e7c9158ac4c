/*
 * Bottom sheet that shows any list of items on a PickerView and returns the chosen object. setData
 * turns each item into a label, passes the labels to the wheel and keeps the items. The wheel
 * reports the picked label back, which is mapped to an index into the same list, and confirm
 * passes the item at that index to the callback.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;

/**
 * 单项选择: a wheel of items (tags by name, anything else by its text). "确定" dismisses the dialog
 * and hands the item under the wheel's centre to the callback.
 */
public class MySelectDialog extends BaseDialog {

    private final TextView tvTitle;
    private final PickerView pickerView;
    private List<?> items;
    /**
     * Labels that match items index for index.
     */
    private final List<String> texts = new ArrayList<>();
    private int selectPosition;
    private OnItemSelectCallback callback;

    public MySelectDialog(Context context) {
        super(context, R.style.bottom_in_dialog);
        tvTitle = findViewById(R.id.title_tv);
        pickerView = findViewById(R.id.picker_view);
        // indexOf returns the first match, so among duplicate labels the first item wins; a label
        // that is not found (-1) falls back to 0.
        pickerView.setOnSelectListener(text -> selectPosition = Math.max(texts.indexOf(text), 0));
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            // With no data or a null list, confirm dismisses without calling back.
            if (callback != null && items != null && selectPosition < items.size()) {
                callback.onItemSelect(items.get(selectPosition));
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_my_select;
    }

    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * @param position the item shown first; out of range falls back to the first item
     */
    public void setData(List<?> list, int position) {
        items = list;
        texts.clear();
        if (list != null) {
            for (Object item : list) {
                texts.add(item instanceof TagBean ? ((TagBean) item).getName() : String.valueOf(item));
            }
        }
        // For three items, position 5 or -1 gives 0, and position 2 stays 2.
        selectPosition = position >= 0 && position < texts.size() ? position : 0;
        // The wheel's setData resets its selection to the first item, so setSelected has to come
        // after it.
        pickerView.setData(texts);
        pickerView.setSelected(selectPosition);
    }

    public void setCallback(OnItemSelectCallback callback) {
        this.callback = callback;
    }

    public interface OnItemSelectCallback {
        void onItemSelect(Object item);
    }
}
