/*
 * Finds the self_help_iv and artificial_iv views under a root view and sends their clicks to
 * selfHelp() and artificial(). Neither view is stored in an activity field, so unbind() only
 * detaches and forgets the two listeners.
 */
package lz.liulian.dc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class AuthTypeActivity_ViewBinding implements Unbinder {
  private AuthTypeActivity target;

  private View view2131297434;

  private View view2131296390;

  public AuthTypeActivity_ViewBinding(AuthTypeActivity target) {
    // The content view must be set first, since both lookups are required and throw when a view is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  public AuthTypeActivity_ViewBinding(final AuthTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.self_help_iv, "method 'selfHelp'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selfHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.artificial_iv, "method 'artificial'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.artificial();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
