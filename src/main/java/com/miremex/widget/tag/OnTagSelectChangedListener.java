/*
 * Callback receiving a tag's position, text and new selection state.
 */
package com.miremex.widget.tag;

public interface OnTagSelectChangedListener {
	public void onTagSelected(int position, String text, boolean isSelect);
}
