/*
 * Connects WithdrawalActivity's annotated fields and its click handlers to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required, so a layout that lacks any listed id fails during binding.
 * Clicks go through DebouncingOnClickListener into tips, withdrawCash and showRulesDialog, and
 * unbind may run only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131297755;
    private View view2131297762;
    private View view2131298044;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        // Each lookup is type-checked, so every id must resolve to the declared class, for example
        // title_bar to TitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar,
                "field 'titleBar'", TitleBar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead,
                "field 'ivHead'", RoundedImageView.class);
        target.tvBalance1 = Utils.findRequiredViewAsType(source, R.id.tvBalance1,
                "field 'tvBalance1'", TextView.class);
        target.tvBalance2 = Utils.findRequiredViewAsType(source, R.id.tvBalance2,
                "field 'tvBalance2'", TextView.class);
        target.tvBalance3 = Utils.findRequiredViewAsType(source, R.id.tvBalance3,
                "field 'tvBalance3'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle,
                "field 'tvTitle'", TextView.class);


        view2131297755 = Utils.findRequiredView(source, R.id.tvTops2, "method 'tips'");
        // The debouncing listener ignores a click that comes too quickly after another, so a rapid
        // double tap calls the handler only once.
        view2131297755.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.tips();
            }
        });


        view2131297762 = Utils.findRequiredView(source, R.id.tvWithdrawCash,
                "method 'withdrawCash'");
        view2131297762.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.withdrawCash();
            }
        });

        view2131298044 = Utils.findRequiredView(source, R.id.withdraw_rule_tv, "method 'showRulesDialog'");
        view2131298044.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRulesDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before anything else makes a second unbind call throw instead of clearing
        // the fields twice.
        WithdrawalActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields and listeners drops this binding's hold on the views and on the
        // activity.
        target.titleBar = null;
        target.ivHead = null;
        target.tvBalance1 = null;
        target.tvBalance2 = null;
        target.tvBalance3 = null;
        target.tvTitle = null;

        view2131297755.setOnClickListener(null);
        view2131297755 = null;
        view2131297762.setOnClickListener(null);
        view2131297762 = null;
        view2131298044.setOnClickListener(null);
        view2131298044 = null;
    }
}
