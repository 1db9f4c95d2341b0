/*
 * Forwards both constructors to the support RecyclerView without changing any behaviour; the
 * layout manager and adapter come from whoever uses it.
 */
package com.miremex.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView used for the horizontal item rows inside the home and search lists.
 */
public class NftsRecyclerView extends RecyclerView {

    public NftsRecyclerView(Context context) {
        super(context);
    }

    public NftsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
