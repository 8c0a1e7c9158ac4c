/*
 * Connects PerfectInfomationActivity to its layout by finding the confirm button, both gender
 * images and both gender labels, storing them in the activity's fields, and routing clicks on the
 * button and images to commitInfo, male and femalele. The clickable views are also kept here so
 * unbind can detach their listeners while clearing the activity's fields.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

public class PerfectInfomationActivity_ViewBinding implements Unbinder {
  private PerfectInfomationActivity target;

  private View tvConfirmView;
  private View ivMaleView;
  private View ivFeMaleView;

  public PerfectInfomationActivity_ViewBinding(PerfectInfomationActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfomationActivity_ViewBinding(final PerfectInfomationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'tvConfirm' and method 'commitInfo'");
    target.tvConfirm = Utils.castView(view, R.id.confirm_tv, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a repeat click before the first is handled, so a double tap
    // cannot open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMale, "field 'ivMale' and method 'male'");
    target.ivMale = Utils.castView(view, R.id.ivMale, "field 'ivMale'", RoundedImageView.class);
    ivMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.male();
      }
    });
    // The labels only change colour, so they are bound without a click listener.
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFeMale, "field 'ivFeMale' and method 'femalele'");
    target.ivFeMale = Utils.castView(view, R.id.ivFeMale, "field 'ivFeMale'", RoundedImageView.class);
    ivFeMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femalele();
      }
    });
    target.tvFeMale = Utils.findRequiredViewAsType(source, R.id.tvFeMale, "field 'tvFeMale'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectInfomationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.ivMale = null;
    target.tvMale = null;
    target.ivFeMale = null;
    target.tvFeMale = null;

    // Removing listeners drops each anonymous handler's reference to the activity that the views
    // would otherwise keep.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivMaleView.setOnClickListener(null);
    ivMaleView = null;
    ivFeMaleView.setOnClickListener(null);
    ivFeMaleView = null;
  }
}
