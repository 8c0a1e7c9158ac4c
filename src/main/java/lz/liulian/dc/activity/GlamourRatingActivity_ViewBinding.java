/*
 * Assigns each of GlamourRatingActivity's eight bound view fields from its layout and clears all
 * of them on unbind.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

public class GlamourRatingActivity_ViewBinding implements Unbinder {
  private GlamourRatingActivity target;

  @UiThread
  public GlamourRatingActivity_ViewBinding(GlamourRatingActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlamourRatingActivity_ViewBinding(GlamourRatingActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present and the view to match the declared type, such as
    // RoundedImageView for the avatar.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.tvCharmValue = Utils.findRequiredViewAsType(source, R.id.tvCharmValue, "field 'tvCharmValue'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.nextLevel, "field 'nextLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlamourRatingActivity target = this.target;
    // Unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still held
    // elsewhere.
    target.ivAvatar = null;
    target.nickname_tv = null;
    target.tvCharmValue = null;
    target.tvLevel = null;
    target.tvMin = null;
    target.tvMax = null;
    target.progressBar = null;
    target.nextLevel = null;
  }
}
