/*
 * Binds a GiftsDialog to its layout. The constructor fills the dialog's six view fields from the
 * root view and makes the charge and send views call charge() and sendGift(). unbind() reverses
 * this once, nulling the fields and removing both click listeners; a second call throws.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class GiftsDialog_ViewBinding implements Unbinder {
  private GiftsDialog target;

  private View view7f0902f9;

  private View view7f090244;

  public GiftsDialog_ViewBinding(GiftsDialog target) {
    // Searches the window's decor view, so the dialog's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiftsDialog_ViewBinding(final GiftsDialog target, View source) {
    this.target = target;

    View view;
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.gold_num_tv, "field 'tvGoldNum'", TextView.class);
    // Looked up once as a plain View so the same view can be both cast into tvCharge and given the
    // click handler.
    view = Utils.findRequiredView(source, R.id.charge_tv, "field 'tvCharge' and method 'charge'");
    target.tvCharge = Utils.castView(view, R.id.charge_tv, "field 'tvCharge'", TextView.class);
    view7f0902f9 = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a fast double press
    // does not call charge() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charge();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'tvSend' and method 'sendGift'");
    target.tvSend = Utils.castView(view, R.id.send_tv, "field 'tvSend'", TextView.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendGift();
      }
    });
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'llIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftsDialog target = this.target;
    // Clearing target first makes a second unbind() fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.viewPager = null;
    target.tvGoldNum = null;
    target.tvCharge = null;
    target.tvSend = null;
    target.llIndicator = null;

    // Removing the listeners drops the views' references back to the dialog.
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
