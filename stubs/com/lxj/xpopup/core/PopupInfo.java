// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo), not served under this package: the options
// XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public PopupAnimation popupAnimation;
}
