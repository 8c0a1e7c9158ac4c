/*
 * Fills FavoriteListActivity's refresh layout and recycler view fields from its layout and clears
 * them again on unbind.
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

public class FavoriteListActivity_ViewBinding implements Unbinder {
  private FavoriteListActivity target;

  @UiThread
  public FavoriteListActivity_ViewBinding(FavoriteListActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteListActivity_ViewBinding(FavoriteListActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present and the view to be of the declared type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
