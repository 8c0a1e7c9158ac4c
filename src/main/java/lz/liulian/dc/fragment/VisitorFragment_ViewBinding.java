/*
 * Fills the fragment's refresh layout and recycler view from the given root view and clears both
 * on unbind. Each lookup requires a view with that id and of the named type. unbind empties its
 * stored target before clearing the fields, so a second call finds null and throws
 * IllegalStateException.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

/**
 * Binds the visitor list and its refresh layout. unbind may run once only.
 */
public class VisitorFragment_ViewBinding implements Unbinder {
  private VisitorFragment target;

  public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
