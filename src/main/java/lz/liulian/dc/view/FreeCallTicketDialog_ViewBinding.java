/*
 * Wires a FreeCallTicketDialog to its layout. The constructor stores the text view in tvContent
 * and routes taps on the confirm view to confirm(). unbind() later clears both, and it may run
 * only once because it nulls target.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class FreeCallTicketDialog_ViewBinding implements Unbinder {
  private FreeCallTicketDialog target;

  private View view7f0902a0;

  public FreeCallTicketDialog_ViewBinding(FreeCallTicketDialog target) {
    // Uses the dialog window's decor view as the root to search, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreeCallTicketDialog_ViewBinding(final FreeCallTicketDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    FreeCallTicketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
