/*
 * Binds NearbyFragment's list, refresh container and no-permission layout to views found under a
 * given root, and forwards taps on the open-location-permission text to openLocatePermission. That
 * text view has no field in the fragment; it is held here only so unbind can remove its listener.
 * unbind clears the target first, so a second call throws IllegalStateException, and then nulls
 * each bound field.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  private View viewOpenLocatePermission;

  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    target.noPermissonLayout = Utils.findRequiredViewAsType(source, R.id.no_locate_permission_layout, "field 'noPermissonLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up as required, so a layout without this id fails when binding rather
    // than on a click.
    view = Utils.findRequiredView(source, R.id.open_locate_permission_tv, "method 'openLocatePermission'");
    viewOpenLocatePermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLocatePermission();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPermissonLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewOpenLocatePermission.setOnClickListener(null);
    viewOpenLocatePermission = null;
  }
}
