/*
 * Binds MyselfDynamicActivity's three view fields to the views with matching ids, and clears them
 * in unbind. findRequiredViewAsType throws when an id is missing or a view has a different class,
 * so a layout without one of these views fails at binding time.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.EmptyView;

public class MyselfDynamicActivity_ViewBinding implements Unbinder {

    private MyselfDynamicActivity target;

    public MyselfDynamicActivity_ViewBinding(MyselfDynamicActivity target) {
        // Searches the activity window's decor view; the other constructor accepts any root view.
        this(target, target.getWindow().getDecorView());
    }

    public MyselfDynamicActivity_ViewBinding(MyselfDynamicActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        MyselfDynamicActivity target = this.target;
        // unbind works once: after the first call target is null, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
