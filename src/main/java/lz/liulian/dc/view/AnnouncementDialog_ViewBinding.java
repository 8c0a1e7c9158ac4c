/*
 * Fills the dialog's title, content and close-button fields from a view tree and routes debounced
 * clicks on the close button to agree. unbind nulls those fields and detaches the listener, and it
 * may be called only once.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class AnnouncementDialog_ViewBinding implements Unbinder {
  private AnnouncementDialog target;

  private View view7f090071;

  public AnnouncementDialog_ViewBinding(AnnouncementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementDialog_ViewBinding(final AnnouncementDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The close button is looked up once and serves both as the tvAgree field and as the click
    // target, so a view of the wrong type fails here with a message naming both.
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'tvAgree' and method 'agree'");
    target.tvAgree = Utils.castView(view, R.id.agree_tv, "field 'tvAgree'", TextView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the target's fields can still be cleared after the binding drops
    // its own.
    AnnouncementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;
    target.tvAgree = null;

    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
