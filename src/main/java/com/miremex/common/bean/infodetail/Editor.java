/*
 * A User subtype that adds no fields or methods.
 */
package com.miremex.common.bean.infodetail;

public class Editor extends User{
}
