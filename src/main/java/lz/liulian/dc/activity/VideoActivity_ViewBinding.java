/*
 * Sets VideoActivity's title bar, refresh layout and pager fields from views found by id under a
 * root view, failing if one is missing or of the wrong type, and clears them in unbind.
 */
package lz.liulian.dc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuyue.tiktok.VerticalViewPager;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.smartRefreshLayout = null;
    target.mViewPager = null;
  }
}
