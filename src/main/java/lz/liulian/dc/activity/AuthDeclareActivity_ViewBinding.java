/*
 * Finds the confrim_tv view under a root view and forwards its clicks to
 * AuthDeclareActivity.confirm(). No view is stored in an activity field, so unbind() only detaches
 * that listener.
 */
package lz.liulian.dc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class AuthDeclareActivity_ViewBinding implements Unbinder {
  private AuthDeclareActivity target;

  private View view2131296567;

  public AuthDeclareActivity_ViewBinding(AuthDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthDeclareActivity_ViewBinding(final AuthDeclareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confrim_tv, "method 'confirm'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed because no activity fields are cleared; a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
