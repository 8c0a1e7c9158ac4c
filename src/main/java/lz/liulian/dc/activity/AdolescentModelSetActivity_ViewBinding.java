/*
 * Connects AdolescentModelSetActivity to its layout. The constructor looks up five views under a
 * root view, stores them in the activity's fields, and attaches click listeners that forward to
 * next() and close(); unbind() reverses this. Construction must come after the layout is inflated,
 * because every lookup is required. unbind() may run only once per instance, and it clears the
 * activity's fields and both listeners.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.PasswordView;
import lz.liulian.dc.view.TitleBar;

public class AdolescentModelSetActivity_ViewBinding implements Unbinder {
  private AdolescentModelSetActivity target;

  private View view2131297730;

  private View view2131297711;

  public AdolescentModelSetActivity_ViewBinding(AdolescentModelSetActivity target) {
    // The one-argument form roots the lookups at the window's decor view, so it works only after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AdolescentModelSetActivity_ViewBinding(final AdolescentModelSetActivity target,
      View source) {
    this.target = target;

    View view;
    // tvNext is both a field and a click target, so the same view is cast into the field and also
    // kept in view2131297730 for unbind().
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.lltipsView = Utils.findRequiredViewAsType(source, R.id.lltips, "field 'lltipsView'", LinearLayout.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputView'", LinearLayout.class);
    // tvClose has no field on the activity; it is kept here only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'close'");
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AdolescentModelSetActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.passwordView = null;
    target.titleBar = null;
    target.lltipsView = null;
    target.inputView = null;

    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
  }
}
