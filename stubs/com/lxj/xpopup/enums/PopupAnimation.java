// Stand-in for XPopup (com.lxj.xpopup.enums.PopupAnimation), not served under this package.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Grows from slightly smaller and fades in, from the centre. */
    ScaleAlphaFromCenter
}
