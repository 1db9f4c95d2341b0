/*
 * Binds each annotated view field of SocialHeaderHelper to its view in the inflated header, and
 * clears those fields again. inject looks up every id with findRequiredView, which fails when the
 * id is absent from the layout. Typed fields are then cast to their declared types, while plain
 * View fields are assigned directly. reset nulls the same eleven fields so the helper no longer
 * holds the views.
 */
package com.miremex.shareorder.view.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.shareorder.view.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SocialHeaderHelper$$ViewInjector<T extends com.miremex.shareorder.view.helper.SocialHeaderHelper> implements ButterKnife.Injector<T> {
  /**
   * source is the view passed to ButterKnife.inject; the quoted field strings only appear in error
   * messages.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_userhead, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_shaidan_count, "field 'tvShareOrderCount'");
    target.tvShareOrderCount = finder.castView(view, R.id.tv_shaidan_count, "field 'tvShareOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.container_fans_count, "field 'containerFans'");
    // Container fields are plain View, so no cast is needed.
    target.containerFans = view;
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'");
    view = finder.findRequiredView(source, R.id.container_follow_count, "field 'containerFollow'");
    target.containerFollow = view;
    view = finder.findRequiredView(source, R.id.tv_like_totalCount, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_totalCount, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.container_likeCount, "field 'containerLikeCount'");
    target.containerLikeCount = view;
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    // castView converts the view to FollowButton, so a layout declaring a different type fails
    // here rather than later.
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.btn_quanzi, "field 'btnQuanzi'");
    target.btnQuanzi = view;
    view = finder.findRequiredView(source, R.id.dot_quanzinew, "field 'dotQuanziNew'");
    target.dotQuanziNew = view;
  }

  /**
   * Releases the views. The target's fields are null afterwards and must not be used until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.ivUser = null;
    target.tvShareOrderCount = null;
    target.tvFansCount = null;
    target.containerFans = null;
    target.tvFollowCount = null;
    target.containerFollow = null;
    target.tvLikeCount = null;
    target.containerLikeCount = null;
    target.btnFollow = null;
    target.btnQuanzi = null;
    target.dotQuanziNew = null;
  }
}
