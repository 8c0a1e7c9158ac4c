/*
 * Assigns the count and type text views of InviteBindingSuccessfulDialog and routes clicks on its
 * sure button to close. The button is kept in a field so unbind can remove its listener. unbind
 * clears the fields and throws if called twice.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class InviteBindingSuccessfulDialog_ViewBinding implements Unbinder {
  private InviteBindingSuccessfulDialog target;

  private View view7f090188;

  public InviteBindingSuccessfulDialog_ViewBinding(InviteBindingSuccessfulDialog target) {
    // Looks up views in the dialog's window decor view, so its layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteBindingSuccessfulDialog_ViewBinding(final InviteBindingSuccessfulDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'tvCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_sure_btn, "method 'close'");
    view7f090188 = view;
    // The debouncing listener filters rapid repeat taps before close runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    InviteBindingSuccessfulDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.tvCount = null;
    target.tvType = null;

    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
