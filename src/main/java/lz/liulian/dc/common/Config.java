/*
 * Holds one shared constant, the ScrollTop double-click interval, set to 500.
 */
package lz.liulian.dc.common;

public class Config {

    //ScrollTop 双击间隔
    public static final long SCROLL_TOP_DOUBLE_CLICK_DELAY = 500;
}
