/*
 * Connects VideoCallActivity to its layout. The constructor looks up six views by id into the
 * activity's fields and wires the cancel button to cancelCall, and unbind undoes both. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View cancelCallTv;

  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all seven ids.
   */
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.avatar_bg_iv, "field 'ivAvatarBg'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.dot_text_tv, "field 'tvDot'", TextView.class);
    target.tvCalling = Utils.findRequiredViewAsType(source, R.id.calling_tv, "field 'tvCalling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_call_tv, "method 'cancelCall'");
    // Kept so unbind can detach the listener later.
    cancelCallTv = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, on top of
    // the 2000 ms guard inside cancelCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCall();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarBg = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvTips = null;
    target.tvDot = null;
    target.tvCalling = null;

    cancelCallTv.setOnClickListener(null);
    cancelCallTv = null;
  }
}
