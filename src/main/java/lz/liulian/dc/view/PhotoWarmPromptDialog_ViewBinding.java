/*
 * Binds PhotoWarmPromptDialog's known button. The constructor finds it under the given root, which
 * defaults to the dialog window's decor view, and attaches a debounced click handler that calls
 * known. unbind removes that handler and drops both references; calling it a second time throws
 * IllegalStateException.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class PhotoWarmPromptDialog_ViewBinding implements Unbinder {
  private PhotoWarmPromptDialog target;

  private View view7f0c0240;

  @UiThread
  public PhotoWarmPromptDialog_ViewBinding(PhotoWarmPromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoWarmPromptDialog_ViewBinding(final PhotoWarmPromptDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no known_tv, so a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.known_tv, "method 'known'");
    view7f0c0240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.known();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0c0240.setOnClickListener(null);
    view7f0c0240 = null;
  }
}
