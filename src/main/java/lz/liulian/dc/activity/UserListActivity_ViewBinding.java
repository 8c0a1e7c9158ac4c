package lz.liulian.dc.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Assigns UserListActivity's magicIndicator and viewPager from the layout, throwing if either id
 * is missing or has the wrong type. unbind nulls both fields, and it throws if it is called a
 * second time, since target is cleared on the first call.
 */
public class UserListActivity_ViewBinding implements Unbinder {
  private UserListActivity target;

  public UserListActivity_ViewBinding(UserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserListActivity_ViewBinding(UserListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
