/*
 * Decides when to ask the user for a rating and shows a three-button dialog for it. It keeps two
 * persisted values: a flag set once the user accepts, and a counter that addInfoDetailBackTime
 * raises by one per call. showPingfenDialog shows the dialog only while the flag is unset and the
 * counter is exactly 5, 15 or 35, and reports whether it did. Button choices are forwarded to the
 * caller's listener.
 */
package com.miremex.common.util.pingfen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.miremex.common.util.GlobalContext;
import com.miremex.library.LogUtils;

public class PingfenUtils {

    private Context context;
    private Dialog dialog;

    PingfenUtils(Context context) {
        this.context = null;
        this.dialog = null;
        this.context = context;
    }

    public static PingfenUtils newInstance(Context context) {
        return new PingfenUtils(context);
    }

    /**
     * Returns true only when a dialog was created and shown. A null listener is allowed and just
     * makes every button close the dialog.
     */
    public boolean showPingfenDialog(final DialogOnClickListener dialogOnClickListener){
		boolean result = false;
    	if(isToShowPingfenDialog()){
    		AlertDialog.Builder builder = new AlertDialog.Builder(context);
    		builder.setCancelable(false);
    		builder.setTitle("亲，您的评论和建议，是我们前进的动力。鼓励一下吧～～ ^_^");
    		builder.setPositiveButton("鼓励一下", new DialogInterface.OnClickListener() {
    			
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				// Only the positive button records the flag, so refusing or choosing the
    				// neutral button leaves the dialog eligible again at the next threshold.
    				setHasPingfen(true);
    				if(dialogOnClickListener != null){
    					dialogOnClickListener.onClickPingfen();
    				}
    			}
    		});
    		builder.setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {
    			
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				if(dialogOnClickListener != null){
    					dialogOnClickListener.onClickJujue();
    				}
    			}
    		});
    		builder.setNeutralButton("我要吐槽", new DialogInterface.OnClickListener() {

    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				if(dialogOnClickListener != null){
    					dialogOnClickListener.onClickTijianyi();
    				}
    			}
    		});
    		dialog = builder.create();
    		dialog.show();
    		result = true;
    	}
    	return result;
    }
    
    /**
     * Example: after five calls to addInfoDetailBackTime the counter reads 5 and this yields true.
     * At 6 through 14 it yields false until the counter reaches 15.
     */
    private boolean isToShowPingfenDialog(){
    	boolean result = false;
    	if(!hasPingfen()){
    		int time = getInfoDetailBackTime();
    		switch (time) {
			case 5:
				result = true;
				break;
			case 15:
				result = true;
				break;
			case 35:
				result = true;
				break;
			default:
				break;
			}
    	}
    	return result;
    }
    
    public interface DialogOnClickListener{
		/**
		 * 赞
		 */
		void onClickPingfen();
		/**
		 * 拒绝
		 */
		void onClickJujue();
		/**
		 * 提建议
		 */
		void onClickTijianyi();
	}

    /*
     * 评分方法相关--------------------------------start
     */
    private boolean hasPingfen() {
        // The cast throws ClassCastException if the stored value under this key is not a Boolean.
        return (Boolean) PingfenSPUtils.get(context, "key_pingfen_has_shown", false);
    }

    private void setHasPingfen(boolean status) {
        PingfenSPUtils.put(context, "key_pingfen_has_shown", status);
    }

    private int getInfoDetailBackTime() {
		return (Integer) PingfenSPUtils.get(context,
				"key_pingfen_infodetail_back_time", 0);
	}

	public void addInfoDetailBackTime() {
		// Counting stops at 36: once the stored value exceeds 35 nothing more is written, so the
		// last threshold, 35, is passed only once.
		if(!GlobalContext.hasPinfen){
			int time = getInfoDetailBackTime();
			if(time > 35)
				hasPingfen();
			else {
				time++;
				LogUtils.d(time+"");
				PingfenSPUtils.put(context, "key_pingfen_infodetail_back_time",
						time);
			}
		}

	}

}
