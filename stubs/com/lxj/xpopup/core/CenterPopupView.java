// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView), not served under this package: a popup in
// the middle of the screen whose content is the layout from getImplLayoutId().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }
}
