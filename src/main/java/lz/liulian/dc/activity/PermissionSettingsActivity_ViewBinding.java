/*
 * Routes clicks on six rows of the PermissionSettingsActivity layout to the activity's handler
 * method of the matching name. No views are stored on the activity; each row is held here only so
 * unbind can remove its listener later. Binding fails at once if any row's id is missing from the
 * layout, and unbind may be called just once per binding.
 */
package lz.liulian.dc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class PermissionSettingsActivity_ViewBinding implements Unbinder {
  private PermissionSettingsActivity target;

  private View noticeTvView;
  private View suspensionWindowTvView;
  private View locationTvView;
  private View batteryTvView;
  private View notifyguideTvView;
  private View backgroundTvView;

  public PermissionSettingsActivity_ViewBinding(PermissionSettingsActivity target) {
    // Rows are searched under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSettingsActivity_ViewBinding(final PermissionSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Rows are looked up only by id; the description string names the handler in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.notice_tv, "method 'notice'");
    noticeTvView = view;
    // Debouncing drops a repeat tap before the first is handled, so a settings screen is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice();
      }
    });
    view = Utils.findRequiredView(source, R.id.suspension_window_tv, "method 'suspensionWindow'");
    suspensionWindowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suspensionWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_tv, "method 'location'");
    locationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_tv, "method 'battery'");
    batteryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.battery();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifyguide_tv, "method 'notifyguide'");
    notifyguideTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyguide();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_tv, "method 'background'");
    backgroundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.background();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionSettingsActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the check above catch any later call.
    this.target = null;

    // Every stored row is non-null here, since the constructor either assigns all six or throws
    // before returning.
    noticeTvView.setOnClickListener(null);
    noticeTvView = null;
    suspensionWindowTvView.setOnClickListener(null);
    suspensionWindowTvView = null;
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    batteryTvView.setOnClickListener(null);
    batteryTvView = null;
    notifyguideTvView.setOnClickListener(null);
    notifyguideTvView = null;
    backgroundTvView.setOnClickListener(null);
    backgroundTvView = null;
  }
}
