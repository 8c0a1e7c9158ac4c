/*
 * Binds LllegalBanActivity's three TextViews and sends clicks on the back image to backPage, which
 * closes the page. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class LllegalBanActivity_ViewBinding implements Unbinder {
  private LllegalBanActivity target;

  private View backIvView;

  @UiThread
  public LllegalBanActivity_ViewBinding(LllegalBanActivity target) {
    // Searches the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LllegalBanActivity_ViewBinding(final LllegalBanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // back_iv is used only as a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backPage'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LllegalBanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsTitle = null;
    target.tvContentTitle = null;
    target.tvContent = null;

    // Detaching the listener drops its captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
