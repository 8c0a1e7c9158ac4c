/*
 * Binds the views of WithdrawApplyActivity from a root view into its fields and attaches click
 * listeners that forward to its handler methods; unbind() undoes both. Views that need a field and
 * a handler are looked up once, and that one reference is used for both jobs. Views that only need
 * a handler are kept in private fields of this class, so that unbind() can remove their listeners
 * later.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class WithdrawApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private WithdrawApplyActivity target;

  /**
   * Each clickable view is held here so unbind() can detach its listener; some of these (ivKefu,
   * tvBinding, tvAmount4-6) have no field on the activity.
   */
  private View tvBankView;
  private View tvAliView;
  private View tvAmount1View;
  private View tvAmount2View;
  private View tvAmount3View;
  private View ivKefuView;
  private View tvBindingView;
  private View tvAmount4View;
  private View tvAmount5View;
  private View tvAmount6View;

  public WithdrawApplyActivity_ViewBinding(WithdrawApplyActivity target) {
    // With no root given, lookups run against the window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawApplyActivity_ViewBinding(final WithdrawApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.totalSumTv = Utils.findRequiredViewAsType(source, R.id.sum_total_tv, "field 'totalSumTv'", TextView.class);
    View view;
    // The description names both the field and the method because this single view supplies the
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvBank, "field 'tvBank' and method 'bank'");
    target.tvBank = Utils.castView(view, R.id.tvBank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, which
    // stops a double tap from running bank() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAli, "field 'tvAli' and method 'ali'");
    target.tvAli = Utils.castView(view, R.id.tvAli, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ali();
      }
    });
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.tvBindingTips = Utils.findRequiredViewAsType(source, R.id.tvBindingTips, "field 'tvBindingTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAmount1, "field 'tvAmount1' and method 'tvAmount1'");
    target.tvAmount1 = Utils.castView(view, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    tvAmount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAmount1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmount2, "field 'tvAmount2' and method 'tvAmount2'");
    target.tvAmount2 = Utils.castView(view, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    tvAmount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAmount2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmount3, "field 'tvAmount3' and method 'tvAmount3'");
    target.tvAmount3 = Utils.castView(view, R.id.tvAmount3, "field 'tvAmount3'", TextView.class);
    tvAmount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAmount3();
      }
    });
    // spacing is bound as a plain View because the activity only changes its visibility.
    target.spacing = Utils.findRequiredView(source, R.id.spacing, "field 'spacing'");
    // No activity field is set here; the view is kept only for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.ivKefu, "method 'kefu'");
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBinding, "method 'bindingInfo'");
    tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmount4, "method 'tvAmount4'");
    tvAmount4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAmount4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmount5, "method 'tvAmount5'");
    tvAmount5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAmount5();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmount6, "method 'tvAmount6'");
    tvAmount6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAmount6();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawApplyActivity target = this.target;
    // A second call throws instead of silently passing over the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields makes later view access after unbind fail fast with a
    // NullPointerException.
    target.titleBar = null;
    target.totalSumTv = null;
    target.tvBank = null;
    target.tvAli = null;
    target.amountView = null;
    target.emptyView = null;
    target.tvBindingTips = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvAmount3 = null;
    target.spacing = null;

    // Removing the listeners breaks their reference back to the activity through target, then the
    // held views are released.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvAmount1View.setOnClickListener(null);
    tvAmount1View = null;
    tvAmount2View.setOnClickListener(null);
    tvAmount2View = null;
    tvAmount3View.setOnClickListener(null);
    tvAmount3View = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
    tvAmount4View.setOnClickListener(null);
    tvAmount4View = null;
    tvAmount5View.setOnClickListener(null);
    tvAmount5View = null;
    tvAmount6View.setOnClickListener(null);
    tvAmount6View = null;
  }
}
