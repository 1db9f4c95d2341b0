/*
 * Shows the child categories of one parent category as a four-column grid and opens a category
 * search when a cell is tapped. The host supplies the parent through setData, which must come
 * first because initViewsAndEvents starts the load at once and both the request and the leading
 * all-category cell read parentUrl and parentName. The list comes either from a bundled JSON
 * string or from a network helper, and each path hands its CategoryBean list to the base class's
 * refresh listener. The helper's callbacks switch between the loading bar, the empty view and a
 * net-error view with a retry button. Tapping a cell builds a HotTagGroupBean from that cell, or
 * from the parent for the all-category cell, and passes it to UIHelper, and onDestroy closes the
 * helpers' listeners.
 */
package com.miremex.commodity.search.category_fragments;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.search.ChildCategoryAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetChildCatagoryListNetData;
import com.miremex.common.util.nfts.net.impl.GetThreeLevelCatagoryListJsonNetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.ArrayList;
import java.util.List;

public class CatChildFragment extends BaseRecyclerViewFragment<CategoryBean, Activity> {
    /**
     * Chooses the data source in getData and decides whether getRecyclerAdapter adds the
     * all-category cell. It starts false, so the network path runs; when true, useLocalData adds
     * that cell itself instead.
     */
    boolean isUseLocalData = false;
    /**
     * Filled only by useLocalData, which replaces it with the parsed bundled list plus a leading
     * all-category entry.
     */
    List<CategoryBean> list = new ArrayList<>();
    /**
     * Second request helper. getData and onDestroy touch it only when it is non-null, and its
     * listener reports through the same base-class listener as the other helper.
     */
    private GetChildCatagoryListNetData mGetChildCatagoryListNetData;
    /**
     * Created anew on each network call to getData. Its callback, set there, delivers the list,
     * and its retry button reuses this same instance with the same parentUrl.
     */
    private GetThreeLevelCatagoryListJsonNetData getThreeLevelCatagoryListJsonNetData;
    /**
     * Built in getRecyclerAdapter and read in setAdapterListener, so the adapter must exist before
     * the click listener is attached.
     */
    ChildCategoryAdapter childCategoryAdapter;
    /**
     * Parent category from setData. parentUrl is the request key, and both values fill the
     * all-category cell and the search tag it produces.
     */
    private String parentUrl, parentName;

    @Override
    protected void initViewsAndEvents() {
        // The base setup runs first; the lines below use recyclerView and the loading views once
        // it returns.
        super.initViewsAndEvents();
        // On the network path this bar is hidden again in the helper's onComplete callback.
        showLoadingBar();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Starts the load right away, so parentUrl must already have been set through setData.
        getData();
    }

    /**
     * Call this before the fragment's views are set up. Otherwise getData and the all-category
     * entry use null for the parent url and name.
     */
    public void setData(String parentUrl, String parentName) {
        this.parentUrl = parentUrl;
        this.parentName = parentName;
    }


