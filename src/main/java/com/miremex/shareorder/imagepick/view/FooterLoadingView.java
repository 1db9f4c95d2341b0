/*
 * A footer view that inflates its layout into itself and switches a circular progress bar and a
 * tip text between four states: loading, timeout, no more data and complete. Callers change the
 * state by calling one of the four state methods.
 */
package com.miremex.shareorder.imagepick.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class FooterLoadingView extends RelativeLayout {

	public CircularProgressBar progressBar;
	public TextView tips_tv;

	public FooterLoadingView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.footer_loadmore, this);

		progressBar = (CircularProgressBar) findViewById(R.id.progressbar_footer_loadmore);
		tips_tv = (TextView) findViewById(R.id.tips_tv_footer_loadmore);

		// An empty listener still makes the view clickable, so taps on the footer are consumed
		// here instead of reaching views behind it.
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

	}

	public void startLoading() {
		tips_tv.setVisibility(GONE);
		progressBar.setVisibility(VISIBLE);
	}

	public void loadTimeout() {
		tips_tv.setVisibility(VISIBLE);
		tips_tv.setText(R.string.footer_loadtimeout);
		progressBar.setVisibility(GONE);
	}

	public void loadNoMore() {
		tips_tv.setVisibility(VISIBLE);
		tips_tv.setText(R.string.footer_loadnomore);
		progressBar.setVisibility(GONE);
	}

	public void loadComplete() {
		tips_tv.setVisibility(GONE);
		progressBar.setVisibility(GONE);
	}
}
