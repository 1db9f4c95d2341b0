/*
 * Shows one shoe size chart chosen by the size_readme extra, 1, 2 or 3, which the popup's size
 * guide dialog sets. Both tapping the image and tapping the back text close the screen.
 */
package com.miremex.buy.commodity_select;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.T;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageSizeReadmeActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.tv_back)
    TextView tvBack;

    @InjectView(R.id.iv_size_readme)
    PhotoView ivSizeReadme;

    private void finishPage(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_image_size_readme);
        hideTopBar();
        // Stays -1 when the intent carries no extras, so that case goes to the default branch.
        int flagSizeReadmeType = -1;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flagSizeReadmeType = bundle.getInt("size_readme");
        }
        // A missing key in a non-empty bundle reads as 0, which also reaches the default branch
        // and leaves no chart set.
        switch (flagSizeReadmeType) {
            case 1:// 童鞋
                ivSizeReadme.setImageResource(R.drawable.size_childshoes);
                break;
            case 2:// 男鞋
                ivSizeReadme.setImageResource(R.drawable.size_manshoes);
                break;
            case 3:// 女鞋
                ivSizeReadme.setImageResource(R.drawable.size_womenshoes);
                break;
            default:
                T.showShort(this,"数据格式错误");
                break;
        }

        // The back text and the photo tap both go through finishPage, so closing behaves the same
        // either way.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishPage();
            }
        });

        //图片点击事件
        ivSizeReadme.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finishPage();
            }
        });
    }
}