    // Bundled category list, used instead of the network when isUseLocalData is set
    private boolean useLocalData() {
        // A JSON array of category objects with CatUrl, CatName, ParentUrl, ParentName, UrlPath,
        // NamePath, LevelID and CatImage keys, parsed by fastjson into CategoryBean. Entries of
        // several parents, such as nanbao, nvbao and xiangbao, sit in one array.
        String localData = "[\n" +
                "  {\n" +
                "    \"CatUrl\": \"nanshishoubao\", \n" +
                "    \"CatName\": \"男士手包\", \n" +
                "    \"ParentUrl\": \"nanbao\", \n" +
                "    \"ParentName\": \"男包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nanbao/nanshishoubao\", \n" +
                "    \"NamePath\": \"服饰鞋包/男包/男士手包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/nanshishoubao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"nanshuangjianbao\", \n" +
                "    \"CatName\": \"男双肩包\", \n" +
                "    \"ParentUrl\": \"nanbao\", \n" +
                "    \"ParentName\": \"男包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nanbao/nanshuangjianbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/男包/双肩包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/nanshuangjianbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"nanyaoshibao\", \n" +
                "    \"CatName\": \"男钥匙包\", \n" +
                "    \"ParentUrl\": \"nanbao\", \n" +
                "    \"ParentName\": \"男包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nanbao/nanyaoshibao\", \n" +
                "    \"NamePath\": \"服饰鞋包/男包/钥匙包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/nanyaoshibao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"qianbaokabao\", \n" +
                "    \"CatName\": \"钱包/卡包\", \n" +
                "    \"ParentUrl\": \"nanbao\", \n" +
                "    \"ParentName\": \"男包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nanbao/qianbaokabao\", \n" +
                "    \"NamePath\": \"服饰鞋包/男包/钱包/卡包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/qianbaokabao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"shangwugongwenbao\", \n" +
                "    \"CatName\": \"商务公文包\", \n" +
                "    \"ParentUrl\": \"nanbao\", \n" +
                "    \"ParentName\": \"男包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nanbao/shangwugongwenbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/男包/商务公文包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/shangwugongwenbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"shanjianxiekuabao\", \n" +
                "    \"CatName\": \"单肩/斜挎包\", \n" +
                "    \"ParentUrl\": \"nanbao\", \n" +
                "    \"ParentName\": \"男包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nanbao/shanjianxiekuabao\", \n" +
                "    \"NamePath\": \"服饰鞋包/男包/单肩/斜挎包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/shanjianxiekuabao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"danjianbao\", \n" +
                "    \"CatName\": \"单肩包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/danjianbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/单肩包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/danjianbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"kabaolingqianbao\", \n" +
                "    \"CatName\": \"卡包/零钱包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/kabaolingqianbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/卡包/零钱包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/kabaolingqianbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"qianbao\", \n" +
                "    \"CatName\": \"钱包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/qianbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/钱包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/qianbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"shounabaowanyanbao\", \n" +
                "    \"CatName\": \"手拿包/晚宴包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/shounabaowanyanbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/手拿包/晚宴包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/shounabaowanyanbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"shoutibao\", \n" +
                "    \"CatName\": \"手提包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/shoutibao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/手提包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/shoutibao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"shuangjianbao\", \n" +
                "    \"CatName\": \"女双肩包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/shuangjianbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/双肩包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/shuangjianbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"xiekuabao\", \n" +
                "    \"CatName\": \"斜挎包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/xiekuabao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/斜挎包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/xiekuabao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"yaoshibao\", \n" +
                "    \"CatName\": \"女钥匙包\", \n" +
                "    \"ParentUrl\": \"nvbao\", \n" +
                "    \"ParentName\": \"女包\", \n" +
                "    \"UrlPath\": \"fushixiebao/nvbao/yaoshibao\", \n" +
                "    \"NamePath\": \"服饰鞋包/女包/钥匙包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/yaoshibao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"dengshanbao\", \n" +
                "    \"CatName\": \"登山包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/dengshanbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/登山包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/dengshanbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"diannaobao\", \n" +
                "    \"CatName\": \"电脑包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/diannaobao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/电脑包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/diannaobao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"laganxiangbao\", \n" +
                "    \"CatName\": \"拉杆箱/拉杆包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/laganxiangbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/拉杆箱/拉杆包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/laganxiangbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"luxingbao\", \n" +
                "    \"CatName\": \"旅行包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/luxingbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/旅行包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/luxingbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"luxingpeijian\", \n" +
                "    \"CatName\": \"旅行配件\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/luxingpeijian\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/旅行配件\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/luxingpeijian.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"mamibao\", \n" +
                "    \"CatName\": \"妈咪包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/mamibao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/妈咪包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/mamibao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"shubao\", \n" +
                "    \"CatName\": \"书包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/shubao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/书包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/shubao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"xiuxianyundongbao\", \n" +
                "    \"CatName\": \"休闲运动包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/xiuxianyundongbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/休闲运动包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/xiuxianyundongbao.jpg\"\n" +
                "  }, \n" +
                "  {\n" +
                "    \"CatUrl\": \"yaobaoxiongbao\", \n" +
                "    \"CatName\": \"腰包/胸包\", \n" +
                "    \"ParentUrl\": \"xiangbao\", \n" +
                "    \"ParentName\": \"箱包\", \n" +
                "    \"UrlPath\": \"fushixiebao/xiangbao/yaobaoxiongbao\", \n" +
                "    \"NamePath\": \"服饰鞋包/箱包/腰包/胸包\", \n" +
                "    \"LevelID\": 3, \n" +
                "    \"CatImage\": \"http://pic.shop.example/cat_image/yaobaoxiongbao.jpg\"\n" +
                "  }\n" +
                "]";
        // Replaces the field with the parsed list. The whole array is used as is, with no
        // filtering by parentUrl, so every parent's entries reach the grid.
        list = JSON.parseArray(localData, CategoryBean.class);
        // Puts the all-category cell at index 0. Its empty CatUrl is what setAdapterListener
        // checks to search the parent instead of a child, and its icon is loaded from the app's
        // assets.
        list.add(0, new CategoryBean("", "全部", parentUrl, parentName, "file:///android_asset/icon_allcat.png"));
        // Hands the list to the same base-class listener that the network path feeds.
        getOnRefreshListDataListener().onRefreshListDataSuccess(list);
        // Returns the flag itself rather than a load result. On this path the flag is true, and
        // getData ignores the value.
        return isUseLocalData;
    }

