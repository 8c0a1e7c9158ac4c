/*
 * Looks up RecentVisitorFragment's avatar, greeting, count and non-member views under a given root
 * and assigns them to its fields, without attaching any click handlers. unbind nulls those fields
 * and the stored target. It throws IllegalStateException if called a second time.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

public class RecentVisitorFragment_ViewBinding implements Unbinder {
  private RecentVisitorFragment target;

  public RecentVisitorFragment_ViewBinding(RecentVisitorFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class stops
    // binding with an exception.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
    target.tvGreet = Utils.findRequiredViewAsType(source, R.id.greet_tv, "field 'tvGreet'", TextView.class);
    target.tvVisitorAmount = Utils.findRequiredViewAsType(source, R.id.visitor_amount_tv, "field 'tvVisitorAmount'", TextView.class);
    target.llUnVip = Utils.findRequiredViewAsType(source, R.id.unvip_layout, "field 'llUnVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentVisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvGreet = null;
    target.tvVisitorAmount = null;
    target.llUnVip = null;
  }
}
