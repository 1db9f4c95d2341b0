/*
 * Base screen for paged social lists. onCreate sets up the layout, binding, title and adapter.
 * Subclasses fetch pages through getList and feed the parsed items back through loadList. Pages
 * are numbered from 1. Every non-empty page is appended to mList, advances page and refreshes the
 * adapter through setAdatperList. Reaching the list bottom requests the current page number, which
 * is the next page not yet loaded.
 */
package com.miremex.shareorder.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSocialListActivity<T> extends BackBnBaseActivityV2{

    @InjectView(R.id.lv)
    MyListView lv;
    protected int page = 1;
    protected int pageSize = 20;
    /**
     * Must be assigned by initAdapter, which onCreate calls before handing the adapter to the list
     * view.
     */
    BaseSocialAdapter adapter;
    List<T> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_base_social_list);
        ButterKnife.inject(this);
        changeBarTheme(1);
        setTitle(getTitleString());

        initAdapter();
        lv.setAdapter(adapter);
        showLoadingBar();
        setBottomListener();
        setListItemClickListener();

    }
    /**
     * Always fetches page 1, whatever the current value of page.
     */
    protected void getData(){
        getList(1);
    }

    protected abstract Class getBeanClass();
    protected abstract String getTitleString();
    protected abstract void initAdapter();
    protected abstract void getList(int index);
    protected abstract void setListItemClickListener();
    public abstract void setAdatperList();

    protected void setBottomListener() {
        lv.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("onBottom");
                getList(page);

            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv.onBottomComplete();
            }
        });
    }

    protected void loadList(String jsonArray){
        List<T> datas = JSON.parseArray(jsonArray,getBeanClass());
        Log.d("LikeList", "like list 解析结果: "+datas);
        if(mList == null){
            mList = new ArrayList<>();
        }

        // An array holding one empty object counts as no data. Example: a first page of 20 items
        // moves page to 2, so the next bottom event asks for page 2. An empty reply on page 1
        // shows the empty view; on a later page it stops further loading.
        if(datas != null && datas.size() != 0 && !"[{}]".equals(jsonArray)) {

            mList.addAll(datas);
            page++;
            lv.onBottomComplete();
            setAdatperList();

        }else{
            if(page == 1){
                showEmptyView();
            }else{
                lv.onBottomComplete();
                lv.setHasMore(false);
            }

        }
    }
    /**
     * Same flow as the JSON variant but for lists that are already parsed, which is what the
     * subclasses' network callbacks pass in.
     */
    protected void loadList(List<T> datas){
        Log.d("LikeList", "like list 解析结果: "+datas);
        if(mList == null){
            mList = new ArrayList<>();
        }

        if(datas != null && datas.size() != 0) {

            mList.addAll(datas);
            page++;
            lv.onBottomComplete();
            setAdatperList();

        }else{
            if(page == 1){
                showEmptyView();
            }else{
                lv.onBottomComplete();
                lv.setHasMore(false);
            }

        }
    }

    private void log(String str){
        Log.d(getClass().getSimpleName(),str);
    }
}
