/*
 * Connects BillDetailActivity's refresh layout and list fields to the views in its layout. The
 * views are looked up by id when the binding is created, and unbind clears them again.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, and the quoted field name appears in
    // the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
