/*
 * Shows a full-width popup for editing a label's three text fields and posts the result on the
 * default EventBus. showEditLabelWindow must run first: it measures the window, builds the popup,
 * binds the views and listeners, then loads the given LabelInfo or a new one marked as add. Done
 * copies the inputs into that LabelInfo and posts it, while delete marks it as deleted and posts
 * it. Both dismiss the popup and hide the keyboard. The single shared instance keeps the last
 * activity, views and label between calls.
 */
package com.miremex.shareorder.jmodimage.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.shareorder.jmodimage.model.LabelInfo;
import com.miremex.shareorder.jmodimage.util.KeyBoardUtil;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.shareorder.jmodimage.view.EditTextWithDelButton;

import de.greenrobot.event.EventBus;

public class EditLabelHelper {
	EditTextWithDelButton input1, input2, input3;

	Button btnDone;

	PopupWindow popupWindow;

	int statusBarHeight;
	int windowHeight;
	int screenHeight;

	/**
	 * 用于点击文本框时，文本框获得焦点，弹出键盘
	 */
	boolean justClick;

	/**
	 * 删除当前标签
	 */
	Button btnDelThisLabel;

	LabelInfo info;

	Activity context;

	/**
	 * 当前正在编辑的文字框
	 */
	EditTextWithDelButton currEditingTextView;

	EditTextWithDelButton[] ts;

	private static EditLabelHelper instance = new EditLabelHelper();

	private EditLabelHelper() {
	}

	public static EditLabelHelper getInstance() {
		return instance;
	}

	public void showEditLabelWindow(Activity context, View achorView,
			boolean showDelBtn, LabelInfo info) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.window_edit_label, null);
		initWindowPosition(context);
		initWindow(view);
		findViews(view);
		if (showDelBtn) {
			btnDelThisLabel.setVisibility(View.VISIBLE);
		} else {
			btnDelThisLabel.setVisibility(View.GONE);
		}
		initEvent();
		loadLabelInfo(info);
		// Below Lollipop the popup is placed with showAtLocation, offset down by the status bar
		// height; from Lollipop on it drops down from the anchor view.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			popupWindow.showAtLocation(achorView, Gravity.LEFT, 0,
					statusBarHeight);
		}else{
			popupWindow.showAsDropDown(achorView, 0, 0, Gravity.LEFT);
		}
	}

	private void loadLabelInfo(LabelInfo info) {
		// With no label given, a new one marked as add is created, and the freshly inflated fields
		// stay empty. Blank stored texts are likewise left unset.
		if (info == null) {
			this.info = new LabelInfo();
			this.info.editAction = LabelInfo.EDIT_ACTION_ADD;
			return;
		}
		this.info = info;
		if (!StringUtil.isNull(info.input1Text)) {
			input1.setText(info.input1Text);
		}
		if (!StringUtil.isNull(info.input2Text)) {
			input2.setText(info.input2Text);
		}
		if (!StringUtil.isNull(info.input3Text)) {
			input3.setText(info.input3Text);
		}

	}

	private void initWindowPosition(Activity context) {

		// 得到status_bar的高度
		Rect frame = new Rect();
		context.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame is taken as the status bar height. For example, a 1920 px
		// screen with a 72 px status bar gives a window height of 1848 px.
		statusBarHeight = frame.top;
		screenHeight = context.getWindow().getWindowManager()
				.getDefaultDisplay().getHeight();
		windowHeight = screenHeight - statusBarHeight;
	}

	private void initWindow(View windowContentView) {

		// window位置
		// 设置window的宽度是填充父窗口，高度是剩余的高度
		popupWindow = new PopupWindow(windowContentView,
				ViewGroup.LayoutParams.MATCH_PARENT, windowHeight, true);

		// The popup is built focusable (last constructor argument true), so it takes key input for
		// its fields; its background is transparent.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 窗口背景
		popupWindow.setBackgroundDrawable(dw);

		popupWindow.update();
	}

	private void findViews(View view) {
		btnDone = (Button) view.findViewById(R.id.btn_done);
		btnDelThisLabel = (Button) view.findViewById(R.id.btn_del_label);
		input1 = (EditTextWithDelButton) view.findViewById(R.id.te_input_1);
		input2 = (EditTextWithDelButton) view.findViewById(R.id.te_input_2);
		input3 = (EditTextWithDelButton) view.findViewById(R.id.te_input_3);
		ts = new EditTextWithDelButton[] { input1, input2, input3 };
	}

	private void initEvent() {
		btnDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				save();
			}
		});
		btnDelThisLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				delete();
			}
		});
		setInputTextViewEvent(input1, "请输入商品名...");
		setInputTextViewEvent(input2, "请输入价格...");
		setInputTextViewEvent(input3, "请输入商城名...");
		setEdittingTextOne();
	}

	private void setEdittingTextOne() {
		currEditingTextView = input1;
		input1.setSelected(true);
	}

	private void setEtFocusAndShowKeyboard() {
		input1.setFocusable(true);
		input1.requestFocus();

	}

	private void setInputTextViewEvent(final EditTextWithDelButton et,
			String hint) {
		et.setHint(hint);
		et.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Marks the click, moves the selected state to the tapped field only, and makes it
				// the current field before calling focusEdit.
				EditLabelHelper.this.justClick = true;
				currEditingTextView = (EditTextWithDelButton) v;

				for (EditTextWithDelButton t : ts) {
					t.setSelected(false);
				}

				v.setSelected(true);
				et.focusEdit();

			}
		});
	}

	private void close() {
		popupWindow.dismiss();
		try{
			KeyBoardUtil.hideKeyBoard(context, input1);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	private void save() {
		// Saving needs at least one non-blank field. isNull treats null and whitespace-only text
		// as empty, so three fields holding only spaces show the toast and leave the window open.
		if (isNull(input1.getText()) && isNull(input2.getText())
				&& isNull(input3.getText())) {
			Toast.makeText(context, "请至少输入一个标签", Toast.LENGTH_SHORT).show();
			return;
		}
		// The texts are copied into the label before it is posted, so subscribers receive the
		// edited values. The action stays as loaded, which is add for a new label.
		saveText(info);
		close();
		EventBus.getDefault().post(info);
	}

	private void saveText(LabelInfo info) {
		info.input1Text = input1.getText();
		info.input2Text = input2.getText();
		info.input3Text = input3.getText();

	}

	private boolean isNull(String s) {
		return s == null || s.trim().equals("");
	}

	private void delete() {
		close();
		// The texts are not copied here; only the action changes to delete before the label is
		// posted.
		info.editAction = LabelInfo.EDIT_ACTION_DEL;
		EventBus.getDefault().post(info);
	}
}
