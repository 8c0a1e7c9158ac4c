/*
 * Binds PrivacyProtocalDialog's agree button. The constructor locates it under the dialog window's
 * decor view, or under a given root, and attaches a debounced click handler that calls agree.
 * unbind detaches the handler and clears both references.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class PrivacyProtocalDialog_ViewBinding implements Unbinder {
  private PrivacyProtocalDialog target;

  private View view7f0c00a2;

  @UiThread
  public PrivacyProtocalDialog_ViewBinding(PrivacyProtocalDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyProtocalDialog_ViewBinding(final PrivacyProtocalDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks agree_tv, so the missing view is reported when binding rather
    // than on click.
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'agree'");
    view7f0c00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0c00a2.setOnClickListener(null);
    view7f0c00a2 = null;
  }
}
