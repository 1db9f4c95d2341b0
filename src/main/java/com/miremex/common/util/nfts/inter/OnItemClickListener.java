/*
 * Callback that receives the position of the item the user tapped.
 */
package com.miremex.common.util.nfts.inter;

public interface OnItemClickListener {
    void onItemClick(int position);

}
