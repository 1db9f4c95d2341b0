/*
 * Shows every brand in a vertical list beside a column of index letters. On creation it starts the
 * brand loader. On success it records, for each letter, the position of the first brand carrying
 * it, then builds the brand list and, from those letters, the letter column. Tapping a letter, or
 * dragging a finger across the column, scrolls the brand list so that letter's first brand sits at
 * the top. Tapping a brand passes its tag bean to UIHelper.showSearchResultV2, and clickNetErrorBn
 * reruns the whole load.
 */
package com.miremex.commodity.search.category_fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.search.LetterAdapter;
import com.miremex.common.adapter.search.SearchBrandAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.BrandBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetBrandListNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.DebugUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 全部品牌页面
 */
public class SearchBrandActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.main_recyclerview_searchbrand)
    RecyclerView main_rv;//品牌列表
    @InjectView(R.id.letter_lv_searchbrand)
    ListView letter_lv;//字母索引列表

    private LetterAdapter mLetterAdapter;
    private List<String> mLetterList;//字母列表
    private List<BrandBean> mBrandList;
    private GetBrandListNetData mGetBrandListNetData;
    /**
     * Keys keep insertion order, so the letter column lists letters in the order they first appear
     * among the brands; e.g. brands lettered A, A, B, C give {A=0, B=2, C=3}.
     */
    private LinkedHashMap<String, Integer> mLetter2PositionMap = new LinkedHashMap<>();//用来做Letter和position的对应
    private SearchBrandAdapter mSearchBrandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_searchbrand);
        ButterKnife.inject(this);
        changeBarTheme(1);
        setTitle("全部品牌");

        mGetBrandListNetData = new GetBrandListNetData(this);
        initData();
    }


    private void initData() {

        // Each listener outcome below (success, empty and timeout) hides this bar again.
        showLoadingBar();

        mGetBrandListNetData.refresh();

        mGetBrandListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object object) {
                mBrandList = (List<BrandBean>) object;
                for (int i = 0; i < mBrandList.size(); i++) {
                    BrandBean brandBean = mBrandList.get(i);
                    // Only the first index of each letter is stored, and that index is where the
                    // list jumps. Later brands with the same letter are skipped.
                    if (!mLetter2PositionMap.containsKey(brandBean.getBrandLetter())) {
                        mLetter2PositionMap.put(brandBean.getBrandLetter(), i);
                    }
                }

                mSearchBrandAdapter = new SearchBrandAdapter(mBrandList, mLetter2PositionMap, SearchBrandActivity.this);
                main_rv.setAdapter(mSearchBrandAdapter);
                main_rv.setLayoutManager(new LinearLayoutManager(SearchBrandActivity.this));

                hideLoadingBar();

                mSearchBrandAdapter.setOnItemClickListener(new SearchBrandAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                        UIHelper.showSearchResultV2(SearchBrandActivity.this, hotTagGroupBean);
                        DebugUtil.i("ClickPosition", position + "");
                    }
                });

                // Built only after the map is filled, because the letter column's entries are the
                // map's keys.
                initLetterListView();
            }

            @Override
            public void onRefreshListDataEmpty() {
                hideLoadingBar();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                showNetErrorView();
                hideLoadingBar();
            }
        });
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        initData();
    }

    void initLetterListView() {
        // Copying the keys into a list gives the letter adapter and both tap handlers a
        // position-to-letter lookup in the map's order.
        mLetterList = new ArrayList<>(mLetter2PositionMap.keySet());
        mLetterAdapter = new LetterAdapter(SearchBrandActivity.this, mLetterList);
        letter_lv.setAdapter(mLetterAdapter);

        letter_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String clickLetter = mLetterList.get(position);
                // The letter is always a key of the map, since mLetterList was built from the
                // keys, so the unboxing get never sees null.
                int scollToPosition = mLetter2PositionMap.get(clickLetter);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) main_rv.getLayoutManager();
                // Offset 0 puts the letter's first brand flush with the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(scollToPosition, 0);
            }
        });

        letter_lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 手指在字母列表上滑动时,跳到所经过字母的位置
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int count1 = letter_lv.getChildCount();
                    Rect mRect = new Rect();
                    for (int i = 0; i < count1; i++) {
                        View child = letter_lv.getChildAt(i);
                        // Hit rects are in the letter list's coordinates, the same space as this
                        // listener's event x and y. A child that contains the point is therefore
                        // the letter under the finger.
                        child.getHitRect(mRect);
                        if (mRect.contains((int) event.getX(), (int) event.getY())) {
                            // Child indexes count only rows on screen, so the first visible
                            // position is added; e.g. first visible 3 and child 2 gives letter 5.
                            String clickLetter = mLetterList.get(letter_lv.getFirstVisiblePosition() + i);
                            int scollToPosition = mLetter2PositionMap.get(clickLetter);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) main_rv.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(scollToPosition, 0);
                        }
                    }
                }
                // Returning false lets the ListView still handle the touch itself, so its own
                // scrolling and item clicks keep working.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetBrandListNetData.closeListener();
    }
}
