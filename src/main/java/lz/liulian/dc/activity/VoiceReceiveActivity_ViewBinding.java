/*
 * Uses the ButterKnife library to connect VoiceReceiveActivity's annotated views and click methods
 * to the inflated layout. The constructor looks up each required view by id into the activity's
 * fields and wires the refuse and agree views to their handler methods. unbind undoes this and may
 * be called only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VoiceReceiveActivity_ViewBinding implements Unbinder {
  private VoiceReceiveActivity target;

  private View refuseView;

  private View agreeView;

  public VoiceReceiveActivity_ViewBinding(VoiceReceiveActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceReceiveActivity_ViewBinding(final VoiceReceiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or has another type.
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.avatar_bg_iv, "field 'ivAvatarBg'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.dot_text_tv, "field 'tvDot'", TextView.class);
    target.tvCalling = Utils.findRequiredViewAsType(source, R.id.calling_tv, "field 'tvCalling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse_tv, "method 'refuseCallRequest'");
    refuseView = view;
    // The debouncing listener drops repeated rapid clicks before refuseCallRequest applies its own
    // 2000 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refuseCallRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'agreeCallRequest'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreeCallRequest();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceReceiveActivity target = this.target;
    // A second unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarBg = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvTips = null;
    target.tvDot = null;
    target.tvCalling = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
