/*
 * Connects ForChatPricePopup's annotated fields and click handler to the inflated views. The
 * constructor looks up the picker and both buttons by id, stores them on the target, and routes
 * both buttons' clicks to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and listeners, and it may run only once.
 */
package lz.liulian.dc.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.PickerView;

public class ForChatPricePopup_ViewBinding implements Unbinder {
  private ForChatPricePopup target;

  private View viewCancel;

  private View viewOk;

  public ForChatPricePopup_ViewBinding(ForChatPricePopup target) {
    // The single-argument form looks up the views inside the popup itself, which is the form
    // ButterKnife.bind(this) reaches.
    this(target, target);
  }

  public ForChatPricePopup_ViewBinding(final ForChatPricePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from the layout, and the quoted field name
    // appears in the message.
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.picker_view, "field 'pickerView'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForChatPricePopup target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerView = null;
    target.tvCancel = null;
    target.tvOk = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
