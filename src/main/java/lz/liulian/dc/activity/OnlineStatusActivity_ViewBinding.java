/*
 * Binds OnlineStatusActivity's RecyclerView field to the view with id online_status_rv and clears
 * it in unbind. findRequiredViewAsType throws if that id is missing or is not a RecyclerView, and
 * a second unbind throws IllegalStateException.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class OnlineStatusActivity_ViewBinding implements Unbinder {

    private OnlineStatusActivity target;

    public OnlineStatusActivity_ViewBinding(OnlineStatusActivity target) {
        // Searches the activity window's decor view for the list.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineStatusActivity_ViewBinding(OnlineStatusActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.online_status_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnlineStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
