/*
 * Binds BalanceFragment's coin text and recycler view by resource id and wires the help icon and
 * the charge-record label to showHelp and chargeRecord through debouncing click listeners. The two
 * clickable views are kept in fields so that unbind can remove their listeners. Calling unbind a
 * second time throws, because target is cleared on the first call.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  private View view7f090256;

  private View view7f0900f5;

  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.charge_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One local is reused for each clickable view, and each is copied to its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'showHelp'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_record_tv, "method 'chargeRecord'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chargeRecord();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinAmount = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which point
    // back to target.
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
