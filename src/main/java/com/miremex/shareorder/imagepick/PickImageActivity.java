/*
 * Lets the user pick a photo from the device's JPEG and PNG images, grouped by folder, or take a
 * new one with the camera. onCreate injects views, sets listeners, creates the collections and
 * starts getImages. getImages scans the media store on a background thread, fills folderList and
 * signals mHandler, which then binds the grid on the main thread. The title opens a popup folder
 * list that switches the grid to another folder. Picking an image starts cropping, and camera or
 * crop results return through onActivityResult to ImagePickHelper.
 */
package com.miremex.shareorder.imagepick;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.shareorder.imagepick.model.ImageFolder;
import com.miremex.shareorder.imagepick.util.ImagePickHelper;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PickImageActivity extends BaseActivity {


	/**
	 * Number of images the scan kept; counted on the background thread.
	 */
	int totalCount = 0; // 照片总数
	/**
	 * Maps a folder path to its image paths during the scan; set to null once folderList is built.
	 */
	HashMap<String, ArrayList<String>> dirMap; // 照片文件夹map
	ArrayList<ImageFolder> folderList; // 照片文件夹list，作用为popWindow的数据
	/**
	 * Folder paths in the order they are first seen. This follows the newest-first query, so
	 * folders holding recent images come first.
	 */
	ArrayList<String> folderNameList;
	ArrayList<String> allImageList;
	PickImageAdapter adapter;
	FolderAdapter folderAdapter;
	private ProgressDialog mProgressDialog;

	@InjectView(R.id.viewTitleBar)
	View titleBar;
	@InjectView(R.id.btn_return)
	View btnReturn;
	@InjectView(R.id.gv)
	GridView gv;
	@InjectView(R.id.iv_titleArrow)
	ImageView ivArrow;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.container_changeFolder)
	View containerChangeFolder;

	View dirView;
	ListView lv;

	PopupWindow popupWindow;

	/**
	 * Runs on the main thread. If onDestroy has already cleared the dialog, it returns without
	 * touching the views; otherwise the scan result is bound.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mProgressDialog == null)
				return;
			mProgressDialog.dismiss();
			// 为View绑定数据
			setDataView();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pick_image);
		initView();
		initEvent();
		// initData has to run before getImages, because the scan thread fills these collections.
		initData();
		getImages();
	}

	@Override
	protected void onDestroy() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		// Drops a pending scan message so the handler cannot bind views after destroy.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private int getScreenWidth() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	private int getScreenHeight() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getHeight();
	}

	private void initView() {
		ButterKnife.inject(this);
	}

	private void initEvent() {

		btnReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 acts as the camera entry. Any other position is read from the grid
				// adapter as a file path and sent to cropping.
				if (position == 0) {
					ImagePickHelper.getInstance().openCamera(PickImageActivity.this);
				} else {
					String filePath = adapter.getItem(position);
					File file = new File(filePath);
					Uri uri = Uri.fromFile(file);
					ImagePickHelper.getInstance().beginCrop(PickImageActivity.this, uri);
				}
			}
		});

		containerChangeFolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onPopWindow();
			}
		});

	}

	private void initData() {
		folderList = new ArrayList<>();
		allImageList = new ArrayList<>();
		dirMap = new HashMap<String, ArrayList<String>>();
		folderNameList = new ArrayList<>();
	}

	private void test() {
		adapter = new PickImageAdapter(this, null);
		gv.setAdapter(adapter);
	}

	private void getImages() {
		// Without mounted external storage the scan is skipped, so no dialog appears and the grid
		// gets no adapter.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "\u6682\u65e0\u5916\u90e8\u5b58\u50a8", Toast.LENGTH_SHORT).show();
			return;
		}

		// 显示进度条
		mProgressDialog = ProgressDialog.show(this, null, "\u6b63\u5728\u52a0\u8f7d...");

		new Thread(new Runnable() {
			@Override
			public void run() {
				// 获取图片uri地址
				Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver = PickImageActivity.this.getContentResolver();

				// 只查询jpg和png的图片
				Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
						new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED + " DESC");// 对数据库中的date_modifyed进行降序排序
				Log.e("TAG", mCursor.getCount() + "");

				// Rows are skipped when they have no path, no parent folder, or a name not ending
				// in .jpg, .png or .jpeg in any case, even if the MIME type matched. For example,
				// DCIM/x.JPG is kept under the DCIM folder.
				while (mCursor.moveToNext()) {
					// 获取图片的路径
					String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
					if (path == null)
						continue;
					Log.e("TAG", path);

					// 获取该图片的父路径名
					File parentFile = new File(path).getParentFile();
					// 依然需要判断父文件夹是否为空
					if (parentFile == null)
						continue;
					if (!(path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpeg"))) {
						continue;
					}
					String dirPath = parentFile.getAbsolutePath();

					// 利用HashMap来缓存扫描到的文件夹信息
					if (!dirMap.containsKey(dirPath)) {
						dirMap.put(dirPath, new ArrayList<String>());
						folderNameList.add(dirPath);
					}
					dirMap.get(dirPath).add(path);
					allImageList.add(path);

					totalCount++;
				}

				// 关闭游标
				mCursor.close();

				// 所有照片的文件夹
				{
					// The aggregate of all images is added first and starts selected, matching
					// selectedFolderIndex 0. It is added even when the scan found nothing, so
					// setDataView's folderList.get(0) has an entry.
					ImageFolder f = new ImageFolder();
					f.folderName = "\u6240\u6709\u7167\u7247";
					f.imageList = allImageList;
					f.isSelected = true;
					folderList.add(f);
				}
				// 下面是各个文件夹
				for (String dir : folderNameList) {
					ImageFolder f = new ImageFolder();
					f.imageList = dirMap.get(dir);
					f.dirPath = dir;
					f.folderName = getDirName(f.dirPath);
					folderList.add(f);
				}

				// The folder entries already hold the same lists, so the map is no longer needed.
				dirMap = null;
				// The message content is ignored; any message triggers the binding.
				mHandler.sendEmptyMessage(0x110);

				printFolders();
			}
		}).start();
	}

	/**
	 * Returns the last path segment, such as Camera for a path ending in /DCIM/Camera, or ? if
	 * building the File throws.
	 */
	public String getDirName(String dirPath) {
		try {
			File dir = new File(dirPath);
			return dir.getName();
		} catch (Exception e) {
			e.printStackTrace();
			return "?";
		}
	}

	private void printFolders() {
		for (ImageFolder f : folderList) {
			String msg = "name: " + f.folderName + ", count: " + f.imageList.size();
			log(msg);
		}
	}

	@Override
	public void log(String msg) {
		Log.d("PickImageActivity", msg);
	}

	@Override
	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 为View绑定数据
	 */
	public void setDataView() {
		// Starts on the aggregate folder, matching the initial selection.
		adapter = new PickImageAdapter(this, folderList.get(0).imageList);
		gv.setAdapter(adapter);

		ivArrow.setImageResource(R.drawable.navigationbar_arrow_up);
		tvTitle.setText("\u6240\u6709\u7167\u7247");
	}

	int selectedFolderIndex = 0;// 当前folder选中的索引

	/**
	 * Builds the popup on the first call and toggles it afterwards. An open popup is dismissed
	 * with the arrow pointing up. A closed one is given the current folderList and drops below the
	 * title bar with the arrow pointing down. The popup spans the screen width and takes the
	 * grid's layout height.
	 */
	public void onPopWindow() {
		if (popupWindow == null) {
			dirView = LayoutInflater.from(this).inflate(R.layout.list_dirs, null);
			lv = (ListView) dirView.findViewById(R.id.lv);
            popupWindow = new PopupWindow(dirView, getScreenWidth(), gv.getLayoutParams().height);

			// 点击空白区域关闭
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			// The window needs a background to react to outside touches on older platform
			// versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						popupWindow.dismiss();
						return true;
					}
					return false;
				}
			});

			folderAdapter = new FolderAdapter(this, null);
			lv.setAdapter(folderAdapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Moving the selection clears the old entry and marks the new one. For
					// example, going from 0 to 2, folder 0 loses isSelected, folder 2 gains it,
					// and the grid switches to folder 2's images with its name as the title. The
					// closing call to onPopWindow then dismisses the popup, because it is showing.
					if (selectedFolderIndex != position) {
						folderAdapter.getItem(selectedFolderIndex).isSelected = false;
						folderAdapter.getItem(position).isSelected = true;
						adapter.notifyDataSetChanged();
						selectedFolderIndex = position;
						onFolderChange();
					}
					onPopWindow();
				}
			});
		}

		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			ivArrow.setImageResource(R.drawable.navigationbar_arrow_up);
		} else {
			ivArrow.setImageResource(R.drawable.navigationbar_arrow_down);
			folderAdapter.setList(folderList);
			popupWindow.showAsDropDown(titleBar);
		}
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

	/**
	 * Reuses the grid adapter, only swapping its list, and titles the screen with the folder's
	 * name.
	 */
	private void onFolderChange() {
		adapter.setList(folderList.get(selectedFolderIndex).imageList);
		tvTitle.setText(folderList.get(selectedFolderIndex).folderName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result that is not cancelled goes to both handlers along with its request code.
		if (resultCode != Activity.RESULT_CANCELED) {
			ImagePickHelper.getInstance().handleCameraResult(this, requestCode, resultCode, data);
			ImagePickHelper.getInstance().handleCropResult(this, requestCode, resultCode, data);
		}
	}
}