    /**
     * Picks the local or network source. On the network path it creates a fresh helper, disables
     * pull-to-refresh, wires up whichever helpers exist and asks each one for parentUrl's
     * children.
     */
    private void getData() {
        if (isUseLocalData) {
            useLocalData();
        } else {
            getThreeLevelCatagoryListJsonNetData = new GetThreeLevelCatagoryListJsonNetData(mContext);
            // Sets an opaque white background; 0xffffffff is fully opaque white in ARGB.
            recyclerView.setBackgroundColor(0xffffffff);
            // Pull-to-refresh is switched off because the list loads once; beginRefresh also stops
            // any spinner that does start.
            swipeRefreshLayout.setEnabled(false);

            // Runs only when this helper has been set on the fragment.
            if (mGetChildCatagoryListNetData != null) {
                mGetChildCatagoryListNetData.refresh(parentUrl);
                mGetChildCatagoryListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
                    @Override
                    public void onRefreshListDataSuccess(Object o) {
                        // Forwards the result unchanged to the base-class listener, so both
                        // helpers end up on the same display path.
                        getOnRefreshListDataListener().onRefreshListDataSuccess(o);
                    }

                    @Override
                    public void onRefreshListDataEmpty() {
                        // The helper reported no child categories for parentUrl.
                        showEmptyView();
                    }

                    @Override
                    public void onRefreshListDataTimeOut() {
                        // The error view's click shows the loading bar and asks this same helper
                        // again for the same parentUrl.
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingBar();
                                mGetChildCatagoryListNetData.refresh(parentUrl);
                            }
                        });
                    }
                });
            }

            // Always true on this path, since the helper was created a few lines above.
            if (getThreeLevelCatagoryListJsonNetData != null) {
                getThreeLevelCatagoryListJsonNetData.getData(parentUrl);
                getThreeLevelCatagoryListJsonNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataArrayBean>() {
                    @Override
                    public void onSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {
                        // Converts the response array to CategoryBean items and passes them to the
                        // base-class listener. This path adds no all-category entry;
                        // getRecyclerAdapter adds one to getListDatas() instead.
                        getOnRefreshListDataListener().onRefreshListDataSuccess(baseNetDataArrayBean.getJsonArray(CategoryBean.class));
                    }

                    @Override
                    public void onFailure() {
                        // The error view's click shows the loading bar and asks the same helper
                        // instance again for the same parentUrl.
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingBar();
                                getThreeLevelCatagoryListJsonNetData.getData(parentUrl);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading bar shown in initViewsAndEvents or by a retry click.
                        hideLoadingBar();
                    }

                    @Override
                    public void onEmpty() {
                        // Shown when the helper reports an empty result for parentUrl.
                        showEmptyView();
                    }
                });
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four category cells per row.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected CommonBaseRecyclerAdapter<CategoryBean> getRecyclerAdapter() {
        // The local path adds its own all-category entry in useLocalData, so it is skipped here to
        // avoid showing it twice.
        if (!isUseLocalData) {
            // Index 0 keeps the all-category cell first. It carries the parent's url and name, and
            // its empty CatUrl marks it for the click handler.
            getListDatas().add(0, new CategoryBean("", "全部", parentUrl, parentName, "file:///android_asset/icon_allcat.png"));
        }
        // Built over getListDatas(), the same list that setAdapterListener indexes by click
        // position.
        childCategoryAdapter = new ChildCategoryAdapter(mContext, getListDatas());
        return childCategoryAdapter;
    }

    @Override
    public void beginRefresh() {
        // Stops the spinner at once; this list has no refresh action, and swipe refresh is also
        // disabled in getData.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void setAdapterListener() {
        // Needs childCategoryAdapter, so this must run after getRecyclerAdapter has built it.
        childCategoryAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position indexes getListDatas(), the list the adapter was built over.
                CategoryBean categoryBean = getListDatas().get(position);
                HotTagGroupBean hotTagGroupBean = new HotTagGroupBean();
                // An empty CatUrl marks the all-category cell, so the search targets the parent:
                // the cell's ParentUrl and this fragment's parentName. For example, after
                // setData("nanbao", name) that cell's ParentUrl is nanbao, so tapping it searches
                // nanbao under the given name.
                if (TextUtils.isEmpty(categoryBean.getCatUrl())) {
                    hotTagGroupBean.setStrTagUrl(categoryBean.getParentUrl());
                    hotTagGroupBean.setStrTagName(parentName);
                    // Both branches mark the tag as a category URL, using the name of
                    // TagType.CatUrl.
                    hotTagGroupBean.setStrGroupUrl(HotTagGroupBean.TagType.CatUrl.name());
                } else {
                    // A child cell searches its own CatUrl and CatName; in the bundled list, for
                    // example, nanshishoubao under its own name.
                    hotTagGroupBean.setStrTagUrl(categoryBean.getCatUrl());
                    hotTagGroupBean.setStrTagName(categoryBean.getCatName());
                    hotTagGroupBean.setStrGroupUrl(HotTagGroupBean.TagType.CatUrl.name());
                }

                // Passes the host typed as CatChildActivity when mContext is one, and the
                // fragment's getActivity() otherwise.
                if (mContext instanceof CatChildActivity) {
                    UIHelper.showSearchResultV2((CatChildActivity) mContext, hotTagGroupBean);
                } else {
                    UIHelper.showSearchResultV2(getActivity(), hotTagGroupBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each helper that exists has its listener closed. Those callbacks call this fragment's
        // view methods, such as showNetErrorView, showEmptyView and hideLoadingBar.
        if (getThreeLevelCatagoryListJsonNetData != null) {
            getThreeLevelCatagoryListJsonNetData.closeListener();
        }
        if (mGetChildCatagoryListNetData != null) {
            mGetChildCatagoryListNetData.closeListener();
        }
    }
}
