/*
 * Shows the report reasons from the given list in a dialog anchored to the bottom of the screen.
 * Tapping a row closes the dialog and passes that row's name to the listener set through
 * setMyClickListener; the cancel text only closes it.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.ReportAdapter;

/**
 * 举报原因: a tapped reason dismisses the dialog and hands its name to the listener.
 */
public class ReportDialog extends BaseDialog {

    private MyClickListener listener;

    public ReportDialog(Context context, List<TagBean> itemList) {
        super(context, R.style.bottom_in_dialog);
        ReportAdapter adapter = new ReportAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setList(itemList);
        // The position indexes the adapter's list, which is itemList. The dialog is dismissed
        // whether or not a listener is set, and the listener field is read at tap time, so it may
        // be set any time before the tap.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            if (listener != null) {
                listener.report(adapter.getItem(position).getName());
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_report;
    }

    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public interface MyClickListener {
        void report(String desc);
    }
}
