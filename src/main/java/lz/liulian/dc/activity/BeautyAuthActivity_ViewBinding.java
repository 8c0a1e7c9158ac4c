/*
 * Connects BeautyAuthActivity to its layout. The constructor finds the identity, profile, mobile
 * and apply labels under a root view, stores each in the matching activity field, and forwards
 * their clicks to realPictureAuth(), perfectInfo(), bindMobile() and apply() in turn. Each view is
 * also kept in a private field so unbind() can detach its listener; unbind() then clears the four
 * activity fields and may run only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class BeautyAuthActivity_ViewBinding implements Unbinder {
  private BeautyAuthActivity target;

  /**
   * These four fields hold the same views as the activity fields, so their listeners can still be
   * removed after the activity fields are nulled.
   */
  private View view2131296878;

  private View view2131296915;

  private View view2131296438;

  private View view2131296387;

  public BeautyAuthActivity_ViewBinding(BeautyAuthActivity target) {
    // Roots the lookups at the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeautyAuthActivity_ViewBinding(final BeautyAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.identity_tv, "field 'tvIdentity' and method 'realPictureAuth'");
    target.tvIdentity = Utils.castView(view, R.id.identity_tv, "field 'tvIdentity'", TextView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.realPictureAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_perfect_status_tv, "field 'tvInfoPerfectStatus' and method 'perfectInfo'");
    target.tvInfoPerfectStatus = Utils.castView(view, R.id.info_perfect_status_tv, "field 'tvInfoPerfectStatus'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.perfectInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile_status_tv, "field 'tvMobileBindStatus' and method 'bindMobile'");
    target.tvMobileBindStatus = Utils.castView(view, R.id.bind_mobile_status_tv, "field 'tvMobileBindStatus'", TextView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'tvApply' and method 'apply'");
    target.tvApply = Utils.castView(view, R.id.apply_tv, "field 'tvApply'", TextView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    BeautyAuthActivity target = this.target;
    // A repeat call throws, since the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentity = null;
    target.tvInfoPerfectStatus = null;
    target.tvMobileBindStatus = null;
    target.tvApply = null;

    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
