/*
 * Looks up the required magic indicator and view pager views by id in the given root and assigns
 * them to the activity's fields; unbind later clears those fields.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecentVisitorActivity_ViewBinding implements Unbinder {

  private RecentVisitorActivity target;

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,
        "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
        ViewPager.class);
  }

  @Override
  public void unbind() {
    RecentVisitorActivity target = this.target;
    if (target == null) {
      // A second unbind call fails here because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
