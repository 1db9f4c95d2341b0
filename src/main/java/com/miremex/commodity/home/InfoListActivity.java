/*
 * Hosts a single list fragment and shares a page link from the title bar's right button. An intent
 * flag chooses between a two-column grid and a linear list. onCreate reads the intent extras,
 * falls back to a default title, and adds the fragment only when the container is empty, so
 * recreating the activity does not add a second one. Both fragment types receive the same
 * InfoListParams taken from the intent.
 */
package com.miremex.commodity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.SharePop;

public class InfoListActivity extends BackBnBaseActivityV2 {
    /**
     * Intent extra keys read in onCreate; the InfoListParams extra uses its own literal key
     * instead.
     */
    public  static String IsMultiListViewKey="IsMultiListView";
    public  static String CatUrlKey="CatUrl";
    public  static String BarTitleKey="BarTitle";
    public static String ChanelIDKey="ChanelID";
    private Boolean IsMultiListView=false;
    private String catUrl="";
    private String barTitle="";
    public int chanelID=4;
    InfoListParams infoListParams;

    private SharePop sharePop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_infolist);
        setRightbnImage(R.drawable.listitem_share);

        changeBarTheme(1);
        IsMultiListView=getIntent().getBooleanExtra(IsMultiListViewKey,false);
        catUrl=getIntent().getStringExtra(CatUrlKey);
        barTitle=getIntent().getStringExtra(BarTitleKey);
        // Falls back to 4 when the intent has no ChanelID extra.
        chanelID=getIntent().getIntExtra(ChanelIDKey,4);
        infoListParams= (InfoListParams) getIntent().getSerializableExtra("InfoListParams");
        // TextUtils.isEmpty is true for both null and "", so a missing title extra also gets the
        // default.
        if(TextUtils.isEmpty(barTitle)){
            barTitle="商品推荐";
        }
        setTitle(barTitle);


        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager has already restored the fragment, so onCreate stops
        // here after setting the title.
        if (fragmentManager.findFragmentById(R.id.content_infolist) != null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (IsMultiListView){
            MultiColumnListFragment multiColumnListFragment = new MultiColumnListFragment();
            multiColumnListFragment.setArgumensWithInfoListParams(infoListParams);
            transaction.add(R.id.content_infolist, multiColumnListFragment);
        }else{
            InfoListFragment infoListFragment=new InfoListFragment();
            infoListFragment.setArgumensWithInfoListParams(infoListParams);
            transaction.add(R.id.content_infolist, infoListFragment);
        }

        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        String url="http://m.shop.example";
        String shareTitle="优选购-海外真货等你来淘！";
        String shareContent="优选购-海外真货等你来淘！"+barTitle+"好货精选~";
        // The URL starts at the site root, is replaced by the cat path when catUrl is non-empty,
        // then by the mallurl query when mallUrl is non-empty. With catUrl "x" and mallUrl "y",
        // the result is the ?mallurl=y link.
        String catUrlShare=infoListParams.getCatUrl();
        String mallUrlShare=infoListParams.getMallUrl();
        if(!TextUtils.isEmpty(catUrlShare)){
            url=  "http://m.shop.example/cat/"+catUrlShare;
        }
        if(!TextUtils.isEmpty(mallUrlShare)){
            url=  "http://m.shop.example/?mallurl="+mallUrlShare;
        }
        // The popup is built once with the URL from the first tap; later taps only reset its
        // circle content before showing it.
        if(sharePop==null){
            sharePop = new SharePop(this,url,shareContent,shareTitle,R.drawable.icon136);
        }
        sharePop.setCircleContent(shareContent);
        sharePop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
