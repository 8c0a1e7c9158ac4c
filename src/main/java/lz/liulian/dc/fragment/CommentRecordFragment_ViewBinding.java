/*
 * Connects CommentRecordFragment's two view fields to the recycler_view and refresh_layout views
 * of the source layout, and clears them again on unbind.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

public class CommentRecordFragment_ViewBinding implements Unbinder {
  private CommentRecordFragment target;

  public CommentRecordFragment_ViewBinding(CommentRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and its message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentRecordFragment target = this.target;
    // unbind may run only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
