/*
 * Lets the user pick push tags from a grid and saves the selection. onCreate reads the saved tag
 * set from PushUtil before initData, because the adapter is built around that set and the counter
 * starts from its size. The grid items come from the pushtag_data string resource, parsed as JSON.
 * Grid taps go to the adapter, and the finish button hands the adapter's selection to PushUtil.
 * Whenever the activity is destroyed, onDestroy clears the first-run flags and opens the home
 * screen if MainActivity is not tracked by AppManager.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.AppManager;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.adapter.PushSubAdapter;

import java.util.ArrayList;
import java.util.Set;

public class PushSubActivity extends BackBnBaseActivityV2 {
	private GridView gridView;
	private TextView selectCount_tv;
	private Button finish_bn;
	
	private ArrayList<PushSubModel> list;
	private PushSubAdapter adapter;
	
	private Set<String> pushtagSet;
	private PushUtil pushUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pushsub);
        pushUtil = new PushUtil(this);
        pushtagSet = pushUtil.getPushTagSet();
        setTitle( "推送标签订阅" );              
        initViewID();
        setListener();
        initData();   
        // Swipe-back is off and the back button is hidden below, so the on-screen ways out are the
        // right button and the finish button.
        setCanSwipeBack(false);
        // The right button gets one label on a first run and another afterwards; clickRightbn
        // closes without saving the selection.
        if(pushUtil.isFirstTime()){
        	setRightbnTitleAndImage("跳过", 0);
        }else {
			setRightbnTitleAndImage("返回", 0);
		}
        changeBarTheme(1);
		getBackbn().setVisibility(View.GONE);
    }
    private void showTipsAlert(){
		UIHelper.showAlertDialog(this, "温馨提示", "点击图片即可选中推送标签","", "好的","", new UIHelper.OnAlertDialogClickListener() {
			
			@Override
			public void PositiveButtonClick() {
			}
			@Override
			public void NegativeButtonClick() {
			}
			@Override
			public void Cancel() {
			}
			@Override
			public void NeutralButtonClick() {
				
			}
		});
    	
    }
    void initViewID(){
    	gridView       = (GridView)findViewById(R.id.gridview_pushsub); 
    	selectCount_tv = (TextView)findViewById( R.id.selectcount_tv_pushsub );
    	finish_bn      = (Button)findViewById(R.id.finish_bn_pushsub);

    }
    void initData(){
    	String pushtagData = getApplicationContext().getResources().getString( R.string.pushtag_data );
		list = (ArrayList<PushSubModel>) JSON.parseArray(pushtagData, PushSubModel.class);
		adapter = new PushSubAdapter( this, (ArrayList<PushSubModel>)list, pushtagSet);
		for(String tag : pushtagSet){
			DebugUtil.i("pushtagSet", ""+tag);
		}
		DebugUtil.i("pushtagSet", ""+pushtagSet.size());
		gridView.setAdapter( adapter );
		// The counter shows selected over total, e.g. 3 saved tags out of 12 items gives "3/12".
		selectCount_tv.setText( pushtagSet.size() + "/" + list.size() );
    }
    void setListener(){
    	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				PushSubModel pushSubModel= list.get( i );
				// Tags are keyed by menu name, and the counter is then read from the adapter's
				// selection rather than from pushtagSet.
				adapter.addTag(pushSubModel.getMenuName());
				adapter.notifyDataSetChanged();
						
				selectCount_tv.setText(adapter.getSelectSet().size() + "/" + list.size() );
			}
		});
    	finish_bn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Both the stored tag set and the applied push tags take the adapter's current
				// selection.
				pushUtil.setTag(getApplicationContext(), adapter.getSelectSet());
			    pushUtil.applyPushTag(adapter.getSelectSet()); 
			    UIHelper.showToast(getApplicationContext(), "订阅成功！");
			    finish();
			}
		});
    }
    
    
	@Override
	public void clickRightbn() {
		super.clickRightbn();
		// The first-run flag is cleared here, so later visits show the other right-button label.
		pushUtil.setIsFirstTime(false);
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		FirstTimeUtil firstTimeUtil = new FirstTimeUtil(getApplicationContext());
		firstTimeUtil.setIsFristTimeRun(false);
		pushUtil.setIsFirstTime(false);
		
		// 跳转回主界面
		AppManager appManager = AppManager.getAppManager();
		// Opens the home screen only when AppManager does not already track a MainActivity.
		if(!appManager.isActivityExist(MainActivity.class))
		{
			UIHelper.gotoHomeView(this, 0);
		}
	}
}
