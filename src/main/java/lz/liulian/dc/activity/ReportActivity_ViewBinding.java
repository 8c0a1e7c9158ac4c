/*
 * Connects ReportActivity's title bar, text box, counter, photo grid and submit button to the
 * matching required views, and routes clicks on the submit button to submit(). unbind nulls those
 * fields and detaches the click listener.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class ReportActivity_ViewBinding implements Unbinder {

  private ReportActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view7f0905d0;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no root passed, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvInputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount_tv, "field 'tvInputAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f0905d0 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
    // which keeps a fast double tap from calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Since target is nulled below, a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.editText = null;
    target.tvInputAmount = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
  }
}
