/*
 * Inflates view_recforyou without attaching it to the parent, leaving that to RecyclerView; it
 * keeps no view references, and nothing binds data to it.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;

public class RecForYouViewHolder extends RecyclerView.ViewHolder {
    public RecForYouViewHolder(Context context,ViewGroup parent){
     this(LayoutInflater.from(context).inflate(R.layout.view_recforyou,parent,false));
    }
    public RecForYouViewHolder(View itemView) {
        super(itemView);
    }
}
