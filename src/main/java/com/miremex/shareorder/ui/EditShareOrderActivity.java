/*
 * Lets the user compose a share-order post from a grid of up to five images, held in the shared
 * ShareOrderDataHelper info, plus a text description. In re-edit mode (MOD_MODE 1) it first
 * downloads the existing images one at a time, chaining each download through reeditHandler,
 * before binding the grid. String events "ADD" and "REEDIT" on EventBus reload the grid. Sending
 * posts an UploadImageTaskInfo on EventBus to the upload service started in onCreate, and
 * UploadImageFeedBackInfo events drive the progress dialog. When the uploaded names arrive,
 * uploadInfo merges them with each item's labels into URL-encoded JSON and submits the post
 * through ShareOrderPostUtil.
 */
package com.miremex.shareorder.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.KeyBoardUtils;
import com.miremex.library.LogUtils;
import com.miremex.shareorder.data.ShareOrderDataHelper;
import com.miremex.shareorder.fragment.ShareOrderMainFragment;
import com.miremex.shareorder.imagepick.util.ImageLoader;
import com.miremex.shareorder.imagepick.util.ImagePickHelper;
import com.miremex.shareorder.jmodimage.model.LabelInfo;
import com.miremex.shareorder.jmodimage.model.ShareOrderInfo;
import com.miremex.shareorder.jmodimage.model.ShareOrderInfo.ShareOrderItem;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;
import com.miremex.shareorder.jmodimage.ui.ModImageActivity;
import com.miremex.shareorder.jmodimage.util.KeyBoardUtil;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.miremex.shareorder.jmodimage.util.ModImageHelper;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.shareorder.jmodimage.view.SmallImageWithDelBtn;
import com.miremex.shareorder.model.GoodInfo;
import com.miremex.shareorder.model.ShareOrderListInfo.ShareOrderListItemInfo;
import com.miremex.shareorder.model.UploadImageFeedBackInfo;
import com.miremex.shareorder.model.UploadImageTaskInfo;
import com.miremex.shareorder.model.UploadResult;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.net.ShareOrderPostUtil.GetGoodInfoCallback;
import com.miremex.shareorder.net.SimpleDownLoader;
import com.miremex.shareorder.service.ShareOrderImageUploadService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class EditShareOrderActivity extends BaseActivity {

	/**
	 * 0 by default; 1 means re-edit of an existing post (see isReedit). It is read from the
	 * MOD_MODE extra in onCreate.
	 */
	int mode = 0;

	@InjectView(R.id.gv_images)
	GridView gv;
	@InjectView(R.id.et)
	EditText et;
	@InjectView(R.id.btn_return)
	View btnReturn;
	@InjectView(R.id.tv_send)
	TextView btnSend;
	ShareOrderImageAdapter adapter;

	/**
	 * File paths handed to the upload service; in re-edit mode only items flagged imageChange are
	 * included.
	 */
	ArrayList<String> uploadList;

	ModImageHelper modImageHelper;
	AppDataHelper appDataHelper;
	
	/**
	 * Uploaded image names reported back by the service, read by uploadInfo and consumed by
	 * buildImageTagsString.
	 */
	ArrayList<String> resultUrlList;

	public static String TAG_ADD = "ADD";
	/**
	 * Stays true until the re-edit download chain finishes, so the download runs only once; later
	 * loadData calls just rebind the adapter.
	 */
	boolean isGettingNetImage = true;
	ShareOrderInfo info;
	
	//重编辑
	int getReeditIndex = 0;
	/**
	 * Together with getReeditIndex, tracks the download chain; the handler advances the index
	 * after each successful download.
	 */
	int getReeditSize = 0;

	/**
	 * Target path for the current download, rebuilt for each index.
	 */
	String currGetpicFilePath;
	/**
	 * Runs on the main thread for SimpleDownLoader results. What 0 carries the saved path in obj
	 * and the item index in arg1, and starts the next download. What 1 only shows a toast, so no
	 * further download is started.
	 */
	private Handler reeditHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			//下载图片成功
			case 0:
				// imageFilePath switches from the remote URL to the local file; saveReeidtUrl
				// copied the URL to origImageUrl beforehand.
				info.items.get(msg.arg1).imageFilePath = msg.obj.toString();
				getReeditIndex++;
				getReeditImage(getReeditIndex);
				break;
			//下载图片失败
			case 1:
				toast("下载图片错误..");
				break;
			default:
				break;
			}
		}
	};
	boolean isUploading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appDataHelper = AppDataHelper.getAppDataHelper(GlobalContext.getInstance());
		mode = getIntent().getIntExtra("MOD_MODE", 0);

		setContentView(R.layout.activity_edit_shareorder);
		ButterKnife.inject(this);
		modImageHelper = new ModImageHelper();

		// initViews must come before loadData, because loadData uses the adapter it creates;
		// initDialog must run before any upload feedback reaches the dialog methods.
		initViews();
		initDialog();
		loadData();
		EventBus.getDefault().register(this);

		// The activity reaches this service only by posting UploadImageTaskInfo events on
		// EventBus.
		startService(new Intent(this, ShareOrderImageUploadService.class));
	}
	

	private boolean isReedit() {
		return mode == 1;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared draft so the next editing session starts empty.
		ShareOrderDataHelper.getInstance().clearData();
		EventBus.getDefault().unregister(this);
		KeyBoardUtil.hideKeyBoard(this, et);
		dismissProgressDialog();
		
	}

	/**
	 * Called by EventBus on the main thread for String events; both notices reload the shared info
	 * into the grid.
	 */
	public void onEventMainThread(String notifyStr) {
		if ("ADD".equals(notifyStr)) {
			log("添加了一张图片,更新视图");
			loadData();
		}else if("REEDIT".equals(notifyStr)) {
			log("图片修改过了");
			loadData();
		}
	}

	private void initViews() {
		btnReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				askExit();
			}
		});

		adapter = new ShareOrderImageAdapter();
		gv.setSelector(new ColorDrawable(0));
		// A GlobalContext screen width below 800 gets 4 columns; anything wider gets 5.
		if(GlobalContext.getInstance().getScreenWidth()<800){
			gv.setNumColumns(4);
		}else{
			gv.setNumColumns(5);
		}
		gv.setAdapter(adapter);

		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	/**
	 * Re-reads the shared info on every call. In re-edit mode, on the first call only, it records
	 * the remote URLs and starts the sequential download. It also requests the good info when
	 * goodInfoid is positive and pre-fills the text box. Otherwise it only rebinds the adapter.
	 */
	private void loadData() {
		info = ShareOrderDataHelper.getInstance().getInfo();

		if (isReedit() && isGettingNetImage) {
			saveReeidtUrl();
			getReeditImages();
			
			int infoid = info.goodInfoid;
			if(infoid >0) {
				ShareOrderPostUtil.getGoodInfoByInfoId(infoid, new GetGoodInfoCallback() {
					
					@Override
					public void onSuccess(String msg) {
						try{
							log(msg);
						}catch(Exception e) {
							e.printStackTrace();
							toast("获取商品信息错误");
						}
					}
					
					@Override
					public void onFailure(String msg) {
						
					}

					@Override
					public void onSuccess(GoodInfo goodinfo) {
						// Stores the good's main image URL in the shared helper; a failure leaves
						// it unset.
						ShareOrderDataHelper.getInstance().setGoodImageUrl(goodinfo.getMainImage());
					}
				});
			}else{
				log("商品信息为空");
			}

			try {
				et.setText(info.intro);
				// Places the cursor after the pre-filled intro.
				Selection.setSelection(et.getText(), et.length());
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			adapter.setInfo(info);
		}

	}
	
	/**
	 * Keeps each remote URL in origImageUrl so unchanged images can still be sent by URL after the
	 * download replaces imageFilePath. With no items, it shows a toast and finishes.
	 */
	private void saveReeidtUrl() {
		if (info.items.size() < 1) {
			toast("重编辑错误: 图片数目小于1!");
			finish();
			return;
		} else {
			for (ShareOrderItem item : info.items) {
				item.origImageUrl = item.imageFilePath;
			}
		}
	}
	
	private void getReeditImages() {
	
		if (info.items.size() < 1) {
			toast("重编辑错误: 图片数目小于1!");
			finish();
			return;
		} else {
			getReeditSize = info.items.size();
			getReeditIndex = 0;

			// Example: with 3 items this shows 0/3, which getReeditImage at once replaces with
			// 1/3, then 2/3 and 3/3 as each download starts.
			showProgressDialog("获取重新编辑的图片\n0/" + getReeditSize);
			getReeditImage(getReeditIndex);
		}
	}

	//重编辑相关
	private void getReeditImage(final int index) {
		// An index past the last item ends the chain: the grid is bound to the local files and
		// isGettingNetImage is cleared.
		if (index > getReeditSize - 1) {
			dismissProgressDialog();
			adapter.setInfo(info);
			isGettingNetImage = false;
		} else {
			showProgressDialog("获取重新编辑的图片\n" + (getReeditIndex + 1) + "/"
					+ getReeditSize);

			final String url = info.items.get(index).imageFilePath;
			// Files are named by index, so item 2 is saved as re2.png, and each re-edit session
			// reuses the same names.
			String picName = "re" + index + ".png";
			currGetpicFilePath = ModImageConst.MOD_IMG_SAVE_DIR + File.separator
					+ picName;

			// The download runs off the main thread and reports back through reeditHandler, tagged
			// with the index.
			new Thread() {
				public void run() {
					(new SimpleDownLoader(url, currGetpicFilePath,
							reeditHandler, index)).download();
				}
			}.start();
		}
	}

	/**
	 * Opens the image editor in mode 1 only when the shared helper accepts the position.
	 */
	private void edit(int position) {
		if (ShareOrderDataHelper.getInstance().edit(position)) {
			Intent intent = new Intent(this, ModImageActivity.class);
			intent.putExtra("MOD_MODE", 1);
			startActivity(intent);
		}
	}

	 private void addImage(View view) {
		ImagePickHelper.getInstance().pick(this);
	 }
	
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		
		 // A picked image is not added to the grid here; it goes to ModImageActivity with MOD_MODE
		 // 2, and the grid refreshes only on a later ADD or REEDIT event.
		 if (requestCode == 101 && resultCode ==
				 RESULT_OK) {
			 Uri cropedUri = data.getData();
		
			 Intent intent = new Intent(this, ModImageActivity.class);
			 intent.setData(cropedUri);
			 intent.putExtra("MOD_MODE", 2);
			 startActivity(intent);
		 }
	 }

	 /**
	  * resultCode 1 hands over the uploaded names and submits the post; 0 shows a progress
	  * message; 2 shows the error with a confirm button. Other codes are ignored.
	  */
	 public void onEventMainThread(UploadImageFeedBackInfo info) {
		 if (info.resultCode == 1) {
			 resultUrlList = info.resultList;
			 uploadInfo();
		 } else if (info.resultCode == 0) {
			 showUploadProgressDialog(info.msg);
		 } else if (info.resultCode == 2) {
			 showUploadErrorDialog(info.msg);
		 }
	 }

	/**
	 * True when the shared info has no item list or an empty one.
	 */
	private boolean isNothingInItems() {
		ArrayList<ShareOrderItem> list = ShareOrderDataHelper.getInstance().getInfo().items;
		if (list == null || list.size() < 1)
			return true;
		else
			return false;
	}

	/**
	 * Images and text are checked first; the keyboard is closed only once both are present.
	 */
	private void send() {
		if (isNothingInItems()) {
			toast("没有可以上传的内容!请添加图片");
		} else if (StringUtil.isNull(et.getText().toString())) {
			toast("请输入商品信息...");
		} else {
			KeyBoardUtils.closeKeybord(et, this);
			if (isUploading) {
				toast("正在上传中!");
			} else {
				// Example: re-editing three images where only the second has imageChange set gives
				// a one-path uploadList, while a new post lists all three.
				uploadList = new ArrayList<String>();
				for (ShareOrderItem item : ShareOrderDataHelper.getInstance().getInfo().items) {
					if(isReedit()) {
						if(item.imageChange) {
							uploadList.add(item.imageFilePath);
						}
					}else{
						uploadList.add(item.imageFilePath);
					}
				}

				startUpload();
			}
		}
	}

	/**
	 * A new post does nothing without at least one path. A re-edit with no changed image skips the
	 * upload and submits at once using the original URLs. Otherwise resultUrlList is reset before
	 * the service fills it.
	 */
	private void startUpload() {
		if (isReedit() || (uploadList != null && uploadList.size() >= 1)) {
			if(isReedit() && (uploadList==null || uploadList.size()<1)) {
				uploadInfo();
			}else {
				resultUrlList = new ArrayList<String>();
				postUploadTask();
			}
		}
	}

	private void postUploadTask() {
		UploadImageTaskInfo task = new UploadImageTaskInfo();
		task.uploadList = uploadList;
		// totalImageCount counts every item, so in re-edit mode it can exceed the size of
		// uploadList.
		task.totalImageCount = info.items.size();
		EventBus.getDefault().post(task);
	}

	private void postCancelUploadTask() {
		UploadImageTaskInfo task = new UploadImageTaskInfo();
		task.isCancelCommand = true;
		EventBus.getDefault().post(task);
	}

	/**
	 * Upload dialog built once in initDialog; it is not cancelable, so only hideProgressDialog
	 * closes it.
	 */
	private AlertDialog dialog;
	private TextView tvProgress;
	private Button btnConfirm;
	View progressbar_view;
	/** 确定按钮的容器 */
	private View btnConfirmContainer;
	LinearLayout progressContainer;

	@SuppressWarnings("deprecation")
	private void initDialog() {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_upload_progress, null);
		builder.setView(view);
		builder.setCancelable(false);
		dialog = builder.create();
		tvProgress = (TextView) view.findViewById(R.id.tv_progress);

		LayoutInflater inflater = LayoutInflater.from(this);
		AppDataHelper appDataHepler = AppDataHelper.getAppDataHelper(this);

		// SDK level 10 and below get the plain progress view; newer levels get the circular one.
		if (appDataHepler.getAndroidSDKVersion() <= 10) {
			progressbar_view = inflater.inflate(R.layout.view_normalprogress,
					null);
		} else {
			progressbar_view = inflater.inflate(
					R.layout.view_circularprogressbar, null);
		}
		progressContainer = (LinearLayout) view.findViewById(R.id.container_progressbar);
		progressContainer.addView(progressbar_view);

		btnConfirmContainer = view.findViewById(R.id.container_btnConfirm);
		btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
	}

	private void showDialogBtn(String text, android.view.View.OnClickListener l) {
		btnConfirm.setText(text);
		btnConfirm.setOnClickListener(l);
		btnConfirmContainer.setVisibility(View.VISIBLE);
	}

	private void hideDialogBtn() {
		btnConfirmContainer.setVisibility(View.GONE);
	}

	/**
	 * Reverses showUploadErrorDialog: the spinner comes back and the confirm button is hidden, and
	 * the dialog is shown if it is not already.
	 */
	private void showUploadProgressDialog(String msg) {
		if (dialog != null) {
			dialog.show();
		}
		if (tvProgress != null) {
			tvProgress.setText(msg);
		}
		if (progressbar_view != null) {
			progressbar_view.setVisibility(View.VISIBLE);
		}
		hideDialogBtn();
	}

	/**
	 * Does not show the dialog itself; on a visible dialog it swaps the spinner for a confirm
	 * button that dismisses it.
	 */
	private void showUploadErrorDialog(String msg) {
		if (progressbar_view != null) {
			progressbar_view.setVisibility(View.GONE);
		}
		tvProgress.setText(msg);
		showDialogBtn("确定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideProgressDialog();
			}
		});
	}

	private void hideProgressDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Builds one entry per item, in item order, holding its image name and its labels as tags,
	 * then serializes the list to JSON. In re-edit mode, changed items take names from the front
	 * of resultUrlList, consuming it, and unchanged items reuse origImageUrl; a new post indexes
	 * resultUrlList by position. Example: re-edit items [unchanged, changed, unchanged] with
	 * resultUrlList [n1] give the names [orig0, n1, orig2].
	 */
	private String buildImageTagsString() {
		ArrayList<ShareOrderListItemInfo.ShareOrderImageTagsInfo> items = new ArrayList<ShareOrderListItemInfo.ShareOrderImageTagsInfo>();
		int index = 0;
		for (ShareOrderItem item : info.items) {
			ShareOrderListItemInfo.ShareOrderImageTagsInfo imageTagsInfo = new ShareOrderListItemInfo.ShareOrderImageTagsInfo();

			if(isReedit()) {
				if(item.imageChange) {
					imageTagsInfo.setImgname(resultUrlList.remove(0));
				}else{
					imageTagsInfo.setImgname(item.origImageUrl);
				}
			}else{
				imageTagsInfo.setImgname(resultUrlList.get(index));
			}
			index++;

			ArrayList<ShareOrderListItemInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo> tags = new ArrayList<ShareOrderListItemInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo>();

			for (LabelInfo labelInfo : item.labelList) {
				ShareOrderListItemInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo imgtag = new ShareOrderListItemInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo();

				// pcX and pcY become left and top, style becomes showtype, and the three inputs
				// become name, price and mall name.
				imgtag.setTop(labelInfo.pcY);
				imgtag.setLeft(labelInfo.pcX);
				imgtag.setShowtype(labelInfo.style);

				imgtag.setCommodityname(labelInfo.input1Text);

				imgtag.setCommodityprice(labelInfo.input2Text);
				imgtag.setMallname(labelInfo.input3Text);
				tags.add(imgtag);

				int style = labelInfo.style;
				log("style: " + style);
			}
			imageTagsInfo.setImgtag(tags);
			items.add(imageTagsInfo);
		}
		String result = JSON.toJSONString(items);
		log("buildImageTagsString: " + result);
		return result;
	}

	/**
	 * A new post needs exactly one uploaded name per item; a re-edit skips that check because
	 * unchanged images have no new name.
	 */
	private void uploadInfo() {
		info = ShareOrderDataHelper.getInstance().getInfo();
		if(isReedit() || (info.items.size() == resultUrlList.size())) {
			
			int iUserID = 0;
			try {
				iUserID = GlobalContext.getInstance().getUserinfo().getiUserID();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String sstitle = "";
			String infoContent = "" + et.getText().toString();
			String mainimage = "";
			// The main image is the first uploaded name, otherwise the first item's original URL.
			// Example: a re-edit where only item 2 changed makes item 2's new name the main image.
			if (resultUrlList!=null && resultUrlList.size() >= 1)
				mainimage = resultUrlList.get(0);
			else {
				try {
					mainimage = info.items.get(0).origImageUrl;
				}
				catch(Exception e) {
					
				}
			}
			// Must run after mainimage is read, because in re-edit mode it removes entries from
			// resultUrlList.
			String imagetagsStr = buildImageTagsString();
			int orderid = 0;
			int infoid = ShareOrderDataHelper.getInstance().getGoodInfoId();
			String appid = "" + AppDataHelper.getAppDataHelper(this).getAppID();
			String appname = "" + AppDataHelper.getAppDataHelper(this).getAppName();
			
			try {
				// Only the title, the content and the tag JSON are URL-encoded as UTF-8; the other
				// values are sent as they are.
				sstitle = URLEncoder.encode(sstitle, "UTF-8");
				infoContent = URLEncoder.encode(infoContent, "UTF-8");
				imagetagsStr = URLEncoder.encode(imagetagsStr, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			
			boolean isReedit = isReedit();
			// Identifies the post being re-edited; 0 when the extra is absent.
			int ssid = getIntent().getIntExtra("SSID",0);
			ShareOrderPostUtil.uploadShareOrderInfo(isReedit, ssid, iUserID, sstitle, infoContent,
					mainimage, imagetagsStr, orderid, infoid, appid, appname,
					new TextHttpCallBack() {
	
						@Override
						public void onSuccess(String result) {
							LogUtils.d("上传结果: " + result);
							UploadResult rs = null;
							try {
								rs = JSON.parseObject(result, UploadResult.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
	
							// Success needs a parsed result whose bool string starts with "true";
							// otherwise the toast shows the server's errormessage or a parse-error
							// note.
							if (rs != null && rs.bool.startsWith("true")) {
								toast("上传晒单成功!");
								finish();
								ShareOrderDataHelper.getInstance().clearData();
								ShareOrderMainFragment.onPublishSuccess();
							} else {
								String errorMsg = "错误: ";
								if (rs == null) {
									errorMsg += "json解析错误";
								} else {
									errorMsg += rs.errormessage;
								}
								toast("上传失败," + errorMsg);
							}
						}
	
						@Override
						public void onFailure() {
							toast("上传错误: ");
							showUploadErrorDialog("上传错误");
						}
					});
		}else{
			toast("数据出错: 图片数>" + info.items.size()+", 上传数>"+resultUrlList.size());
		}
	}

	

	/**
	 * Holds up to MAX_SIZE image URIs, plus a trailing add tile while below the limit. Example: 3
	 * images give a count of 4, with position 3 as the add tile; 5 images give a count of 5 and no
	 * add tile.
	 */
	class ShareOrderImageAdapter extends BaseAdapter {

		private final int MAX_SIZE = 5;
		private ArrayList<Uri> list;

		public ShareOrderImageAdapter(Uri uri) {
			if (uri == null) {
				list = new ArrayList<Uri>();
			} else {
				list = new ArrayList<Uri>();
				list.add(uri);
			}
		}

		public ShareOrderImageAdapter() {
			this(null);
		}

		/**
		 * Appends only while below MAX_SIZE, and returns the resulting size either way.
		 */
		public int add(Uri uri) {
			if (!isReachMax()) {
				list.add(uri);
				notifyDataSetChanged();
			} else {
				toast("已经达到图片上限: " + MAX_SIZE);
			}
			return list.size();

		}

		/**
		 * Rebuilds the URI list from the items' file paths, skipping items with a null path; a
		 * null or empty info gives an empty list.
		 */
		public void setInfo(ShareOrderInfo info) {
			if (info != null && info.items != null
					&& info.items.size() >= 1) {
				list = new ArrayList<Uri>();
				for (ShareOrderItem item : info.items) {
					String filePath = item.imageFilePath;
					if(filePath!=null) {
						File f = new File(filePath);
						Uri uri = Uri.fromFile(f);
						list.add(uri);
					}
				}
			} else {
				list = new ArrayList<Uri>();
			}
			
			

			notifyDataSetChanged();
		}

		private boolean isReachMax() {
			return list.size() >= MAX_SIZE;
		}

		private void setList(ArrayList<Uri> list) {
			if (list == null)
				this.list = new ArrayList<Uri>();
			else
				this.list = list;

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return isReachMax() ? MAX_SIZE : (list.size() + 1);
		}

		@Override
		public Uri getItem(int position) {
			return position > list.size() ? null : list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new view is built on every call; convertView is not reused.
			SmallImageWithDelBtn view = new SmallImageWithDelBtn(EditShareOrderActivity.this);
			// The position equal to the list size is the add tile; getCount reaches it only while
			// below the limit.
			if (position == list.size()) {
				view.setAdd(list.size(), MAX_SIZE);
				view.setTag(TAG_ADD);
				view.setOnImageClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						addImage(v);
					}
				});
			} else {
				ImageLoader.rawLoadThumbFromFile(getItem(position).getPath(),
						view.getIvImage(), 200);
				view.setOnDelBtnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Removes the item from the shared info by grid position, then reloadData
						// rebinds the grid.
						ShareOrderDataHelper.getInstance().getInfo().items.remove(position);
						loadData();
					}
				});

				view.setOnImageClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						edit(position);
					}
				});
			}

			return view;
		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			askExit();
		}
		return false;
	}
	
	/**
	 * Only the exit button finishes the activity; both buttons dismiss the dialog through
	 * UIHelper.
	 */
	private void askExit() {
		DialogInterface.OnClickListener exitL = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				EditShareOrderActivity.this.finish();
				UIHelper.dismissAskExitDialog();
			}
		};
		DialogInterface.OnClickListener cancelL = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				UIHelper.dismissAskExitDialog();
			}
		};
		UIHelper.showAskExitDialog(this, "编辑图片", "退出编辑?", "退出", exitL, "取消", cancelL);
	}
}
