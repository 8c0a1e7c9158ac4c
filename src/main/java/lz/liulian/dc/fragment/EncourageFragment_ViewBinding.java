/*
 * Connects EncourageFragment to its inflated layout. The constructor looks up four views by id
 * into the fragment's fields and wires the task-center view's click to taskCenter, and unbind
 * undoes all of it. Each lookup throws if the id is absent or the view has another type, so a
 * layout change fails as soon as the views are bound.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EncourageFragment_ViewBinding implements Unbinder {
  private EncourageFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f09052b;

  public EncourageFragment_ViewBinding(EncourageFragment target, View source) {
    this.target = target;

    View view;
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.task_center_tv, "method 'taskCenter'");
    view7f09052b = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are enabled again, so
    // a quick double tap starts TaskRewardActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taskCenter();
      }
    });
  }

  @Override
  public void unbind() {
    EncourageFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinAmount = null;
    target.tvType = null;
    target.magicIndicator = null;
    target.viewPager = null;

    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
  }
}
