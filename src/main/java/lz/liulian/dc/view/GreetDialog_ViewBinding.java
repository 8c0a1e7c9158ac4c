/*
 * Binds a GreetDialog's grid to recyclerView and routes taps on the greet area and the close icon
 * to greet() and close(), guarding each against rapid repeat taps. unbind() undoes this once,
 * clearing the field and both listeners, and throws if called again.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class GreetDialog_ViewBinding implements Unbinder {
  private GreetDialog target;

  private View view7f090031;

  private View view7f090078;

  public GreetDialog_ViewBinding(GreetDialog target) {
    // Searches the dialog's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GreetDialog_ViewBinding(final GreetDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no greet_rv view or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.greet_rv, "field 'recyclerView'", RecyclerView.class);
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
    GreetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners removes the views' references to the dialog.
    view7f090031.setOnClickListener(null);
    view7f090031 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
