/*
 * Connects DynamicFragment's recyclerView and refreshLayout fields to their views, and sends
 * clicks on the ivReport view to jumpReport through a debouncing listener. The clicked view is
 * kept in a field so unbind can remove its listener and clear the fields.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View view2131296964;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if ivReport is missing, and its message names the method it would
    // call.
    view = Utils.findRequiredView(source, R.id.ivReport, "method 'jumpReport'");
    view2131296964 = view;
    // DebouncingOnClickListener swallows rapid repeated clicks, so a burst of taps does not run
    // jumpReport many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpReport();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment after unbind.
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
