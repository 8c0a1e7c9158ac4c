/*
 * Butter Knife binding for WithdrawRulesDialog. It looks up tips1 and tips2 as TextViews under the
 * dialog's decor view and routes debounced clicks on known_tv to close(). unbind clears both
 * fields and the listener, and a repeated call throws IllegalStateException.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class WithdrawRulesDialog_ViewBinding implements Unbinder {
  private WithdrawRulesDialog target;

  private View knownTvView;

  @UiThread
  public WithdrawRulesDialog_ViewBinding(WithdrawRulesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRulesDialog_ViewBinding(final WithdrawRulesDialog target, View source) {
    this.target = target;

    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    View view;
    // The id known_tv is bound to close(); the view is kept so unbind can detach its listener.
    knownTvView = view = Utils.findRequiredView(source, R.id.known_tv, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRulesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips1 = null;
    target.tips2 = null;

    knownTvView.setOnClickListener(null);
    knownTvView = null;
  }
}
