/*
 * Lists greeting candidates in a three-column grid. On confirm it hands the comma-joined member
 * ids of the selected users to an OnGreetClickListener, or shows a toast when none are selected.
 * The close icon dismisses the dialog; touching outside does not.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.UserBean;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.GreetDialogAdapter;
import lz.liulian.dc.util.ToastUtils;

/**
 * 显示打招呼对象的dialog,确定和取消
 */
public class GreetDialog extends BaseDialog {

    @BindView(R.id.greet_rv)
    RecyclerView recyclerView;
    private GreetDialogAdapter greetDialogAdapter;

    public GreetDialog(Context context, List<UserBean> list) {
        super(context);
        setCanceledOnTouchOutside(false);
        greetDialogAdapter = new GreetDialogAdapter(context);
        greetDialogAdapter.setNewData(list);
        // recyclerView is used right after super(context), so the base dialog's constructor must
        // already have set the initContentView() layout and bound the views.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(greetDialogAdapter);
    }

    @OnClick(R.id.greet_layout)
    public void greet() {
        List<UserBean> list = greetDialogAdapter.getData();
        StringBuilder builder = new StringBuilder();
        if (!list.isEmpty()) {
            for (UserBean bean : list) {
                if (bean.isSelect()) {
                    builder.append(bean.getMemberId());
                    builder.append(",");
                }
            }
        }
        // Drops the trailing comma: selecting ids 12 and 34 builds "12,34," and leaves "12,34".
        if (!builder.toString().isEmpty()) {
            builder.deleteCharAt(builder.length() - 1);
        }

        String s = builder.toString();
        // Nothing selected, including an empty list, gives an empty string, so the listener is
        // never called without ids. The dialog stays open either way.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast("打招呼对象不能为空");
        } else {
            if (onGreetClickListener != null) {
                onGreetClickListener.greet(s);
            }
        }
    }

    @OnClick(R.id.close_iv)
    public void close() {
        dismiss();
    }

    private OnGreetClickListener onGreetClickListener;

    public interface OnGreetClickListener {
        void greet(String ids);
    }

    public void setOnGreetClickListener(OnGreetClickListener onGreetClickListener) {
        this.onGreetClickListener = onGreetClickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_greet;
    }
}
