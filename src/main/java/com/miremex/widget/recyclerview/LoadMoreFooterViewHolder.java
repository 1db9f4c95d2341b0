/*
 * Holds the load-more footer row of a list and switches it between four display states. The
 * progress spinner and the tip text are looked up once in the constructor. Each state method sets
 * the visibility of both views, so the last method called decides what the footer shows.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder {
    public CircularProgressBar progressBar;
    public TextView tips_tv;

    public LoadMoreFooterViewHolder(Context context, ViewGroup parent) {
        // Inflating against the parent gives the root layout params from the RecyclerView, while
        // false leaves attaching the row to the RecyclerView itself.
        this(LayoutInflater.from(context).inflate(R.layout.footer_loadmore, parent, false));
    }

    public LoadMoreFooterViewHolder(View itemView) {
        super(itemView);
        progressBar = (CircularProgressBar) itemView.findViewById(R.id.progressbar_footer_loadmore);
        tips_tv = (TextView) itemView.findViewById(R.id.tips_tv_footer_loadmore);
    }

    public void startLoading() {
        tips_tv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void loadTimeout() {
        tips_tv.setVisibility(View.VISIBLE);
        // Timeout and no-more share one TextView and differ only in the string resource shown.
        tips_tv.setText(R.string.footer_loadtimeout);
        progressBar.setVisibility(View.GONE);
    }

    public void loadNoMore() {
        tips_tv.setVisibility(View.VISIBLE);
        tips_tv.setText(R.string.footer_loadnomore);
        progressBar.setVisibility(View.GONE);
    }

    public void loadComplete() {
        tips_tv.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
