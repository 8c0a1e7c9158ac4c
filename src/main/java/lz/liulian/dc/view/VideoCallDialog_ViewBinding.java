/*
 * Butter Knife binding for VideoCallDialog. The constructor finds the six annotated views under
 * the dialog's decor view and casts each to its declared type. It also wires the two clickable
 * areas to video() and voice() through debouncing listeners. unbind clears the dialog's fields and
 * both listeners, and a second call throws IllegalStateException.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VideoCallDialog_ViewBinding implements Unbinder {
  private VideoCallDialog target;

  private View clickVideoView;

  private View clickVoiceView;

  @UiThread
  public VideoCallDialog_ViewBinding(VideoCallDialog target) {
    // With no explicit source, views are searched under the dialog window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallDialog_ViewBinding(final VideoCallDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.videoDescribe = Utils.findRequiredViewAsType(source, R.id.videoDescribe, "field 'videoDescribe'", TextView.class);
    target.voiceDescribe = Utils.findRequiredViewAsType(source, R.id.voiceDescribe, "field 'voiceDescribe'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    View view;
    // The view is kept so unbind can detach its listener; DebouncingOnClickListener ignores a
    // click that arrives right after another, so a double tap runs video() once.
    clickVideoView = view = Utils.findRequiredView(source, R.id.click_video, "method 'video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    clickVoiceView = view = Utils.findRequiredView(source, R.id.click_voice, "method 'voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallDialog target = this.target;
    // Clearing target first is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoDescribe = null;
    target.voiceDescribe = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;

    clickVideoView.setOnClickListener(null);
    clickVideoView = null;
    clickVoiceView.setOnClickListener(null);
    clickVoiceView = null;
  }
}
