/*
 * Runs an image editing screen where a loaded photo gets a GPUImage filter, stickers, text labels
 * and a chosen commodity, then saves the result into ShareOrderDataHelper. onCreate reads the
 * MOD_MODE extra and, for re-edit, points the intent data at the stored item's file before
 * initView builds the views and loads the full and small bitmaps asynchronously. Label add, modify
 * and delete requests arrive as LabelInfo events through EventBus in onEventMainThread, which
 * keeps the labels list in step with the views on imageOverlay. Saving either stores only labels
 * and commodity, or renders a square bitmap of at most 600 px, writes it in SavePicToFileTask and
 * then records the item in onImageSaveComplete according to the mode.
 */
package com.miremex.shareorder.jmodimage.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.data.ShareOrderDataHelper;
import com.miremex.shareorder.jmodimage.base.util.DialogHelper;
import com.miremex.shareorder.jmodimage.common.util.ImageUtils;
import com.miremex.shareorder.jmodimage.common.util.StringUtils;
import com.miremex.shareorder.jmodimage.common.util.TimeUtils;
import com.miremex.shareorder.jmodimage.model.Addon;
import com.miremex.shareorder.jmodimage.model.LabelInfo;
import com.miremex.shareorder.jmodimage.model.ShareOrderInfo;
import com.miremex.shareorder.jmodimage.ui.adapter.FilterAdapter;
import com.miremex.shareorder.jmodimage.ui.adapter.StickerToolAdapter;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.miremex.shareorder.jmodimage.util.ModUtil;
import com.miremex.shareorder.jmodimage.util.uiutil.EffectService;
import com.miremex.shareorder.jmodimage.util.uiutil.FilterEffect;
import com.miremex.shareorder.jmodimage.util.uiutil.GPUImageFilterTools;
import com.miremex.shareorder.jmodimage.view.BybImageViewOverlay;
import com.miremex.shareorder.jmodimage.view.BybLabelSelector;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.shareorder.jmodimage.view.ImageWithDelButton;
import com.miremex.shareorder.jmodimage.view.MyHighlightView;
import com.miremex.shareorder.ui.EditShareOrderActivity;
import com.miremex.shareorder.view.BybAnimateLabelView;
import com.imagezoom.ImageViewTouch;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ModImageActivity extends BaseActivity {

	/**
	 * Full-size image set by the asyncLoadImage callback; while still null, savePicture does
	 * nothing. Saving with a filter replaces it with the filtered bitmap.
	 */
	private Bitmap currentBitmap;
	/**
	 * Reduced image used only as the source for filter thumbnails; initFilterToolBar returns early
	 * while it is null.
	 */
	private Bitmap smallImageBackground;

	/**
	 * Label views placed on the overlay, in insertion order; their LabelInfo values become the
	 * saved item's labelList.
	 */
	private List<BybAnimateLabelView> labels = new ArrayList<BybAnimateLabelView>();

	private BybLabelSelector labelSelector;
	FilterAdapter filterAdapter;
	StickerToolAdapter stickerAdapter;

	/**
	 * Label whose outer side was clicked last; MODIFY and DEL events act on this view.
	 */
	BybAnimateLabelView currEditingLabelView;

	/**
	 * Tab buttons in filter, sticker, label order; OnTabClickListener clears all of them before
	 * selecting the clicked one.
	 */
	ImageView[] tabs;

	GPUImageView gpuIv;
	HorizontalListView hlvBottomTool;
	RelativeLayout imageContainer;
	ViewGroup toolArea;
	View btnBack;
	View btnNext;
	ImageWithDelButton ivSelectGood;
	View labelIntroArea;
	TextView tvSelectGoodIntro;

	ImageView tabFilter;
	ImageView tabSticker;
	ImageView tabLabel;

	BybImageViewOverlay imageOverlay;

	OnTabClickListener tabClickListener;

	private String selectedGoodImageUrl;
	/**
	 * Commodity id 0 means no commodity is selected (see setSelectedGood).
	 */
	private int selectedGoodInfoid;

	/**
	 * Set only in re-edit mode, so code running in the other modes must not rely on it.
	 */
	ShareOrderInfo.ShareOrderItem reEdittingItem;

	/**
	 * Value of the MOD_MODE extra, default 0; the predicates below treat 0 as new share, 1 as
	 * re-edit and 2 as add image.
	 */
	private int mode;

	/**
	 * Index 0 of this list is treated as no filter by savePicture and onImageSaveComplete.
	 */
	final List<FilterEffect> filters = EffectService.getInst().getLocalFilters();
	int selectedFilterIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mod_image);

		// Read first because isReEdit is checked right below and again throughout.
		mode = this.getIntent().getIntExtra("MOD_MODE", 0);

		// For re-edit the intent data is replaced by the stored file's Uri, so the image loads in
		// initView open the previously saved image.
		if (isReEdit()) {
			reEdittingItem = ShareOrderDataHelper.getInstance()
					.getEditingItem();
			File file = new File(reEdittingItem.imageFilePath);
			Uri uri = Uri.fromFile(file);
			getIntent().setData(uri);
		}

		// Needed for onEventMainThread to receive LabelInfo events; undone in onDestroy.
		EventBus.getDefault().register(this);
		labels = new ArrayList<BybAnimateLabelView>();
		initView();
	}

	private boolean isReEdit() {
		return mode == 1;
	}

	private boolean isNewShare() {
		return mode == 0;
	}

	private boolean isAddImage() {
		return mode == 2;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initView() {
		btnBack = findViewById(R.id.bottom_return);
		btnNext = findViewById(R.id.bottom_tick);

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				askAbortModify();
			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				savePicture();
			}
		});

		imageContainer = (RelativeLayout) findViewById(R.id.iv_container);
		gpuIv = (GPUImageView) findViewById(R.id.iv_image);
		hlvBottomTool = (HorizontalListView) findViewById(R.id.hlv_filters);
		toolArea = (ViewGroup) findViewById(R.id.toolbar_area);

		// ModUtil.clear is called before any sticker or label is added through ModUtil.
		ModUtil.clear();
		initFunctionViews();
		initTabs();

		// 初始状态是打标签
		selectLabelFunctionAtStart();
		initEvent();

		// Both loads are asynchronous: until this callback runs, savePicture returns early, and
		// until the small image arrives the filter tab stays empty.
		ImageUtils.asyncLoadImage(this, getIntent().getData(),
				new ImageUtils.LoadImageCallback() {

					public void callback(Bitmap result) {
						currentBitmap = result;
						Log.d("bm size", result.getWidth() + "/"
								+ result.getHeight());
						gpuIv.setImage(currentBitmap);
					}
				});

		ImageUtils.asyncLoadSmallImage(this, getIntent().getData(),
				new ImageUtils.LoadImageCallback() {
					public void callback(Bitmap result) {
						smallImageBackground = result;
						Log.d("bm size", result.getWidth() + "/"
								+ result.getHeight());
					}
				});
		// Runs after initFunctionViews because restoring labels and the commodity needs
		// imageOverlay, imageContainer and ivSelectGood.
		addReEdit();
		setSelectedGood(
				ShareOrderDataHelper.getInstance().getInfo().goodInfoid,
				ShareOrderDataHelper.getInstance().getInfo().goodImageUrl);
	}

	private void addReEdit() {

		// Labels are restored only in re-edit mode with a non-empty list; each goes through
		// addLabel at its stored pxX/pxY.
		if (isReEdit() && reEdittingItem.labelList != null
				&& reEdittingItem.labelList.size() > 0) {
			labels = new ArrayList<BybAnimateLabelView>();
			for (LabelInfo l : reEdittingItem.labelList) {
				addLabel(l);
			}
		}
	}

	/**
	 * Confirmation dialog whose positive button finishes without saving; the cancel button has no
	 * listener.
	 */
	private void askAbortModify() {
		new DialogHelper(this).alert("退出编辑", "是否放弃编辑?", "退出",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}, "取消", null, false);
	}

	private void initFunctionViews() {
		// The overlay, label selector and gpuIv all get a square of screen width, matching the
		// square output written by savePicture.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(GlobalContext.getInstance()
				.getScreenWidth(), GlobalContext.getInstance()
				.getScreenWidth());
		imageOverlay = (BybImageViewOverlay) LayoutInflater.from(this).inflate(
				R.layout.view_image_overlay, null);
		imageOverlay.setLayoutParams(params);
		imageOverlay.setLayoutParams(params);
		imageContainer.addView(imageOverlay);

		RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
				GlobalContext.getInstance().getScreenWidth(), GlobalContext
						.getInstance().getScreenWidth());

		labelSelector = new BybLabelSelector(this);
		labelSelector.setLayoutParams(rparams);
		imageContainer.addView(labelSelector);
		labelSelector.hide();

		gpuIv.setLayoutParams(rparams);

		labelIntroArea = LayoutInflater.from(this).inflate(
				R.layout.view_label_intro_byb, null);
		labelIntroArea.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		toolArea.addView(labelIntroArea);
		labelIntroArea.setVisibility(View.GONE);

		tvSelectGoodIntro = (TextView) labelIntroArea
				.findViewById(R.id.tv_select_item_intro);
		ivSelectGood = (ImageWithDelButton) labelIntroArea
				.findViewById(R.id.iv_select_item);
		// Starts in add mode; tapping add opens the commodity list, and its result comes back
		// through onActivityResult.
		ivSelectGood.switchToAddMode();
		ivSelectGood.setOnAddButtonClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				UIHelper.showMyShareCommodityActivity(ModImageActivity.this);

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results with request code 123 are handled, and only when the
		// ShareCommodityInfo extra is present.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 123) {
			ShareCommodityInfo sci = (ShareCommodityInfo) data
					.getSerializableExtra("ShareCommodityInfo");
			if (sci != null)
				setSelectedGood(sci);
		}
	}

	private void setSelectedGood(int goodInfoId, String goodImageUrl) {
		// An id of 0 is treated as "no commodity", as with the initial value from
		// ShareOrderDataHelper.
		if (goodInfoId == 0) {
			clearSelectedGood();
		} else {
			this.selectedGoodInfoid = goodInfoId;
			this.selectedGoodImageUrl = goodImageUrl;

			// The id is pushed to ShareOrderDataHelper at once and written again when saving.
			ShareOrderDataHelper.getInstance().setGoodInfoId(goodInfoId);

			ivSelectGood.switchToShowImageMode();
			ImageLoader.getImageLoader(this).loadImage(goodImageUrl,
					ivSelectGood.getIvImage());
			ivSelectGood.setOnImageClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					UIHelper.showMyShareCommodityActivity(ModImageActivity.this);

				}
			});
			ivSelectGood.setOnDelButtonClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					clearSelectedGood();
				}
			});
		}

	}

	/**
	 * Only local state is reset here; ShareOrderDataHelper receives id 0 when the edit is saved.
	 */
	private void clearSelectedGood() {
		this.selectedGoodInfoid = 0;
		this.selectedGoodImageUrl = null;
		ivSelectGood.switchToAddMode();
		ivSelectGood.setOnImageClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				UIHelper.showMyShareCommodityActivity(ModImageActivity.this);

			}
		});
		tvSelectGoodIntro.setVisibility(View.VISIBLE);
	}

	/**
	 * Only this overload hides the intro text; the int overload called from initView leaves it as
	 * is.
	 */
	private void setSelectedGood(ShareCommodityInfo s) {
		if (s != null) {
			setSelectedGood(s.getInfoID(), s.getMainImage());
			tvSelectGoodIntro.setVisibility(View.INVISIBLE);
		}
	}

	private void initTabs() {
		tabFilter = (ImageView) findViewById(R.id.filter_btn);
		tabSticker = (ImageView) findViewById(R.id.sticker_btn);
		tabLabel = (ImageView) findViewById(R.id.label_btn);

		tabs = new ImageView[] { tabFilter, tabSticker, tabLabel };

		tabClickListener = new OnTabClickListener();
		tabFilter.setOnClickListener(tabClickListener);
		tabSticker.setOnClickListener(tabClickListener);
		tabLabel.setOnClickListener(tabClickListener);
	}

	/**
	 * The label tab is active at start: the bottom list is hidden and the commodity intro is
	 * shown.
	 */
	private void selectLabelFunctionAtStart() {
		hlvBottomTool.setVisibility(View.GONE);
		labelIntroArea.setVisibility(View.VISIBLE);
		tabLabel.setSelected(true);

	}

	private class OnTabClickListener implements View.OnClickListener {
		public void onClick(View v) {
			for (ImageView t : tabs) {
				t.setSelected(false);
			}

			v.setSelected(true);

			// Filter and sticker tabs share hlvBottomTool, each swapping in its own adapter and
			// item listener when selected.
			if (v.getId() == R.id.filter_btn) {
				hlvBottomTool.setVisibility(View.VISIBLE);
				labelSelector.hide();
				labelIntroArea.setVisibility(View.GONE);
				initFilterToolBar();
			} else if (v.getId() == R.id.sticker_btn) {
				hlvBottomTool.setVisibility(View.VISIBLE);
				labelSelector.hide();
				labelIntroArea.setVisibility(View.GONE);
				initStickerToolBar();
			} else if (v.getId() == R.id.label_btn) {
				hlvBottomTool.setVisibility(View.GONE);
				labelIntroArea.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * The adapter is created once and reused; list positions index ModUtil.addonList directly.
	 */
	private void initStickerToolBar() {
		if (stickerAdapter == null) {
			stickerAdapter = new StickerToolAdapter(this, ModUtil.addonList);
		}
		hlvBottomTool.setAdapter(stickerAdapter);
		hlvBottomTool
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						labelSelector.hide();
						Addon sticker = ModUtil.addonList.get(position);
						// Stickers go onto imageOverlay through ModUtil; removing one only hides
						// the label selector.
						ModUtil.addStickerImage(imageOverlay,
								ModImageActivity.this, sticker,
								new ModUtil.StickerCallback() {

									public void onRemoveSticker(Addon sticker) {
										labelSelector.hide();
									}
								});

					}
				});
	}

	private void initFilterToolBar() {
		// Filter thumbnails are built once from smallImageBackground, so the bar waits until the
		// small image has loaded.
		if (smallImageBackground == null) {
			return;
		}
		// Built once, so thumbnails are generated from smallImageBackground a single time and
		// reused on later tab switches.
		if (filterAdapter == null) {
			filterAdapter = new FilterAdapter(this, filters, smallImageBackground);
			filterAdapter.generateFilterBitmaps();
		}
		hlvBottomTool.setAdapter(filterAdapter);
		hlvBottomTool
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						labelSelector.hide();
						selectedFilterIndex = position;
						// Tapping the already selected filter changes nothing; otherwise a filter
						// of that type is built and shown on the gpuIv preview.
						if (filterAdapter.getSelectFilter() != position) {
							filterAdapter.setSelectFilter(position);

							GPUImageFilter filter = GPUImageFilterTools.createFilterForType(ModImageActivity.this, filters.get(position).getType());
							gpuIv.setFilter(filter);

							GPUImageFilterTools.FilterAdjuster mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
							// Filters that support adjustment are set to 100 through the adjuster.
							if (mFilterAdjuster.canAdjust()) {
								mFilterAdjuster.adjust(100);
							}

						}
					}
				});
	}

	private void initEvent() {
		imageOverlay
				.setOnOverlayEventListener(new BybImageViewOverlay.OnOverlayEventListener() {

					public void onFocusChange(MyHighlightView newFocus,
							MyHighlightView oldFocus) {

					}

					public void onDown(MyHighlightView view) {
					}

					public void onMove(MyHighlightView view) {
					}

					public void onClick(MyHighlightView view) {
					}

					// A label tap is split by region: the center calls onCenterClick, the outer
					// side calls onOuterSideClick, which reaches the listener set in addLabel and
					// opens the editor.
					public void onLabelClick(BybAnimateLabelView label,
							float x, float y) {
						if (label.isCenterClick(x, y)) {
							label.onCenterClick();
						} else {
							label.onOuterSideClick();
						}
					}
				});

		imageOverlay
				.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {

					// A confirmed single tap on the image opens the editor for a new label at the
					// overlay's last motion scroll position.
					public void onSingleTapConfirmed() {
						int x = (int) imageOverlay.getmLastMotionScrollX();
						int y = (int) imageOverlay.getmLastMotionScrollY();

						editNewLabel();

					}
				});
	}

	private void savePicture() {

		// Re-edit with no filter chosen skips re-rendering: only labels and commodity are stored,
		// and the existing image file is kept.
		if (isReEdit() && selectedFilterIndex == 0) {
			onReeditImageNoModify();
		} else {

			if (currentBitmap == null) {
				return;
			}
			// Output side is the width capped at 600: a 1080-wide image gives 600x600, a 480-wide
			// one 480x480; the source is scaled into the square whatever its aspect.
			int w = currentBitmap.getWidth();
			if (w > 600) {
				w = 600;
			}

			Bitmap newBitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
			Canvas cv = new Canvas(newBitmap);

			final RectF dst = new RectF(0, 0, w, w);
			Bitmap curBm = null;
			try {
				// The filter is applied again to the full bitmap through a separate GPUImage
				// instance, and that result is drawn into the square.
				if (selectedFilterIndex != 0) {
					GPUImage gpu = new GPUImage(this);
					GPUImageFilter filter = GPUImageFilterTools
							.createFilterForType(ModImageActivity.this,
									filters.get(selectedFilterIndex).getType());
					gpu.setFilter(filter);
					gpu.setImage(currentBitmap);
					currentBitmap = gpu.getBitmapWithFilterApplied();
				}

				cv.drawBitmap(currentBitmap, null, dst, null);
			} catch (Exception e) {
				e.printStackTrace();
				// fall back to the image currently shown in the view
				try {
					// If filtering or drawing throws, the current content of gpuIv is captured and
					// drawn instead.
					curBm = gpuIv.capture();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				cv.drawBitmap(curBm, null, dst, null);
			}

			// New files are named by the current time down to the second.
			String picName = TimeUtils.dtFormat(new Date(),
					"yyyyMMddHHmmss");

			String filePath = ModImageConst.MOD_IMG_SAVE_DIR + "/" + picName
					+ ".png";
			// Re-edit keeps the existing path, deleting the old file first so the new render takes
			// its place.
			if (isReEdit()) {
				filePath = reEdittingItem.imageFilePath;
				File f = new File(filePath);
				if (f.exists()) {
					f.delete();
				}
			}
			Log.d("savePath", filePath);
			// The write runs in the background; onPostExecute passes the path to
			// onImageSaveComplete on the main thread.
			new SavePicToFileTask().execute(new SavePicItem(newBitmap, filePath));
		}
	}

	private void onReeditImageNoModify() {

		// Replaces the stored label list with the current label views, so labels deleted in this
		// session are dropped.
		reEdittingItem.labelList = new ArrayList<LabelInfo>();
		for (BybAnimateLabelView v : labels) {
			reEdittingItem.labelList.add(v.getLabelInfo());
			int style = v.getLabelInfo().style;
			log("style: " + style);
		}
		ShareOrderDataHelper.getInstance().setGoodImageUrl(selectedGoodImageUrl);
		ShareOrderDataHelper.getInstance().setGoodInfoId(selectedGoodInfoid);
		ShareOrderDataHelper.getInstance().saveReEdit(reEdittingItem);

		// "REEDIT" is posted on EventBus before finishing.
		EventBus.getDefault().post("REEDIT");
		finish();
	}

	/**
	 * Builds a new item for the written file; the mode decides whether it is added or replaces the
	 * re-edited item.
	 */
	private void onImageSaveComplete(String fileName) {
		ShareOrderInfo.ShareOrderItem item = new ShareOrderInfo.ShareOrderItem();
		item.imageFilePath = fileName;
		item.labelList = new ArrayList<LabelInfo>();
		for (BybAnimateLabelView v : labels) {
			item.labelList.add(v.getLabelInfo());
			int style = v.getLabelInfo().style;
			log("style: " + style);
		}
		ShareOrderDataHelper.getInstance().setGoodImageUrl(selectedGoodImageUrl);
		ShareOrderDataHelper.getInstance().setGoodInfoId(selectedGoodInfoid);

		// New share adds the item and opens EditShareOrderActivity; re-edit marks imageChange if a
		// filter was chosen now or the item was already changed; add image adds it and posts
		// "ADD".
		if (isNewShare()) {
			item.imageChange = true;
			ShareOrderDataHelper.getInstance().add(item);

			Intent intent = new Intent(ModImageActivity.this,
					EditShareOrderActivity.class);
			startActivity(intent);
		} else if (isReEdit()) {
			if (selectedFilterIndex != 0) {
				item.imageChange = true;
			}

			if (reEdittingItem.imageChange) {
				item.imageChange = true;
			}

			ShareOrderDataHelper.getInstance().saveReEdit(item);
			EventBus.getDefault().post("REEDIT");
		} else if (isAddImage()) {
			item.imageChange = true;
			ShareOrderDataHelper.getInstance().add(item);

			EventBus.getDefault().post("ADD");
		}

		finish();
	}

	/**
	 * The outer-side listener marks the label for modify and stores the view in
	 * currEditingLabelView, which the later MODIFY or DEL event acts on.
	 */
	private void addLabel(LabelInfo info) {
		BybAnimateLabelView l = new BybAnimateLabelView(this);
		l.setLabelInfo(info);
		l.setOnOuterSideClickListener(new BybAnimateLabelView.OnOuterSideClickListener() {
			public void onOuterClick(BybAnimateLabelView v) {
				v.getLabelInfo().editAction = LabelInfo.EDIT_ACTION_MODIFY;
				editLabel(v.getLabelInfo());
				currEditingLabelView = v;
			}
		});
		// Placement uses the stored float coordinates cast to int pixels.
		ModUtil.addLabelEditable(imageOverlay, imageContainer, l, (int) info.pxX,
				(int) info.pxY);

		labels.add(l);
	}

	private void editLabel(LabelInfo info) {
		// The delete button is hidden for a null label or one just being added, and shown for an
		// existing one.
		boolean showDelBtn;
		if (info == null) {
			showDelBtn = false;
		} else if (info.editAction == LabelInfo.EDIT_ACTION_ADD) {
			// 如果是新加的label，就不显示delbutton
			showDelBtn = false;
		} else {
			showDelBtn = true;
		}

		// The window opens at the anchorview; edits are applied in onEventMainThread according to
		// each LabelInfo's editAction.
		EditLabelHelper.getInstance().showEditLabelWindow(this,
				this.findViewById(R.id.anchorview), showDelBtn, info);
	}

	private void editNewLabel() {
		LabelInfo info = new LabelInfo();
		// Coordinates come from the overlay's last motion scroll position, which addLabel later
		// uses to place the view.
		info.pxX = imageOverlay.getmLastMotionScrollX();
		info.pxY = imageOverlay.getmLastMotionScrollY();
		info.editAction = LabelInfo.EDIT_ACTION_ADD;
		editLabel(info);
	}

	/**
	 * Removes the label last opened through its outer side from both the overlay and the labels
	 * list.
	 */
	private void deleteLabel() {
		if (currEditingLabelView != null) {
			ModUtil.removeLabel(imageOverlay, imageContainer,
					currEditingLabelView);
		}
		labels.remove(currEditingLabelView);
	}

	/**
	 * EventBus main-thread handler: MODIFY updates currEditingLabelView if set, ADD creates a new
	 * view, DEL removes the current one; null events are ignored.
	 */
	public void onEventMainThread(LabelInfo info) {
		if (info != null) {
			if (info.editAction == LabelInfo.EDIT_ACTION_MODIFY) {
				if (currEditingLabelView != null) {
					currEditingLabelView.setLabelInfo(info);
				}
			} else if (info.editAction == LabelInfo.EDIT_ACTION_ADD) {
				addLabel(info);
			} else if (info.editAction == LabelInfo.EDIT_ACTION_DEL) {
				deleteLabel();
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The back key shows an exit dialog through UIHelper; both buttons dismiss it and only the
		// exit button finishes. Every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogInterface.OnClickListener exitL = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
					UIHelper.dismissAskExitDialog();
				}
			};

			DialogInterface.OnClickListener cancelL = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					UIHelper.dismissAskExitDialog();
				}
			};

			UIHelper.showAskExitDialog(this, "编辑图片", "退出编辑?", "退出", exitL, "取消",
					cancelL);
		}
		return false;
	}

	/**
	 * Carries the rendered bitmap and target path into SavePicToFileTask.
	 */
	class SavePicItem {
		public SavePicItem(Bitmap bm, String filePath) {
			this.bm = bm;
			this.filePath = filePath;
		}

		public Bitmap bm;
		public String filePath;
	}

	/**
	 * Writes the bitmap to disk off the main thread while a progress dialog is shown.
	 */
	private class SavePicToFileTask extends
			AsyncTask<SavePicItem, Void, String> {

		Bitmap bitmap;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("图片处理中...");
		}

		@Override
		protected String doInBackground(SavePicItem... params) {

			// Returns the path on success and null on failure, which onPostExecute uses to decide
			// whether to continue.
			String fileName = null;
			try {
				SavePicItem item = params[0];
				bitmap = item.bm;

				String filePath = item.filePath;

				ImageUtils.rawSaveFile(filePath, bitmap);
				fileName = filePath;

			} catch (Exception e) {
				e.printStackTrace();
				toast("图片处理错误，请退出相机并重试", Toast.LENGTH_LONG);
			}
			return fileName;
		}

		@Override
		protected void onPostExecute(String fileName) {
			super.onPostExecute(fileName);
			dismissProgressDialog();
			// On failure only the progress dialog is dismissed, and the activity stays open.
			if (!StringUtils.isEmpty(fileName)) {
				onImageSaveComplete(fileName);
			}
		}

	}
}
