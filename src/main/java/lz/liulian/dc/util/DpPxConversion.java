package lz.liulian.dc.util;

import android.content.Context;

public class DpPxConversion {

    /**
     * dp to pixels, rounded: 10 dp at density 3 gives 30.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
