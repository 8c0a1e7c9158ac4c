/*
 * Binds a GreetMemberListDialog: recyclerView comes from the root view, and the greet area and
 * close icon call greet() and close() through listeners that ignore rapid repeat taps. unbind()
 * clears the field and detaches both listeners, and only the first call succeeds.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class GreetMemberListDialog_ViewBinding implements Unbinder {
  private GreetMemberListDialog target;

  private View view7f090031;

  private View view7f090078;

  public GreetMemberListDialog_ViewBinding(GreetMemberListDialog target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public GreetMemberListDialog_ViewBinding(final GreetMemberListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.greet_rv, "field 'recyclerView'", RecyclerView.class);
    // A missing greet_layout or close_iv view throws during binding rather than leaving a tap
    // unhandled.
    view = Utils.findRequiredView(source, R.id.greet_layout, "method 'greet'");
    view7f090031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.greet();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'close'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    GreetMemberListDialog target = this.target;
    // target is nulled before the cleanup, so a repeated unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f090031.setOnClickListener(null);
    view7f090031 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
