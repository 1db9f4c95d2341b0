/*
 * Push-tag item type for PushSubActivity's JSON list; it adds nothing to PushTagModel.
 */
package com.miremex.usercenter;

import com.miremex.library.model.PushTagModel;

public class PushSubModel extends PushTagModel {
}
