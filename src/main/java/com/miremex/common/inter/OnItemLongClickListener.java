/*
 * Generic long-press callback that passes the pressed item and its adapter position.
 */
package com.miremex.common.inter;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(T commodity, int position);
}
