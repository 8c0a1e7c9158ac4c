/*
 * Binds the ten view fields of WithdrawApplyAccountActivity from its layout and routes clicks on
 * withdraw_tv to its withdraw method. unbind reverses both steps and may run only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class WithdrawApplyAccountActivity_ViewBinding implements Unbinder {
  private WithdrawApplyAccountActivity target;

  private View viewWithdraw;

  /**
   * Searches from the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public WithdrawApplyAccountActivity_ViewBinding(WithdrawApplyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawApplyAccountActivity_ViewBinding(final WithdrawApplyAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong class throws, with the quoted
    // field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", EditText.class);
    target.typeEdit = Utils.findRequiredViewAsType(source, R.id.type_edit, "field 'typeEdit'", EditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tvTip3, "field 'tvTip3'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tvTip4, "field 'tvTip4'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tvTip5, "field 'tvTip5'", TextView.class);
    // withdraw_tv has no activity field; it is kept in viewWithdraw only so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'withdraw'");
    viewWithdraw = view;
    // The debouncing listener drops taps that arrive before its re-enable step has run, so a quick
    // double tap opens a single confirm dialog.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawApplyAccountActivity target = this.target;
    // target also serves as the bound flag: nulling it first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.realNameEdit = null;
    target.typeEdit = null;
    target.numberEdit = null;
    target.idEdit = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;
    target.tvTip5 = null;

    // Clearing the listener drops the anonymous class that holds the activity.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
