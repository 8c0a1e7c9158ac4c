/*
 * Butter Knife binding for WithdrawCashRuleDialog. It finds check_box as a CheckBox under the
 * dialog's decor view and routes debounced clicks on confirm_tv to confirm(). unbind clears the
 * checkbox field and the listener, once only.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class WithdrawCashRuleDialog_ViewBinding implements Unbinder {
  private WithdrawCashRuleDialog target;

  private View confirmTvView;

  @UiThread
  public WithdrawCashRuleDialog_ViewBinding(WithdrawCashRuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashRuleDialog_ViewBinding(final WithdrawCashRuleDialog target, View source) {
    this.target = target;

    // confirm() reads this field, so a missing check_box id or a view of another type throws here
    // rather than on click.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    View view;
    confirmTvView = view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
