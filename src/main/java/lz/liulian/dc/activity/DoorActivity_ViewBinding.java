/*
 * Binds DoorActivity's price text, join layout and video view by id in the ButterKnife pattern,
 * and the constructor throws if any of them is missing or has another type. The one-argument
 * constructor uses the window's decor view as the search root. unbind nulls the fields once and
 * throws on a repeat call.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class DoorActivity_ViewBinding implements Unbinder {
    private DoorActivity target;

    @UiThread
    public DoorActivity_ViewBinding(DoorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoorActivity_ViewBinding(DoorActivity target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.llJoin = Utils.findRequiredViewAsType(source, R.id.llJoin, "field 'llJoin'", LinearLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        DoorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.llJoin = null;
        target.videoView = null;
    }
}
