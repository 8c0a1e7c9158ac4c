/*
 * Connects the dialog's two buttons to its confirm and finsh methods. It looks each button up in a
 * view tree and attaches a debouncing click listener, keeping each button so that unbind can
 * detach its listener and drop every reference.
 */
package lz.liulian.dc.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class AdolescentModelDialog_ViewBinding implements Unbinder {
  private AdolescentModelDialog target;

  private View view7f090136;

  private View view7f0901f8;

  public AdolescentModelDialog_ViewBinding(AdolescentModelDialog target) {
    // Without an explicit root, the dialog window's decor view is searched, so the dialog's
    // content view must already be set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public AdolescentModelDialog_ViewBinding(final AdolescentModelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_tv, "method 'finsh'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finsh();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws here instead of failing on the view fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
