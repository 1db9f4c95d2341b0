/*
 * Shows every mall in a vertical list with a side index of first letters. onCreate binds the views
 * and starts the load. When the list arrives, initData records the first position of each letter,
 * fills the recycler view and then builds the letter index. Tapping a letter, or dragging a finger
 * across the index, scrolls the mall list so that letter's first mall is at the top. A timeout
 * shows the network error view, and its button restarts the load.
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
import com.miremex.common.adapter.search.SearchMallAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.MallBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetMallListNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.DebugUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchMallActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.main_recyclerview_searchmall)
    RecyclerView main_rv;

    @InjectView(R.id.letter_lv_searchmall)
    ListView letter_lv;


    /**
     * Loads the mall list and reports back through the listener set in initData.
     */
    private GetMallListNetData mGetMallListNetData;

    private List<MallBean> mMallList;
    private List<String> mLetterList;

    private LetterAdapter mLetterAdapter;
    private SearchMallAdapter mSearchMallAdapter;

    /**
     * Maps each letter to the index of its first mall. LinkedHashMap keeps letters in the order
     * they first appear in the mall list, and the letter index uses that order.
     */
    private LinkedHashMap<String, Integer> mLetter2PositionMap = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_searchmall);
        ButterKnife.inject(this);
        changeBarTheme(1);
        setTitle("全部商城");

        mGetMallListNetData = new GetMallListNetData(this);

        initData();
    }


    /**
     * Shows the loading bar and starts the request. The listener callbacks then fill the list,
     * hide the bar or show the error view.
     */
    private void initData() {

        showLoadingBar();
        mGetMallListNetData.refresh(2);
        mGetMallListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {
                mMallList = (List<MallBean>) data;
                // Only the first mall for each letter is recorded. For letters A, A, B the map
                // becomes {A=0, B=2}.
                for (int i = 0; i < mMallList.size(); i++) {
                    MallBean mallBean = mMallList.get(i);
                    if (!mLetter2PositionMap.containsKey(mallBean.getLetter())) {
                        mLetter2PositionMap.put(mallBean.getLetter(), i);
                    }
                }
                mSearchMallAdapter = new SearchMallAdapter(mMallList, mLetter2PositionMap, SearchMallActivity.this);
                main_rv.setAdapter(mSearchMallAdapter);
                // The letter listeners cast this layout manager to LinearLayoutManager, so it must
                // stay a LinearLayoutManager.
                main_rv.setLayoutManager(new LinearLayoutManager(SearchMallActivity.this));
                hideLoadingBar();
                mSearchMallAdapter.setOnItemClickListener(new SearchMallAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                        //点击位置信息
                        UIHelper.showSearchResultV2(SearchMallActivity.this, hotTagGroupBean);
                        DebugUtil.i("ClickPosition","" + position);
                    }
                });
                // Built only after the map is filled, because the index is copied from the map's
                // keys.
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

    void initLetterListView(){
        // Index positions match the map's key order, so list position n is the nth distinct
        // letter.
        mLetterList = new ArrayList<>(mLetter2PositionMap.keySet());
        mLetterAdapter = new LetterAdapter(this,mLetterList);
        letter_lv.setAdapter(mLetterAdapter);

        letter_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = mLetterList.get(position);
                int index = mLetter2PositionMap.get(s);
                LinearLayoutManager linearLayoutManager
                        = (LinearLayoutManager) main_rv.getLayoutManager();
                // Offset 0 puts the target mall at the very top of the list.
                linearLayoutManager.scrollToPositionWithOffset(index,0);
            }
        });

        letter_lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only moves are handled here. Taps reach the item click listener above.
                if (event.getAction() == MotionEvent.ACTION_MOVE){
                    int childCount = letter_lv.getChildCount();
                    Rect mRect = new Rect();
                    for (int i = 0; i < childCount; i ++){
                        View child = letter_lv.getChildAt(i);
                        child.getHitRect(mRect);
                        // Compares the touch point with each visible row's bounds in the
                        // ListView's own coordinates. The matching row's index then selects the
                        // letter.
                        if (mRect.contains((int)event.getX(),(int)event.getY())){
                            String s = mLetterList.get(i);
                            int index = mLetter2PositionMap.get(s);
                            LinearLayoutManager
                                    linearLayoutManager  =
                                    (LinearLayoutManager) main_rv.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(index,0);
                        }
                    }
                }

                // Returning false leaves the event to the ListView, so scrolling and item clicks
                // still work.
                return false;
            }
        });
    }

}
