/*
 * Butter Knife binding for VideoMeetDialog. It finds ivFree as an ImageView under the dialog's
 * decor view. Debounced clicks on tvSure go to sure(), and those on ivClose go to close(). unbind
 * clears ivFree and both listeners and may run once; a later call throws IllegalStateException.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VideoMeetDialog_ViewBinding implements Unbinder {
  private VideoMeetDialog target;

  private View tvSureView;

  private View ivCloseView;

  @UiThread
  public VideoMeetDialog_ViewBinding(VideoMeetDialog target) {
    // Searches under the window decor view by default, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMeetDialog_ViewBinding(final VideoMeetDialog target, View source) {
    this.target = target;

    target.ivFree = Utils.findRequiredViewAsType(source, R.id.ivFree, "field 'ivFree'", ImageView.class);
    View view;
    // Each clicked view is kept in a field so unbind can remove its listener later.
    tvSureView = view = Utils.findRequiredView(source, R.id.tvSure, "method 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    ivCloseView = view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMeetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFree = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
