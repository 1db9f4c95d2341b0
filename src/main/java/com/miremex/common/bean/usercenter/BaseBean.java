/*
 * Empty base that makes every subclass Serializable without adding any state.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
