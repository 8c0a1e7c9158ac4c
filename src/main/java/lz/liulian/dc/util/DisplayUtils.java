package lz.liulian.dc.util;

import android.content.Context;

/**
 * dp and sp to pixels, and the screen width.
 */
public class DisplayUtils {

    public static int dpTpx(Context context, float dp) {
        return DpPxConversion.dp2px(context, dp);
    }

    /**
     * sp to pixels, following the user's font scale.
     */
    public static int spTpx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return SystemUtils.getDisplayWidth(context);
    }
}
