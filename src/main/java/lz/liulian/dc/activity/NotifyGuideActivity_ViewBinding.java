/*
 * Binds NotifyGuideActivity's four brand TextViews to the views with matching ids, and sets them
 * back to null in unbind. A missing id or a view of the wrong class makes findRequiredViewAsType
 * throw during binding.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class NotifyGuideActivity_ViewBinding implements Unbinder {

    private NotifyGuideActivity target;

    public NotifyGuideActivity_ViewBinding(NotifyGuideActivity target) {
        // Uses the activity window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public NotifyGuideActivity_ViewBinding(NotifyGuideActivity target, View source) {
        this.target = target;

        target.tvVivo = Utils.findRequiredViewAsType(source, R.id.tvVivo, "field 'tvVivo'", TextView.class);
        target.tvOppo = Utils.findRequiredViewAsType(source, R.id.tvOppo, "field 'tvOppo'", TextView.class);
        target.tvXiaomi = Utils.findRequiredViewAsType(source, R.id.tvXiaomi, "field 'tvXiaomi'", TextView.class);
        target.tvHuawei = Utils.findRequiredViewAsType(source, R.id.tvHuawei, "field 'tvHuawei'", TextView.class);
    }

    @Override
    public void unbind() {
        NotifyGuideActivity target = this.target;
        // unbind can run only once; a second call throws IllegalStateException because target has
        // already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVivo = null;
        target.tvOppo = null;
        target.tvXiaomi = null;
        target.tvHuawei = null;
    }
}
