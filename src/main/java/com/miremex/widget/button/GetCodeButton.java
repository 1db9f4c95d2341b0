/*
 * Button that runs a 60-second resend countdown for a verification code. The send time is stored
 * in NftsCacheUtil under "sendCodeTime" plus mTag, so a recreated button resumes any countdown
 * still running. initViews reads that stored time at construction, and beginCountDown writes it
 * and starts a runnable that ticks once a second until it reaches RETRY. changeState maps each
 * STATE constant to a text, a colour and an enabled flag.
 */
package com.miremex.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.util.cache.NftsCacheUtil;

import java.util.Date;

public class GetCodeButton extends Button {
    public String defaultStr = "发送验证码";
    public String retryStr = "重新发送";
    public String yifasongStr = "已发送";
    /**
     * Countdown length in seconds, compared with epoch-second timestamps.
     */
    public final int CountDownTime = 60;
    int time = 0;
    public long sendCodeTime = 0;
    /**
     * Keeps the cache keys of separate buttons apart. If the attribute is absent, mTag is null and
     * the key becomes "sendCodeTimenull".
     */
    private String mTag = "";
    private NftsCacheUtil nftsCacheUtil;
    private Context mContext;
    private int currentState;

    public GetCodeButton(Context context) {
        // Delegates to the three-argument constructor, so attrs and views are initialised there.
        this(context, null, 0);
    }


    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
        initViews();
    }

    public GetCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(attrs);
        initViews();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.GetCodeButton);
        mTag = ta.getString(0);
        ta.recycle();
    }

    public String getmTag() {
        return mTag;
    }

    public void setmTag(String mTag) {
        this.mTag = mTag;
    }

    private void initViews() {

        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        long nowTime = new Date().getTime() / 1000;

        setAllCaps(false);

        // A missing entry defaults to "0", so the elapsed time is huge and the button starts in
        // DEFAULT. A stored value that is not numeric makes parseLong throw.
        sendCodeTime = Long.parseLong(nftsCacheUtil.getString("sendCodeTime" + mTag, "0"));
        //修正文字背景
        setBackgroundResource(R.drawable.selector_btn_grey_redborder_trans);

        if (nowTime - sendCodeTime >= CountDownTime) {
            //直接重新发送
            changeState(STATE.DEFAULT);

        } else {
            // If the code was sent at second 1000 and it is now 1045, 15 seconds remain, "15s" is
            // shown, and the first tick comes one second later.
            time = (int) (CountDownTime - (nowTime - sendCodeTime));
            setText(yifasongStr + " " + time + "s");
            handler.postDelayed(runnable, 1000);
            changeState(STATE.WAIT);
        }
    }

    /**
     * STATE.UNABLE has the same value 0 as DEFAULT, so it takes the DEFAULT branch, which also
     * resets the text to defaultStr.
     */
    public void changeState(int state) {
        currentState = state;
        switch (state) {
            case STATE.DEFAULT: //text不可点击
                setTextColor(getResources().getColor(R.color.textcolor_userlogin_hint));
                setEnabled(false);
                setText(defaultStr);
                break;
            case STATE.RETRY://text是红色，且可以点击
                setText(retryStr);
                setTextColor(getResources().getColor(R.color.barcolor));
                setEnabled(true);
                break;
            // Unlike RETRY, this keeps whatever text is currently shown.
            case STATE.ENABLE://text是红色，且可以点击
                setTextColor(getResources().getColor(R.color.barcolor));
                setEnabled(true);
                break;
            case STATE.WAIT://等待重发
                setTextColor(getResources().getColor(R.color.textcolor_userlogin_hint));
                setEnabled(false);
                break;
            case STATE.BUSY:
                setText("正在发送");
                setTextColor(getResources().getColor(R.color.textcolor_userlogin_hint));
                setEnabled(false);
                break;
        }
    }

    public void busy() {
        changeState(STATE.BUSY);
    }

    //开始倒计时
    public void beginCountDown() {
        // Stored in epoch seconds before the ticks start, so a button rebuilt mid-countdown picks
        // up the remaining time.
        sendCodeTime = new Date().getTime() / 1000;
        nftsCacheUtil.put("sendCodeTime" + mTag, "" + sendCodeTime);
        time = CountDownTime;
        handler.postDelayed(runnable, 1000);
        changeState(STATE.WAIT);
    }

    /**
     * Ignored while in WAIT so a running countdown is never cut short. Passing false leads to
     * UNABLE, which behaves as DEFAULT.
     */
    public void setGetCodeButtonEnabled(boolean enabled) {
        if (currentState != STATE.WAIT && enabled) {
            changeState(STATE.ENABLE);

        } else if (currentState != STATE.WAIT) {
            changeState(STATE.UNABLE);
        }
    }

    public void changeToRetry() {
        changeState(STATE.RETRY);
    }


    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick reposts itself only while time stays above 0. Going from 1 to 0 moves the
            // button to RETRY and stops the loop.
            time--;
            if (time <= 0) {

                changeState(STATE.RETRY);
                setText(retryStr);
            } else {
                changeState(STATE.WAIT);
                setText(yifasongStr + " " + time + "s");
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Plain int constants rather than an enum. UNABLE and DEFAULT share the value 0.
     */
    public static class STATE {
        public static final int DEFAULT = 0;
        public static final int WAIT = 1;
        public static final int RETRY = 2;
        public static final int ENABLE = 3;
        public static final int UNABLE = 0;
        public static final int BUSY = 4;
    }
}
