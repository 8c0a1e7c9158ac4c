/*
 * Connects RealPictureAuthActivity's annotated fields and click methods to its layout, in the form
 * ButterKnife uses. The constructor looks up each required view by id, casts it where a type is
 * given and assigns it to the activity. It then attaches debounced click listeners that call
 * selectAvatar and auth. unbind reverses this and may run only once per binding.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class RealPictureAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RealPictureAuthActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f09067f;

  private View view7f090096;

  @UiThread
  public RealPictureAuthActivity_ViewBinding(RealPictureAuthActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealPictureAuthActivity_ViewBinding(final RealPictureAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing from the layout, and the text passed here names
    // the field or method in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.row1 = Utils.findRequiredView(source, R.id.row1, "field 'row1'");
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.row2 = Utils.findRequiredView(source, R.id.row2, "field 'row2'");
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.row3 = Utils.findRequiredView(source, R.id.row3, "field 'row3'");
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_avatar_tv, "method 'selectAvatar'");
    view7f09067f = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a quick
    // double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_tv, "method 'auth'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPictureAuthActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.authLayout = null;
    target.ivAvatar = null;
    target.layout1 = null;
    target.view1 = null;
    target.textView1 = null;
    target.row1 = null;
    target.layout2 = null;
    target.view2 = null;
    target.textView2 = null;
    target.row2 = null;
    target.layout3 = null;
    target.view3 = null;
    target.textView3 = null;
    target.row3 = null;
    target.layout4 = null;
    target.view4 = null;
    target.textView4 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f09067f.setOnClickListener(null);
    view7f09067f = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
