/*
 * Contract for views that hide and show themselves, with two message key constants.
 */
package com.miremex.widget.animate;

public interface IHideView {
    public static final String MSG_SHOW = "MSG_SHOW";
    public static final String MSG_HIDE = "MSG_HIDE";
    void hide();

    void show();
}
