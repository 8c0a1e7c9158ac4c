/*
 * Wires a GreetRuleDialog's check box field and its confirm and close click handlers to views
 * found under a source view, and undoes that wiring in unbind. The two clickable views are kept in
 * fields so unbind can detach their listeners; unbind may run once, and a second call throws.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class GreetRuleDialog_ViewBinding implements Unbinder {
  private GreetRuleDialog target;

  private View view7f090136;

  private View view7f090128;

  public GreetRuleDialog_ViewBinding(GreetRuleDialog target) {
    // Searches the dialog's window decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GreetRuleDialog_ViewBinding(final GreetRuleDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
    view7f090136 = view;
    // The debouncing listener filters rapid repeat taps before calling the dialog's confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    GreetRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.checkBox = null;

    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
