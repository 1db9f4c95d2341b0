package com.miremex.common.base.usercenter;

/**
 * These are the minimal view callbacks for loading state and short messages, which presenters can
 * call.
 */
public interface IBaseView {
  /**
   * show LoadingBar
   */
  void ShowLoadingBar();

  /**
   * hide LoadingBar
   */
  void HideLoadingBar();

  /**
   * show some message to user by String value
   *
   * @param message show message to user
   */
  void showToast(String message);

  /**
   * show some message to user by string resource ID
   *
   * @param stringResourceID string value resource ID(from values/string.xml)
   */

  void showToast(int stringResourceID);
}
