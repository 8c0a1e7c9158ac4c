/*
 * Connects UserListFragment's recyclerView and refreshLayout fields to views in the inflated
 * layout, and releases them on unbind. The constructor looks up each view by id and type, and the
 * lookup fails if a view is missing. unbind nulls both fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

public class UserListFragment_ViewBinding implements Unbinder {
  private UserListFragment target;

  @UiThread
  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
