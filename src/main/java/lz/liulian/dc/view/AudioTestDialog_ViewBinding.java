/*
 * Connects the dialog's play icon and duration label fields, and its three tap targets (the
 * cancel, sure and test-layout views), to the matching dialog methods through debouncing click
 * listeners. It holds each clickable view so that unbind can detach it. unbind clears the target's
 * fields and listeners, and throws if the binding was already cleared.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class AudioTestDialog_ViewBinding implements Unbinder {
  private AudioTestDialog target;

  private View view7f0900e7;

  private View view7f090503;

  private View view7f090532;

  public AudioTestDialog_ViewBinding(AudioTestDialog target) {
    // Searches the dialog window's decor view, so the layout must be set before this binding is
    // made; a missing view fails with a message naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  public AudioTestDialog_ViewBinding(final AudioTestDialog target, View source) {
    this.target = target;

    View view;
    target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'voicePlay'", ImageView.class);
    target.voiceDuration = Utils.findRequiredViewAsType(source, R.id.voice_duration, "field 'voiceDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through the dialog's overridden cancel, so playback stops and the listener's cancel
        // runs as well.
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'sure'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.testLayout, "method 'voicePlay'");
    view7f090532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voicePlay();
      }
    });
  }

  @Override
  public void unbind() {
    AudioTestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voicePlay = null;
    target.voiceDuration = null;

    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
  }
}
