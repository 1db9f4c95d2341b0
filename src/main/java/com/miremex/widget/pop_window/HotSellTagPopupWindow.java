/*
 * Shows a full-width popup of single-choice hot-sell tags, built from an array of titles. The
 * constructor wraps each title in a HotSellTagBean, and init wires up the adapter with the first
 * tag selected. A tag click reports the index three ways: it updates the adapter selection, calls
 * the optional TagClickCallback, and posts a TagClickMessage on the default EventBus. A click on
 * the empty area only calls CancelViewClickCallback, so the caller decides whether to dismiss.
 */
package com.miremex.widget.pop_window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class HotSellTagPopupWindow extends PopupWindow {

    Context context;


    private CancelViewClickCallback cancelViewClickCallback;
    public void setCancelViewClickCallback(CancelViewClickCallback cancelViewClickCallback) {
        this.cancelViewClickCallback = cancelViewClickCallback;
    }

    /**
     * 选择标签点击的callback接口
     */
    private TagClickCallback tagClickCallback;
    /**
     * 设置选择标签点击的callback
     * @param tagClickCallback
     */
    public void setTagClickCallback(TagClickCallback tagClickCallback) {
        this.tagClickCallback = tagClickCallback;
    }
    /**
     * 选择标签的callback接口
     */
    public interface TagClickCallback{

        void onTagClick(int index);

    }

    /**
     * 点击界面空余区域的callback
     */
    public interface CancelViewClickCallback {
        void onCancelViewClick();
    }

    /**
     * The root of the inflated popup layout, used as the content view; it holds the cancel area
     * and the tag layout.
     */
    View window;

    View cancelWindow;
    TagFlowLayout tagFlowLayout;

    HotSellTagAdapter adapter;

    ArrayList<HotSellTagBean> list;


    /**
     * Beans keep the order of the strings, so tag indexes match array positions. An empty array
     * gives a popup with no tags.
     */
    public HotSellTagPopupWindow(Context context, String[] strings) {
        this.context = context;

        list = new ArrayList<>();
        for (String title : strings) {

            HotSellTagBean hotSellTagBean = new HotSellTagBean(title);
            list.add(hotSellTagBean);

        }
        init();


    }

    private void init() {

        this.window = LayoutInflater.from(context).inflate(R.layout.popwindow_hotsell_tag, null);

        // Clicking the cancel area does not dismiss the popup itself. With no callback set, the
        // click does nothing.
        this.cancelWindow = this.window.findViewById(R.id.window_cancel);
        this.cancelWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelViewClickCallback != null) {
                    cancelViewClickCallback.onCancelViewClick();
                }
            }
        });
        this.tagFlowLayout = (TagFlowLayout) window.findViewById(R.id.taglayout_hotsell);

        adapter = new HotSellTagAdapter(context,list);
        // Index 0 is selected before the adapter is attached, so the first tag shows as chosen
        // from the start. With an empty title array, index 0 points at no tag.
        adapter.setSelected(0);
        tagFlowLayout.setSingleChoice(true);
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent,boolean isCheck) {

                // Only clicks that leave a tag checked are reported. Here setTagIndex runs first,
                // then the callback, then the EventBus post, so listeners see the adapter already
                // updated.
                if (isCheck) {

                    setTagIndex(position);
                    if (tagClickCallback != null) {
                        tagClickCallback.onTagClick(position);
                    }
                    EventBus.getDefault().post(new TagClickMessage(position));

                }

                return false;
            }

            @Override
            public void onIndexChange(int preIndex, int newIndex) {

            }
        });

        this.setContentView(window);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setTouchable(true);

        // The interceptor only logs and returns false, so every touch still goes through normal
        // dispatch.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                Log.i("mengdd", "onTouch : ");

                return false;
            }

        });

        // 没有设置背景时不会响应外部点击事件
        this.setBackgroundDrawable(context.getResources().getDrawable(
                android.R.drawable.screen_background_light_transparent));

    }

    /**
     * Callers can also use this to change the selection from outside. notifyDataChanged makes the
     * TagFlowLayout rebuild its tag views so the new selection shows.
     */
    public void setTagIndex(int selectedTagIndex) {

        adapter.setSelected(selectedTagIndex);
        adapter.notifyDataChanged();
    }

    /**
     * EventBus subscribers get this object with the clicked index. Because it is an inner class,
     * every instance keeps a reference to its popup.
     */
    public class TagClickMessage {
        public int index;

        public TagClickMessage(int index) {
            this.index = index;
        }

    }

}
