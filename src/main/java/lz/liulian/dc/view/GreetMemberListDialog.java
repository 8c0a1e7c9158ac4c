/*
 * Shows the chosen greeting members in a three-column grid. The confirm area only notifies an
 * OnGreetClickListener and passes no ids, while the close icon dismisses the dialog. Touching
 * outside does not close it.
 */
package lz.liulian.dc.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.UserBean;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.GreetDialogAdapter;

/**
 * 查看打招呼对象
 */
public class GreetMemberListDialog extends BaseDialog {
    @BindView(R.id.greet_rv)
    RecyclerView recyclerView;
    private GreetDialogAdapter greetDialogAdapter;

    public GreetMemberListDialog(Context context, List<UserBean> list) {
        super(context);
        setCanceledOnTouchOutside(false);
        greetDialogAdapter = new GreetDialogAdapter(context);
        greetDialogAdapter.setNewData(list);
        // Views are used right after super(context), so the base dialog must have set the
        // initContentView() layout and bound recyclerView by then.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(greetDialogAdapter);
    }

    @OnClick(R.id.greet_layout)
    public void greet() {
        if (onGreetClickListener != null) {
            // The dialog is not dismissed here, so the listener decides what follows.
            onGreetClickListener.greet();
        }
    }

    @OnClick(R.id.close_iv)
    public void close() {
        dismiss();
    }

    private OnGreetClickListener onGreetClickListener;

    public interface OnGreetClickListener {
        void greet();
    }

    public void setOnGreetClickListener(OnGreetClickListener onGreetClickListener) {
        this.onGreetClickListener = onGreetClickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_greet_member_list;
    }
}
