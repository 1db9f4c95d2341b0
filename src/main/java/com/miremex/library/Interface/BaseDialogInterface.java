/*
 * The title and button labels are set through this contract. Each Click method receives the tapped
 * View, and hideButton takes the buttons off the screen.
 */
package com.miremex.library.Interface;

import android.view.View;

/**
 * What a dialog-styled screen (BaseDialogActivity) offers: a title and two buttons.
 */
public interface BaseDialogInterface {

    void setDialogTitle(String title);

    void ClickLeftButton(View view);

    void ClickRightButton(View view);

    void setLeftButtonTitle(String title);

    void setRightButtonTitle(String title);

    void hideButton();
}
