/*
 * Connects VideoCallReceiveActivity to its layout. The constructor looks up six display views by
 * id into the activity's fields and wires the refuse and agree buttons to refuseCallRequest and
 * agreeCallRequest. unbind reverses both. The one-argument constructor searches from the window's
 * decor view, so the content view must already be set.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VideoCallReceiveActivity_ViewBinding implements Unbinder {
  private VideoCallReceiveActivity target;

  /**
   * Button references are kept so unbind can detach their listeners.
   */
  private View refuseTv;

  private View agreeTv;

  public VideoCallReceiveActivity_ViewBinding(VideoCallReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when an id is missing or the view has another type, so the layout needs all
   * eight ids.
   */
  public VideoCallReceiveActivity_ViewBinding(final VideoCallReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.avatar_bg_iv, "field 'ivAvatarBg'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.dot_text_tv, "field 'tvDot'", TextView.class);
    target.tvCalling = Utils.findRequiredViewAsType(source, R.id.calling_tv, "field 'tvCalling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse_tv, "method 'refuseCallRequest'");
    refuseTv = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables;
    // refuseCallRequest adds its own 2000 ms guard except for imType "28".
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuseCallRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'agreeCallRequest'");
    agreeTv = view;
    // agreeCallRequest checks its 2000 ms guard only inside the permission success callback, so
    // this debounce is the only guard before the permission request starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeCallRequest();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallReceiveActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarBg = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvTips = null;
    target.tvDot = null;
    target.tvCalling = null;

    // Listeners are detached so the buttons no longer hold references to the activity.
    refuseTv.setOnClickListener(null);
    refuseTv = null;
    agreeTv.setOnClickListener(null);
    agreeTv = null;
  }
}
