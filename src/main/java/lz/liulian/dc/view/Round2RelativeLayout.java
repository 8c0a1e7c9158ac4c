/*
 * Clips the layout and everything drawn inside it to a rounded rectangle the size of the view.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are clipped to corners rounded by RADIUS_DP.
 */
public class Round2RelativeLayout extends RelativeLayout {

    private static final float RADIUS_DP = 8;

    public Round2RelativeLayout(Context context) {
        this(context, null);
    }

    public Round2RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted from dp to pixels once, here; for example, 8 dp at density 3
        // gives 24 px.
        final float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size each time the platform asks
                // for it, so it follows later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
