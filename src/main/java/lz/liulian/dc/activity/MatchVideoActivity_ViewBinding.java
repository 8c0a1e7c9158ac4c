/*
 * Connects the activity's annotated fields and click methods to views. Each field is looked up by
 * id in a root view and cast to its declared type, and the audio and stop views get debounced
 * click listeners that call audio() and stop(). unbind() reverses this by nulling the fields and
 * listeners, so the activity no longer holds its views.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.view.bubble.BubbleLayout;

import org.libpag.PAGView;

/**
 * Holds the target until unbind; a null target marks the bindings as already cleared.
 */
public class MatchVideoActivity_ViewBinding implements Unbinder {
  private MatchVideoActivity target;

  private View audioIvView;
  private View stopTvView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MatchVideoActivity_ViewBinding(MatchVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchVideoActivity_ViewBinding(final MatchVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type; the description
    // string names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.audio_iv, "field 'ivAudio' and method 'audio'");
    target.ivAudio = Utils.castView(view, R.id.audio_iv, "field 'ivAudio'", ImageView.class);
    audioIvView = view;
    // Debounced against rapid repeat taps, so one burst toggles the sound only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audio();
      }
    });
    target.blBubble = Utils.findRequiredViewAsType(source, R.id.blBubble, "field 'blBubble'", BubbleLayout.class);
    target.tvCountdownTime = Utils.findRequiredViewAsType(source, R.id.countdown_time_tv, "field 'tvCountdownTime'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'ivLeft'", RoundedImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", RoundedImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successLayout'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'tvCount'", TextView.class);
    target.aixinda = Utils.findRequiredViewAsType(source, R.id.aixinda, "field 'aixinda'", PAGView.class);
    target.aixinxiao = Utils.findRequiredViewAsType(source, R.id.aixinxiao, "field 'aixinxiao'", PAGView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // stop_tv needs only a click handler, so its view is kept just to clear the listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.stop_tv, "method 'stop'");
    stopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
  }

  @Override
  public void unbind() {
    MatchVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudio = null;
    target.blBubble = null;
    target.tvCountdownTime = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivHead = null;
    target.successLayout = null;
    target.tvCount = null;
    target.aixinda = null;
    target.aixinxiao = null;
    target.tvType = null;

    audioIvView.setOnClickListener(null);
    audioIvView = null;
    stopTvView.setOnClickListener(null);
    stopTvView = null;
  }
}
