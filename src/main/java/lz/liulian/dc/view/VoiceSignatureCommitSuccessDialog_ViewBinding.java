/*
 * Butter Knife binding for VoiceSignatureCommitSuccessDialog. It only wires known_tv, found under
 * the dialog's decor view, to known() with a debounced click listener. unbind removes that
 * listener and throws IllegalStateException if called a second time.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VoiceSignatureCommitSuccessDialog_ViewBinding implements Unbinder {
  private VoiceSignatureCommitSuccessDialog target;

  private View knownTvView;

  @UiThread
  public VoiceSignatureCommitSuccessDialog_ViewBinding(
      VoiceSignatureCommitSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSignatureCommitSuccessDialog_ViewBinding(
      final VoiceSignatureCommitSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if known_tv is absent from the layout; the view is kept so unbind can detach its
    // listener.
    knownTvView = view = Utils.findRequiredView(source, R.id.known_tv, "method 'known'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.known();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSignatureCommitSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    knownTvView.setOnClickListener(null);
    knownTvView = null;
  }
}
