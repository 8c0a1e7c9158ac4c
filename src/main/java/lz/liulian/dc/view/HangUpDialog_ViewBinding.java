/*
 * Finds the tips text view under the dialog's decor view, or a given source view, and assigns it
 * to tvTips. unbind clears the field and throws if it is called a second time.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class HangUpDialog_ViewBinding implements Unbinder {
  private HangUpDialog target;

  public HangUpDialog_ViewBinding(HangUpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HangUpDialog_ViewBinding(HangUpDialog target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    HangUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
