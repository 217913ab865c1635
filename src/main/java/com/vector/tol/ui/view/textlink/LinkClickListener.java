/*
 * Callback that lets a caller take over taps on URL links.
 */
package com.vector.tol.ui.view.textlink;

public interface LinkClickListener {
    /** 返回true表示拦截, false表示正常处理 */
    boolean onLinkClick(String url);
}
