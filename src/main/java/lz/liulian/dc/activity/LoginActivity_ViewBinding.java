/*
 * Wires LoginActivity's views and click handlers to a given root view, and clears them again on
 * unbind. The constructor looks up each required view by id, throwing with a message that names
 * the field or method if the layout lacks it, and attaches debouncing click listeners that call
 * the activity's handler methods. The three clickable views are kept so unbind can detach their
 * listeners; unbind may run only once, since a second call throws.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.AutoPollRecyclerView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view7f090361;

  private View view7f090688;

  private View view7f0903fc;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before
   * binding.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'cbAgreement'", CheckBox.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", AutoPollRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", AutoPollRecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", AutoPollRecyclerView.class);
    target.cycleView = Utils.findRequiredViewAsType(source, R.id.cycleView, "field 'cycleView'", LinearLayout.class);
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mobile_login, "method 'loginByMobile'");
    view7f090361 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // starts mobile login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocal_tv, "method 'checkRegisterProtocal'");
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRegisterProtocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocal_tv, "method 'checkPrivacyProtocal'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPrivacyProtocal();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled on the first call, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgreement = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.cycleView = null;
    target.ivMobile = null;

    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
  }
}
