/*
 * Connects AuthCenterActivity to its layout. It finds the two status labels under a root view,
 * stores them in the activity's fields, and routes their clicks to applyRealAuth() and
 * beautyAuth(); unbind() clears both fields and both listeners and may be called only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class AuthCenterActivity_ViewBinding implements Unbinder {
  private AuthCenterActivity target;

  private View view2131297298;

  private View view2131296432;

  public AuthCenterActivity_ViewBinding(AuthCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AuthCenterActivity_ViewBinding(final AuthCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error thrown
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.real_auth_status_tv, "field 'tvRealAuthStatus' and method 'applyRealAuth'");
    target.tvRealAuthStatus = Utils.castView(view, R.id.real_auth_status_tv, "field 'tvRealAuthStatus'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyRealAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_auth_status_tv, "field 'tvBeautyAuthStatus' and method 'beautyAuth'");
    target.tvBeautyAuthStatus = Utils.castView(view, R.id.beauty_auth_status_tv, "field 'tvBeautyAuthStatus'", TextView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beautyAuth();
      }
    });
  }

  @Override
  public void unbind() {
    AuthCenterActivity target = this.target;
    // Copying target to a local first lets its fields be cleared after this.target has been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealAuthStatus = null;
    target.tvBeautyAuthStatus = null;

    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
