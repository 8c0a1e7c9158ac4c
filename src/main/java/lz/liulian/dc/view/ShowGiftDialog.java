/*
 * Queues effect strings from gift events and plays them in order. setSvgaVideoList adds to the
 * queue and calls playNext when the playing flag is clear; playNext then reposts itself through
 * next every EFFECT_TIME ms. It stops and dismisses once the queue is empty or the activity is
 * finishing. dismiss cancels the pending step and empties the queue, so any effects still waiting
 * are dropped.
 */
package lz.liulian.dc.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bean.GiftSendEvent;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 礼物特效: plays the effects of sent gifts one after another, each for EFFECT_TIME ms, over the
 * screen without taking its touches. It shows itself with the first effect and dismisses itself
 * when the queue is empty; a gift without effects is skipped.
 */
public class ShowGiftDialog extends BaseDialog {

    private static final long EFFECT_TIME = 3000;
    private final SVGAImageView svgaImageView;
    private final LinkedList<String> effects = new LinkedList<>();
    private boolean playing;
    /**
     * The playing flag marks that a step is pending; without it, a second event would start
     * another chain of posts alongside the first.
     */
    private final Runnable next = this::playNext;

    public ShowGiftDialog(Context context) {
        super(context, R.style.custom_dialog);
        svgaImageView = findViewById(R.id.svga_iv);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_show_gift;
    }

    @Override
    public void setWindow() {
        Window window = getWindow();
        if (window != null) {
            // Fills the screen, lets touches and focus pass to the window beneath and removes the
            // dim; this replaces the base class's window setup rather than adding to it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Queues the event's effect; starts playing when nothing is playing.
     */
    public void setSvgaVideoList(GiftSendEvent event) {
        if (event == null || TextUtils.isEmpty(event.getEffects())) {
            return;
        }
        effects.add(event.getEffects());
        if (!playing) {
            playNext();
        }
    }

    private void playNext() {
        // Example: two events arrive together. The first plays at once, the second at 3000 ms, and
        // at 6000 ms poll returns null and the dialog dismisses.
        String effect = effects.poll();
        if (effect == null || isFinishing()) {
            playing = false;
            if (isShowing()) {
                dismiss();
            }
            return;
        }
        playing = true;
        GlideUtils.loadImg(effect, svgaImageView);
        if (!isShowing()) {
            show();
        }
        svgaImageView.postDelayed(next, EFFECT_TIME);
    }

    private boolean isFinishing() {
        Context context = getContext();
        // The context may wrap the activity, so base contexts are unwrapped until an Activity or a
        // non-wrapper is reached; with no Activity found, the result is false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    @Override
    public void dismiss() {
        svgaImageView.removeCallbacks(next);
        effects.clear();
        playing = false;
        super.dismiss();
    }
}
