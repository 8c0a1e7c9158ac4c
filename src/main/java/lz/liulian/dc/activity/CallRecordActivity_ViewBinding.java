/*
 * Finds CallRecordActivity's refresh layout and list by id and assigns them to its fields; unbind
 * sets those fields back to null.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

/**
 * Binds the call record list and its refresh layout. unbind may run once only.
 */
public class CallRecordActivity_ViewBinding implements Unbinder {
  private CallRecordActivity target;

  public CallRecordActivity_ViewBinding(CallRecordActivity target) {
    // With no root given, the activity's decor view is searched, so both views must be inside its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CallRecordActivity_ViewBinding(CallRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
