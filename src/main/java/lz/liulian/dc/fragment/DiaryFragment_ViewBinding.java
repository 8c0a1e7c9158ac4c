/*
 * Connects DiaryFragment's magicIndicator and viewPager fields to the magic_indicator and
 * view_pager views of the source layout, and clears them on unbind.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiaryFragment_ViewBinding implements Unbinder {
  private DiaryFragment target;

  public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not of the expected type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiaryFragment target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
