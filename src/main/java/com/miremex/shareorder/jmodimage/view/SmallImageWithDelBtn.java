/*
 * Small thumbnail with a delete button and an optional "now/total" counter, inflated from its own
 * layout. Clicks on the delete button and the image are forwarded to listeners stored in fields
 * and read at click time. They can therefore be set or replaced at any point, and a null listener
 * just ignores the tap.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

public class SmallImageWithDelBtn extends RelativeLayout {


    private ImageView btnDel, ivImage;
    private TextView tvNowAndTotal;

    private OnClickListener delL, imageL;

    public SmallImageWithDelBtn(Context context) {
        this(context, null);
    }

    public SmallImageWithDelBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_small_image_with_delbtn, this);
        initViews();
    }


    private void initViews() {
        btnDel = (ImageView) findViewById(R.id.btn_del);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvNowAndTotal = (TextView) findViewById(R.id.tv_nowAndTotal);
        btnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delL != null) {
                    delL.onClick(v);
                }
            }
        });
        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageL != null) {
                    imageL.onClick(v);
                }
            }
        });
    }


    public void setImageResource(int res){
        ivImage.setImageResource(res);
    }

    public void setImageURI(Uri uri){
        ivImage.setImageURI(uri);
    }

    public void setOnDelBtnClickListener(OnClickListener l) {
        delL = l;
    }


    public void setOnImageClickListener(OnClickListener l) {
        imageL = l;
    }

    /**
     * Shows the add drawable and hides delete; the counter's visibility is left as it was.
     */
    public void setAdd() {
        setImageResource(R.drawable.common_addimg);
        btnDel.setVisibility(View.GONE);
    }

    public void setAdd(int now, int total) {
        setAdd();
        // Example: now 3 and total 9 show " 3/9", with a leading space.
        tvNowAndTotal.setText(" " + now + "/" + total);
        tvNowAndTotal.setVisibility(View.VISIBLE);
    }

    /**
     * Only setAdd hides the button again within this class.
     */
    public void showDelBtn(){
        btnDel.setVisibility(View.VISIBLE);
    }

    public ImageView getIvImage() {
        return ivImage;
    }

}
