/*
 * Binds the image field and the refresh click handler of IntroduceMyselfExampleActivity to views
 * in its layout, and undoes both in unbind. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set when it runs.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

public class IntroduceMyselfExampleActivity_ViewBinding implements Unbinder {
  private IntroduceMyselfExampleActivity target;

  /**
   * Kept only so unbind can take the click listener off the refresh view.
   */
  private View refreshTvView;

  @UiThread
  public IntroduceMyselfExampleActivity_ViewBinding(IntroduceMyselfExampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceMyselfExampleActivity_ViewBinding(final IntroduceMyselfExampleActivity target,
      View source) {
    this.target = target;

    target.ivExample = Utils.findRequiredViewAsType(source, R.id.example_iv, "field 'ivExample'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh_tv, "method 'refresh'");
    refreshTvView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous one
    // has been handled, so a fast double tap advances the image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceMyselfExampleActivity target = this.target;
    // Makes unbind one-shot: the first call nulls target, and any later call throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExample = null;

    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
  }
}
