/*
 * Binds NotifyStepsActivity's title bar and its two images to the views with matching ids, and
 * clears them in unbind. findRequiredViewAsType throws when an id is missing or the class does not
 * match.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class NotifyStepsActivity_ViewBinding implements Unbinder {

    private NotifyStepsActivity target;

    public NotifyStepsActivity_ViewBinding(NotifyStepsActivity target) {
        // Looks the views up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NotifyStepsActivity_ViewBinding(NotifyStepsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotifyStepsActivity target = this.target;
        // A second unbind call throws IllegalStateException, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.image = null;
        target.image2 = null;
    }
}
