/*
 * Binds the fragment's refresh layout and vertical pager fields by id from the inflated view, and
 * clears them again on unbind.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuyue.tiktok.VerticalViewPager;

import lz.liulian.dc.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the fragment holds no views after unbind.
    target.smartRefreshLayout = null;
    target.mViewPager = null;
  }
}
