/*
 * Connects VideoPlayActivity to its layout by filling the recyclerView field and routing taps on
 * the back button to back(); unbind undoes both. The one-argument constructor searches the
 * window's decor view, and each lookup throws if its id is missing.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    private View back_iv;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        back_iv = view;
        // The debouncing listener drops a tap that follows right after another, so back() does not
        // run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        back_iv.setOnClickListener(null);
        back_iv = null;
    }
}
