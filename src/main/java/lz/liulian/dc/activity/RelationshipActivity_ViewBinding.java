/*
 * Wires RelationshipActivity's magic indicator and view pager fields from the required views in
 * the given root, and nulls them again when unbind is called.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RelationshipActivity_ViewBinding implements Unbinder {

  private RelationshipActivity target;

  public RelationshipActivity_ViewBinding(RelationshipActivity target) {
    // Searches the activity window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  public RelationshipActivity_ViewBinding(RelationshipActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,
        "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
        ViewPager.class);
  }

  @Override
  public void unbind() {
    RelationshipActivity target = this.target;
    // Target is set to null on the first unbind, so calling unbind again throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
