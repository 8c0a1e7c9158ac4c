/*
 * Binds PayDialog's views and clicks through ButterKnife. The constructor looks up the radio
 * group, the agreement checkbox and the Alipay button into the dialog's fields, and attaches
 * debounced click handlers that call payBtn and agreement. unbind reverses all of it. The two
 * clickable views are kept in fields so their listeners can be removed later.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View view7f0c00bb;

  private View view7f0c00d6;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Uses the dialog window's decor view as the search root, so the content layout must already
    // be on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type, so a layout
    // that drops one of these views fails here at bind time.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'radioGroup'", RadioGroup.class);
    target.checkBoxAgreement = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'checkBoxAgreement'", CheckBox.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'radioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'payBtn'");
    view7f0c00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'agreement'");
    view7f0c00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // Unbinding twice throws; nulling target right after the check marks this binder as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.checkBoxAgreement = null;
    target.radioButton = null;

    view7f0c00bb.setOnClickListener(null);
    view7f0c00bb = null;
    view7f0c00d6.setOnClickListener(null);
    view7f0c00d6 = null;
  }
}
