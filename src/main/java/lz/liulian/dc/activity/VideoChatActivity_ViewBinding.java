/*
 * Binds the views of the video chat screen into fields of the activity by resource id and wires
 * six click handlers, then releases all of it in unbind. The constructor looks up each view under
 * the given source root, and Utils fails when a required view is absent or of the wrong type. Each
 * clickable view is also kept in a field of its own so that unbind can later detach its listener.
 * unbind must run once after construction: it nulls the target first, so a second call throws.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.trtc.TRTCVideoLayout;

public class VideoChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private VideoChatActivity target;

  /**
   * Each of the six view fields here keeps one clickable view so unbind can clear the listener the
   * constructor gave it.
   */
  private View view7f0900e5;

  private View view7f0900df;

  private View view7f090511;

  private View view7f090512;

  private View view7f090115;

  private View view7f090223;

  @UiThread
  public VideoChatActivity_ViewBinding(VideoChatActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChatActivity_ViewBinding(final VideoChatActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.mLocalPreviewView = Utils.findRequiredViewAsType(source, R.id.local_video_preview, "field 'mLocalPreviewView'", TRTCVideoLayout.class);
    target.mRemoteVideoView = Utils.findRequiredViewAsType(source, R.id.remote_video, "field 'mRemoteVideoView'", TRTCVideoLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'rvMessage'", RecyclerView.class);
    target.ivTargetAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivTargetAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickname'", TextView.class);
    // For a clickable view the lookup and the cast are split so the same View reference both fills
    // the typed field and receives the listener; the description names field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.cancel_call_tv, "field 'tvCancelCall' and method 'closeRoom'");
    target.tvCancelCall = Utils.castView(view, R.id.cancel_call_tv, "field 'tvCancelCall'", TextView.class);
    view7f0900e5 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not call
    // closeRoom twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRoom();
      }
    });
    target.tvCallDuration = Utils.findRequiredViewAsType(source, R.id.call_duration_tv, "field 'tvCallDuration'", TextView.class);
    target.tiyanTips = Utils.findRequiredViewAsType(source, R.id.tv_tiyan_tips, "field 'tiyanTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera_close_iv, "field 'tvCloseCamera' and method 'closeCamera'");
    target.tvCloseCamera = Utils.castView(view, R.id.camera_close_iv, "field 'tvCloseCamera'", ImageView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCamera();
      }
    });
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_camera_iv, "field 'ivSwitchCamera' and method 'switchCamera'");
    target.ivSwitchCamera = Utils.castView(view, R.id.switch_camera_iv, "field 'ivSwitchCamera'", ImageView.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_microphone_iv, "field 'ivSwitchMicrophone' and method 'switchMicrophone'");
    target.ivSwitchMicrophone = Utils.castView(view, R.id.switch_microphone_iv, "field 'ivSwitchMicrophone'", ImageView.class);
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMicrophone();
      }
    });
    target.tvSwitchMicrophone = Utils.findRequiredViewAsType(source, R.id.tv_switch_microphone, "field 'tvSwitchMicrophone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhiSvga, "field 'chongzhiSvga' and method 'chongzhi'");
    target.chongzhiSvga = Utils.castView(view, R.id.chongzhiSvga, "field 'chongzhiSvga'", SVGAImageView.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_send_iv, "field 'ivGiftSend' and method 'sendGift'");
    target.ivGiftSend = Utils.castView(view, R.id.gift_send_iv, "field 'ivGiftSend'", ImageView.class);
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
    // rootView is bound as a plain View with no cast, separate from rootLayout above.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatActivity target = this.target;
    // The target is captured locally before the field is cleared, and a null field means unbind
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree.
    target.rootLayout = null;
    target.mLocalPreviewView = null;
    target.mRemoteVideoView = null;
    target.rvMessage = null;
    target.ivTargetAvatar = null;
    target.tvNickname = null;
    target.tvCancelCall = null;
    target.tvCallDuration = null;
    target.tiyanTips = null;
    target.tvCloseCamera = null;
    target.tvClose = null;
    target.bottomLayout = null;
    target.ivSwitchCamera = null;
    target.ivSwitchMicrophone = null;
    target.tvSwitchMicrophone = null;
    target.chongzhiSvga = null;
    target.ivGiftSend = null;
    target.rootView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity and would otherwise keep it reachable from the view.
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
