/*
 * Binds the nine views of MallViewActivity to its fields for ButterKnife: inject looks each view
 * up by resource ID and casts it to the field's declared type, and reset nulls the same fields.
 * The target fields are package-private, so this class must sit in the same package to assign
 * them.
 */
package com.miremex.common.external_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MarqueTextView;

public class MallViewActivity$$ViewInjector<T extends MallViewActivity>
		implements ButterKnife.Injector<T> {

	/**
	 * findRequiredView fails, naming the quoted field, when the ID is missing from source, so
	 * every one of these views must exist in the layout; castView takes its result type from the
	 * field being assigned.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.backward_bn, "field 'backward'");
		target.backward = finder.castView(view, R.id.backward_bn,
				"field 'backward'");

		view = finder.findRequiredView(source, R.id.forward_bn, "field 'forward'");
		target.forward = finder.castView(view, R.id.forward_bn,
				"field 'forward'");

		view = finder.findRequiredView(source, R.id.refresh_bn, "field 'refresh'");
		target.refresh = finder.castView(view, R.id.refresh_bn,
				"field 'refresh'");

		view = finder.findRequiredView(source, R.id.browser_bn, "field 'browser'");
		target.browser = finder.castView(view, R.id.browser_bn,
				"field 'browser'");

		view = finder.findRequiredView(source, R.id.share_bn_web, "field 'sharebn'");
		target.sharebn = finder.castView(view, R.id.share_bn_web,
				"field 'sharebn'");

		view = finder.findRequiredView(source, R.id.web_content, "field 'webview'");
		target.webview = finder.castView(view, R.id.web_content, "field 'webview'");

		view = finder.findRequiredView(source, R.id.back_bn_barsetting,
				"field 'backbn'");
		target.backbn = finder.castView(view, R.id.back_bn_barsetting,
				"field 'backbn'");

		view = finder.findRequiredView(source, R.id.title_web, "field 'title_web'");
		target.title_web = finder.castView(view, R.id.title_web,
				"field 'title_web'");

		view = finder.findRequiredView(source, R.id.progressBar_horizontal,
				"field 'pb_horizontal'");
		target.pb_horizontal = finder.castView(view,
				R.id.progressBar_horizontal, "field 'pb_horizontal'");
	}

	/**
	 * Drops every view reference that inject set, so the activity no longer holds them; any field
	 * not listed here is left as it is.
	 */
	@Override
	public void reset(T target) {
		target.backward = null;
		target.forward = null;
		target.refresh = null;
		target.browser = null;
		target.sharebn = null;
		target.webview = null;
		target.backbn = null;
		target.title_web = null;
		target.pb_horizontal = null;
	}

}
