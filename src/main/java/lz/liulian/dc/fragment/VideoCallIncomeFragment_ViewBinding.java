/*
 * Connects VideoCallIncomeFragment's smartRefreshLayout and recyclerView fields to views in the
 * inflated layout, and releases them again. The constructor looks up each view by id and type, and
 * the lookup fails if a view is missing. unbind nulls both fields and the stored target, so
 * calling it twice throws IllegalStateException.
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

public class VideoCallIncomeFragment_ViewBinding implements Unbinder {
  private VideoCallIncomeFragment target;

  @UiThread
  public VideoCallIncomeFragment_ViewBinding(VideoCallIncomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
