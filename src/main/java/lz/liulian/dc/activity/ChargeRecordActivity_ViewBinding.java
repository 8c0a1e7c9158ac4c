/*
 * Binds the views of a ChargeRecordActivity into its fields. The constructor looks each view up by
 * id under a root view and stores it in the activity, and unbind clears those fields. One binder
 * serves one activity, and calling unbind a second time throws.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class ChargeRecordActivity_ViewBinding implements Unbinder {
    private ChargeRecordActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChargeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
