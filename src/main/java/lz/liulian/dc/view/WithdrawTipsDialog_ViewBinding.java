/*
 * Butter Knife binding for WithdrawTipsDialog with no field bindings. It finds known_tv under the
 * dialog's decor view and sends debounced clicks to close(). unbind detaches that listener and may
 * be called once; later calls throw IllegalStateException.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class WithdrawTipsDialog_ViewBinding implements Unbinder {
  private WithdrawTipsDialog target;

  private View knownTvView;

  @UiThread
  public WithdrawTipsDialog_ViewBinding(WithdrawTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawTipsDialog_ViewBinding(final WithdrawTipsDialog target, View source) {
    this.target = target;

    View view;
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
    WithdrawTipsDialog target = this.target;
    // Clearing target first is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    knownTvView.setOnClickListener(null);
    knownTvView = null;
  }
}
