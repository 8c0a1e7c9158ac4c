/*
 * Connects BlacklistActivity's recycler view field to its layout view when the binding is created,
 * and clears it again in unbind.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    // Without an explicit root, the view is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
