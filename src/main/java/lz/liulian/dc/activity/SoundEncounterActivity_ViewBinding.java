/*
 * Looks up the voice screen's card list, reload panel, empty view and title bar and stores them in
 * the activity's fields. It also routes clicks on the reload text to reloadData(). The reload view
 * is kept so that unbind() can detach its listener. unbind() nulls every field it set and throws
 * IllegalStateException if called again.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.TitleBar;

public class SoundEncounterActivity_ViewBinding implements Unbinder {
    private SoundEncounterActivity target;

    /**
     * The reload view is held only so its listener can be removed on unbind.
     */
    private View reloadTvView;

    public SoundEncounterActivity_ViewBinding(SoundEncounterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SoundEncounterActivity_ViewBinding(final SoundEncounterActivity target, View source) {
        this.target = target;

        View view;
        target.rvVoice = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'rvVoice'", RecyclerView.class);
        target.voiceReload = Utils.findRequiredViewAsType(source, R.id.voice_reload, "field 'voiceReload'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.reload_tv, "method 'reloadData'");
        reloadTvView = view;
        // The debouncing listener lets only one click through until the one in progress is
        // handled, so a double tap starts a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reloadData();
            }
        });
    }

    @Override
    public void unbind() {
        SoundEncounterActivity target = this.target;
        // A null target shows that unbind already ran, so repeated calls fail instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVoice = null;
        target.voiceReload = null;
        target.emptyView = null;
        target.titleBar = null;

        // Clearing the listener stops the reload view from keeping the activity reachable after
        // unbind.
        reloadTvView.setOnClickListener(null);
        reloadTvView = null;
    }
}
