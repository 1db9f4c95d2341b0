/*
 * Binds the search result activity's view fields to the views in its layout, and clears them
 * again. inject works through the fields in a fixed order: for each one it finds the required view
 * by id in source, then casts that view to the field's type. reset sets the same fourteen fields
 * back to null.
 */
package com.miremex.commodity.search;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

public class SearchResultActivityV3$$ViewInjector<T extends SearchResultActivityV3> implements ButterKnife.Injector<T> {
    /**
     * source is the object that views are looked up in. For ButterKnife.inject(this) in an
     * activity, source is the activity itself and target is the same object.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
       // If the id is not in the layout, findRequiredView fails with an error that names the
       // quoted field. castView fails if the view is not of the field's type. Assignments run in
       // order, so a failure part way through leaves earlier fields set and later ones unset.
       View view= (View) finder.findRequiredView(source, R.id.back_iv_search_result_v2, "field 'back_iv'");
        target.back_iv= (ImageView) finder.castView(view,R.id.back_iv_search_result_v2,"field 'back_iv'");
        view= (View) finder.findRequiredView(source, R.id.search_tag_recyclerview_search_result_v2,"field 'search_tag_recyclerView'");
        target.search_tag_recyclerView= (RecyclerView) finder.castView(view,R.id.search_tag_recyclerview_search_result_v2,"field 'search_tag_recyclerView'");
        view= (View) finder.findRequiredView(source, R.id.swipelayout_search_result_v3,"field 'swipeRefreshLayout'");
        target.swipeRefreshLayout= (MySwipeRefreshLayout) finder.castView(view,R.id.swipelayout_search_result_v3,"field 'swipeRefreshLayout'");
        // The custom recycler view and refresh layout are cast to their own classes rather than a
        // base type, so the activity can call their own methods on them, such as setBacktopbn and
        // onLoadingNoMore.
        view= (View) finder.findRequiredView(source, R.id.recyclerview_search_result_v3,"field 'loadMoreRecyclerView'");
        target.loadMoreRecyclerView= (LoadMoreRecyclerViewV2) finder.castView(view,R.id.recyclerview_search_result_v3,"field 'loadMoreRecyclerView'");
        view= (View) finder.findRequiredView(source, R.id.content_layout_search_result_v3,"field 'content_layout'");
        target.content_layout= (RelativeLayout) finder.castView(view,R.id.content_layout_search_result_v3,"field 'content_layout'");
        view= (View) finder.findRequiredView(source, R.id.search_tag_layout_search_result_v2,"field 'search_tag_layout'");
        target.search_tag_layout= (RelativeLayout) finder.castView(view,R.id.search_tag_layout_search_result_v2,"field 'search_tag_layout'");
        view= (View) finder.findRequiredView(source, R.id.viewswitcher_search_result_v2, "field 'viewSwitcher_search_result'");
        target.viewSwitcher_search_result = (ViewSwitcher) finder.castView(view,R.id.viewswitcher_search_result_v2,"field 'viewSwitcher_search_result'");
        view= (View) finder.findRequiredView(source, R.id.search_result_input_view_layout, "field 'search_result_input_view_layout'");
        target.search_result_input_view_layout= (LinearLayout) finder.castView(view,R.id.search_result_input_view_layout, "field 'search_result_input_view_layout'");
        view= (View) finder.findRequiredView(source, R.id.search_hint_tv_search_result_v2, "field 'search_hint_tv'");
        target.search_hint_tv= (TextView) finder.castView(view,R.id.search_hint_tv_search_result_v2, "field 'search_hint_tv'");
        view= (View) finder.findRequiredView(source, R.id.filter_layout_search_result_v2, "field 'filter_layout'");
        target.filter_layout= (FrameLayout) finder.castView(view,R.id.filter_layout_search_result_v2, "field 'filter_layout'");
        view= (View) finder.findRequiredView(source, R.id.drawer_layout_search_result_v2, "field 'drawerLayout'");
        target.drawerLayout= (DrawerLayout) finder.castView(view,R.id.drawer_layout_search_result_v2, "field 'drawerLayout'");
        // This container must be found by id because the activity puts the filter fragment into it
        // and uses the same view as the drawer child it opens and closes.
        view= (View) finder.findRequiredView(source, R.id.filter_fragment_layout, "field 'filter_fragment_layout'");
        target.filter_fragment_layout= (FrameLayout) finder.castView(view,R.id.filter_fragment_layout, "field 'filter_fragment_layout'");
        view= (View) finder.findRequiredView(source, R.id.filter_ivbn_search_result_v2, "field 'filter_ivbn'");
        target.filter_ivbn= (ImageView) finder.castView(view,R.id.filter_ivbn_search_result_v2, "field 'filter_ivbn'");
        view= (View) finder.findRequiredView(source, R.id.pop_backview_search_result_v2, "field 'pop_backview'");
        target.pop_backview= (FrameLayout) finder.castView(view,R.id.pop_backview_search_result_v2, "field 'pop_backview'");
    }

    /**
     * reset clears exactly the fields that inject sets, in the same set. Code that touches these
     * fields after reset sees null.
     */
    @Override
    public void reset(T target) {
          target.back_iv=null;
        target.search_tag_recyclerView=null;
        target.swipeRefreshLayout=null;
        target.loadMoreRecyclerView=null;
        target.content_layout=null;
        target.search_tag_layout=null;
        target.viewSwitcher_search_result=null;
        target.search_result_input_view_layout=null;
        target.search_hint_tv=null;
        target.filter_layout=null;
        target.drawerLayout=null;
        target.filter_fragment_layout=null;
        target.filter_ivbn=null;
        target.pop_backview=null;

    }
}
