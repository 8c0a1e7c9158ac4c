// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served
// under this package: the layout as the listeners and the default creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources for the header and footer: [0] background, [1] text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
