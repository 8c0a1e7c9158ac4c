// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshInternal), not served
// under this package: what a header or footer shows for the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    /** The view the layout places above (header) or below (footer) its content. */
    View getView();

    /** Colours from setPrimaryColorsId: [0] background, [1] text. */
    void setPrimaryColors(int... colors);

    /** busy is true while refreshing (header) or loading more (footer). */
    void onStateChanged(boolean busy);
}
