/*
 * Butter Knife binding for UpgradeDialog: it binds the description text and the cancel image into
 * the dialog's fields and routes clicks on that image to dialogCancel. unbind reverses both steps,
 * clearing the fields and removing the click listener from the view kept in viewCancel.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;

    private View viewCancel;

    public UpgradeDialog_ViewBinding(UpgradeDialog target) {
        // The one-argument form searches the dialog window's decor view, so the window must exist
        // when binding.
        this(target, target.getWindow().getDecorView());
    }

    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
        this.target = target;

        View view;
        target.upgradeContentTv = Utils.findRequiredViewAsType(source, R.id.upgrade_content_tv, "field 'upgradeContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.versionchecklib_version_dialog_cancel, "field 'versionchecklibVersionDialogCancel' and method 'dialogCancel'");
        target.versionchecklibVersionDialogCancel = Utils.castView(view, R.id.versionchecklib_version_dialog_cancel, "field 'versionchecklibVersionDialogCancel'", ImageView.class);
        viewCancel = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it is re-enabled on
        // the main thread, so a quick double tap calls dialogCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dialogCancel();
            }
        });
    }

    @Override
    public void unbind() {
        UpgradeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upgradeContentTv = null;
        target.versionchecklibVersionDialogCancel = null;

        // The view is kept only so its listener can be removed here; a second unbind throws before
        // reaching this line.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
