package com.miremex.widget.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
    /**
     * @return The number of items in the wheel
     */
    int getItemsCount();

    /**
     * @param index
     *            the item index
     * @return the wheel item text on the specified index
     */
    String getItem(int index);

    /**
     * @return the maximum length of item text
     */
    int getMaximumLength();
}
