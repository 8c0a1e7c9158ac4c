/*
 * Declares a single callback that implementers run to bring their content back to the top.
 */
package lz.liulian.dc.common;

/**
 * 描述：滚动回顶部协议
 */

public interface ScrollTop {

    void scrollTop();
}
