/*
 * Shows, as a paged list, the users who liked one share-order post, identified by the "SSID"
 * intent extra. onCreate reads that id and then calls the base class's getData. getList fetches
 * one page through GetShareOrderLikeListBySSID and hands the raw response to the base class's
 * loadList. If the request fails, it shows an error view whose click retries the same page.
 * Tapping a row opens that user's share-order list, and each row shows an avatar and a nickname
 * prefixed by its 1-based position.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.model.ShareOrderLikeListInfo;
import com.miremex.shareorder.net.GetShareOrderLikeListBySSID;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikeListActivityV2 extends BaseSocialListActivity<ShareOrderLikeListInfo.ShareOrderLikeInfo> {
    int ssid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value defaults to 0 when the extra is absent. getList reads ssid, so it is set
        // before getData() runs.
        ssid = getIntent().getIntExtra("SSID",0);
        getData();
    }


    @Override
    protected String getTitleString() {
        return "点赞用户";
    }

    @Override
    protected void initAdapter() {
        adapter = new LikeListAdapter(this);
    }

    @Override
    protected Class getBeanClass() {
        return ShareOrderLikeListInfo.ShareOrderLikeInfo.class;
    }

    @Override
    protected void setListItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter returns Object, so the item is cast back to the like-info type to
                // get the liker's user id.
                ShareOrderLikeListInfo.ShareOrderLikeInfo info = (ShareOrderLikeListInfo.ShareOrderLikeInfo) adapter.getItem(position);
                UIHelper.showUserShareOrderListActivity(LikeListActivityV2.this,info.getUserID());
            }
        });
    }

    @Override
    public void setAdatperList() {
            adapter.setList(mList);
    }

    @Override
    protected void getList(final int page) {
        // page is final so the anonymous retry listener below can request the same page again.
        // pageSize comes from the base class.
        GetShareOrderLikeListBySSID.getInstance().getItemUseOkHttp(ssid, page,pageSize,3,1, new GetShareOrderLikeListBySSID.GetShareOrderLikeListCallback() {
            @Override
            public void onSuccess(String msg) {
                loadList(msg);
                hideLoadingBar();
            }

            @Override
            public void onFailure(String msg) {
                // The loading bar is hidden before the error view appears. The retry click shows
                // it again and re-runs getList for the failed page only.
                hideLoadingBar();
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getList(page);
                    }
                });
            }
        });
    }

    /*********************************************************************************************/
    /*********************************Adapters****************************************************/
    /*********************************************************************************************/
    class LikeListAdapter extends BaseSocialAdapter<ShareOrderLikeListInfo.ShareOrderLikeInfo> {

        public LikeListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row from item_likelist, and there is no holder to keep in
            // sync.
            View view = LayoutInflater.from(context).inflate(R.layout.item_likelist, null);
            CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);


            ImageLoader.getImageLoader(context).loadImage(((ShareOrderLikeListInfo.ShareOrderLikeInfo) getItem(position)).getHeadImage(),ivHead);

            // position + 1 is evaluated as int addition before string concatenation. For example,
            // position 0 with nickname "Ann" gives "1Ann", and position 9 gives "10Ann".
            tvUsername.setText(position + 1 +((ShareOrderLikeListInfo.ShareOrderLikeInfo) getItem(position)).getNickName());
            return view;
        }
    }
}
