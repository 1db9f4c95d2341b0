/*
 * Binds each view field of ShareOrderDetailActivity to the view with the matching id in a given
 * source, and wires the click and long-click handlers for the close-input container and the title
 * bar. inject must run after the activity's layout exists, because every lookup is required and a
 * missing id raises an error instead of leaving a field null. reset later clears the same fields.
 * Fields and handler methods are reached directly on the target, so Java access rules keep them
 * from being private in the activity.
 */
package com.miremex.shareorder.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.library.widget.MyScrollGridView;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.shareorder.view.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareOrderDetailActivity$$ViewInjector<T extends ShareOrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each binding takes two steps. findRequiredView looks the id up in source, and the quoted text
   * names the field or method in the error it raises when the view is missing. castView then
   * converts the result to the field's declared type. The local view variable is reused for every
   * lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewTop is declared as a plain View, so it is assigned without a castView step. The same
    // holds for containerLikeAndCommentCount, commentContainer and containerCloseInput.
    view = finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
    // castView's result type comes from the assignment, here LinearLayout for viewMain, so a
    // layout that puts another widget type under this id fails at this line rather than at first
    // use.
    target.viewMain = finder.castView(view, R.id.viewMain, "field 'viewMain'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn'");
    target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
    view = finder.findRequiredView(source, R.id.container_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.container_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.container_sv_ll, "field 'containerSvLl'");
    target.containerSvLl = finder.castView(view, R.id.container_sv_ll, "field 'containerSvLl'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    // btnFollow must be a FollowButton in the layout; the activity later calls its follow-state
    // methods directly.
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.share_order_image_container, "field 'containerShareOrderImages'");
    target.containerShareOrderImages = finder.castView(view, R.id.share_order_image_container, "field 'containerShareOrderImages'");
    view = finder.findRequiredView(source, R.id.tv_shareOrder_infomation, "field 'tvShareOrderInformation'");
    target.tvShareOrderInformation = finder.castView(view, R.id.tv_shareOrder_infomation, "field 'tvShareOrderInformation'");
    view = finder.findRequiredView(source, R.id.ll_shareOrder_goodDetail_container, "field 'containerGoodDetail'");
    target.containerGoodDetail = finder.castView(view, R.id.ll_shareOrder_goodDetail_container, "field 'containerGoodDetail'");
    view = finder.findRequiredView(source, R.id.iv_shareOrder_goodDetail, "field 'ivShareOrderGoodDetail'");
    target.ivShareOrderGoodDetail = finder.castView(view, R.id.iv_shareOrder_goodDetail, "field 'ivShareOrderGoodDetail'");
    view = finder.findRequiredView(source, R.id.tv_goodDetail_title1, "field 'tvGoodDetailTitle1'");
    target.tvGoodDetailTitle1 = finder.castView(view, R.id.tv_goodDetail_title1, "field 'tvGoodDetailTitle1'");
    view = finder.findRequiredView(source, R.id.tv_goodDetail_title2, "field 'tvGoodDetailTitle2'");
    target.tvGoodDetailTitle2 = finder.castView(view, R.id.tv_goodDetail_title2, "field 'tvGoodDetailTitle2'");
    view = finder.findRequiredView(source, R.id.tv_like_totalCount, "field 'tvLikeTotal'");
    target.tvLikeTotal = finder.castView(view, R.id.tv_like_totalCount, "field 'tvLikeTotal'");
    view = finder.findRequiredView(source, R.id.tv_comment_totalCount, "field 'tvCommentTotal'");
    target.tvCommentTotal = finder.castView(view, R.id.tv_comment_totalCount, "field 'tvCommentTotal'");
    view = finder.findRequiredView(source, R.id.gv_like_user_heads, "field 'gvLikeUserHeads'");
    // gvLikeUserHeads binds as a plain GridView, while lvComments and gvGuessYouLike bind to the
    // library scroll widgets declared on the activity.
    target.gvLikeUserHeads = finder.castView(view, R.id.gv_like_user_heads, "field 'gvLikeUserHeads'");
    view = finder.findRequiredView(source, R.id.container_like_and_comment_count, "field 'containerLikeAndCommentCount'");
    target.containerLikeAndCommentCount = view;
    view = finder.findRequiredView(source, R.id.container_comments, "field 'commentContainer'");
    target.commentContainer = view;
    view = finder.findRequiredView(source, R.id.lv_comment_list, "field 'lvComments'");
    target.lvComments = finder.castView(view, R.id.lv_comment_list, "field 'lvComments'");
    view = finder.findRequiredView(source, R.id.btn_loadmore_comment, "field 'btnLoadMoreComment'");
    target.btnLoadMoreComment = finder.castView(view, R.id.btn_loadmore_comment, "field 'btnLoadMoreComment'");
    view = finder.findRequiredView(source, R.id.gv_guess_you_like, "field 'gvGuessYouLike'");
    target.gvGuessYouLike = finder.castView(view, R.id.gv_guess_you_like, "field 'gvGuessYouLike'");
    view = finder.findRequiredView(source, R.id.star_container, "field 'containerStar'");
    target.containerStar = finder.castView(view, R.id.star_container, "field 'containerStar'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'");
    target.ivStar = finder.castView(view, R.id.iv_star, "field 'ivStar'");
    view = finder.findRequiredView(source, R.id.like_container, "field 'containerLike'");
    target.containerLike = finder.castView(view, R.id.like_container, "field 'containerLike'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.ll_bottom_input_container, "field 'containerBottomInput'");
    target.containerBottomInput = finder.castView(view, R.id.ll_bottom_input_container, "field 'containerBottomInput'");
    view = finder.findRequiredView(source, R.id.et, "field 'etComment'");
    // etComment is bound as an EditText; the activity reads its text when sending and clears it
    // after a successful send.
    target.etComment = finder.castView(view, R.id.et, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.all_comment_share_order_detail, "field 'all_comment_tv'");
    target.all_comment_tv = finder.castView(view, R.id.all_comment_share_order_detail, "field 'all_comment_tv'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
    target.btn_share = finder.castView(view, R.id.btn_share, "field 'btn_share'");
    // One view serves both a field and a click method, so the error text names both.
    view = finder.findRequiredView(source, R.id.close_input_container, "field 'containerCloseInput' and method 'closeInputContainer'");
    target.containerCloseInput = view;
    // DebouncingOnClickListener forwards the click to doClick and ignores clicks that follow too
    // closely, so a fast double tap calls closeInputContainer once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeInputContainer();
        }
      });
    // The title view is looked up only to attach listeners. No field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bartitle_tv_share_order_detail, "method 'onTitleClick' and method 'onTitleLongClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTitleClick();
        }
      });
    // Click and long click are separate listeners on the same view: a short tap reaches
    // onTitleClick and a long press reaches onTitleLongClick.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(
          View p0
        ) {
          // The target's boolean is returned unchanged. Returning true consumes the long press, so
          // Android does not also deliver a click for it.
          return target.onTitleLongClick(p0);
        }
      });
  }

  /**
   * Nulls each field that inject assigned, in the same order, so the target stops referencing the
   * views. Listeners set during inject stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.viewTop = null;
    target.viewMain = null;
    target.btnReturn = null;
    target.contentLayout = null;
    target.sv = null;
    target.containerSvLl = null;
    target.ivUserHead = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.btnFollow = null;
    target.containerShareOrderImages = null;
    target.tvShareOrderInformation = null;
    target.containerGoodDetail = null;
    target.ivShareOrderGoodDetail = null;
    target.tvGoodDetailTitle1 = null;
    target.tvGoodDetailTitle2 = null;
    target.tvLikeTotal = null;
    target.tvCommentTotal = null;
    target.gvLikeUserHeads = null;
    target.containerLikeAndCommentCount = null;
    target.commentContainer = null;
    target.lvComments = null;
    target.btnLoadMoreComment = null;
    target.gvGuessYouLike = null;
    target.containerStar = null;
    target.ivStar = null;
    target.containerLike = null;
    target.tvLikeCount = null;
    target.ivLike = null;
    target.containerBottomInput = null;
    target.etComment = null;
    target.all_comment_tv = null;
    target.btn_share = null;
    target.containerCloseInput = null;
  }
}
