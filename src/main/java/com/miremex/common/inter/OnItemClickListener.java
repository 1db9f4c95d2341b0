/*
 * Generic item tap callback that passes the tapped item and its adapter position.
 */
package com.miremex.common.inter;

public interface OnItemClickListener<T> {
    void onItemClick(T commodity, int position);
}
