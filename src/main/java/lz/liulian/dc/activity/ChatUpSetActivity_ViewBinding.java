/*
 * Binds the views of ChatUpSetActivity's layout to its fields and wires two click handlers, in
 * ButterKnife's binding pattern. The two-argument constructor looks up each view by id under
 * source and fails with a descriptive exception when a required view is missing or has the wrong
 * type. The one-argument form uses the window's decor view as that source. The two clickable views
 * are kept in fields so unbind can detach their listeners, and unbind works once only: a second
 * call finds target null and throws.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import pl.droidsonroids.gif.GifImageView;

public class ChatUpSetActivity_ViewBinding implements Unbinder {
    private ChatUpSetActivity target;

    /**
     * These two clickable views are kept for unbind: the first is the rerecord view and the second
     * the voice_layout view. The target has no field for voice_layout, so these references are the
     * only way back to detach the listeners.
     */
    private View view7f090430;
    private View view7f0906d2;

    @UiThread
    public ChatUpSetActivity_ViewBinding(ChatUpSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatUpSetActivity_ViewBinding(final ChatUpSetActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.voice_recording = Utils.findRequiredViewAsType(source, R.id.voice_recording, "field 'voice_recording'", TextView.class);
        // One untyped lookup serves both purposes: the view is cast for the rerecord field and
        // then given the click listener.
        View view = Utils.findRequiredView(source, R.id.rerecord, "field 'rerecord' and method 'rerecord'");
        target.rerecord = Utils.castView(view, R.id.rerecord, "field 'rerecord'", TextView.class);
        view7f090430 = view;
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so
        // a quick double tap calls rerecord once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rerecord();
            }
        });
        target.under_review = Utils.findRequiredViewAsType(source, R.id.under_review, "field 'under_review'", TextView.class);
        target.dataVoice = Utils.findRequiredViewAsType(source, R.id.data_voice_layout, "field 'dataVoice'", LinearLayout.class);
        target.voiceSignatureDuration = Utils.findRequiredViewAsType(source, R.id.voice_signature_duration_tv, "field 'voiceSignatureDuration'", TextView.class);
        target.gifImageView1 = Utils.findRequiredViewAsType(source, R.id.gifImageView1, "field 'gifImageView1'", GifImageView.class);
        target.gifImageView2 = Utils.findRequiredViewAsType(source, R.id.gifImageView2, "field 'gifImageView2'", GifImageView.class);
        target.voice_signature_play = Utils.findRequiredViewAsType(source, R.id.voice_signature_play_btn, "field 'voice_signature_play'", ImageView.class);
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
        // voice_layout is bound only for its click, so the error text names the method rather than
        // a field.
        view = Utils.findRequiredView(source, R.id.voice_layout, "method 'voiceLayout'");
        view7f0906d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceLayout();
            }
        });
    }

    @Override
    public void unbind() {
        ChatUpSetActivity target = this.target;
        // A null target means unbind already ran; clearing target first makes any later call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rvPhoto = null;
        target.rvVideo = null;
        target.voice_recording = null;
        target.rerecord = null;
        target.under_review = null;
        target.dataVoice = null;
        target.voiceSignatureDuration = null;
        target.gifImageView1 = null;
        target.gifImageView2 = null;
        target.voice_signature_play = null;
        target.voiceTime = null;

        // Removing the listeners drops the anonymous classes' captured reference to target, so
        // these views no longer reach the activity through them.
        view7f090430.setOnClickListener(null);
        view7f090430 = null;
        view7f0906d2.setOnClickListener(null);
        view7f0906d2 = null;
    }
}
