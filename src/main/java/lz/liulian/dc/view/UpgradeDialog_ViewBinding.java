package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;

    /**
     * Binds against the window's decor view, so the window must exist when this runs.
     */
    public UpgradeDialog_ViewBinding(UpgradeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpgradeDialog_ViewBinding(UpgradeDialog target, View source) {
        this.target = target;

        target.upgradeContentTv = Utils.findRequiredViewAsType(source, R.id.upgrade_content_tv, "field 'upgradeContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UpgradeDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view reference held by the dialog.
        target.upgradeContentTv = null;
    }
}
