/*
 * Online consultation screen: it loads one trader's WeChat, QQ and phone service contacts and
 * shows each non-empty group as a row with its own nested contact list. A header shows the
 * commodity or order being discussed, and a button copies its details to the clipboard. The intent
 * extras set the trader ID, the title and the commodity or order data. initData fetches the
 * contacts. onSuccess fills the three list fields and viewTypeArray and then attaches
 * ConsultAdapter. Tapping a contact opens QQ by URL, copies the WeChat ID and offers to launch
 * WeChat, or hands the number to the dialer helper.
 */
package com.miremex.common.kefu;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.kefu.ChatOrderInfoModel;
import com.miremex.common.bean.kefu.ConsultBean;
import com.miremex.common.bean.kefu.KeFuBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.kefu.adapter.KefuListAdapter;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.GetTraderKefuListNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;
import com.miremex.widget.recyclerview.ScrollViewLinearLayoutManager;

import java.util.List;

/**
 * 在线咨询
 */
public class ConsultActivity extends BackBnBaseActivityV2 {
    private final String TAG = "ConsultActivity";
    /**
     * 微信客服消息
     */
    private final int ViewType_Weixin = 0;
    /**
     * QQ客服消息
     */
    private final int ViewType_QQ = 1;
    /**
     * 电话客服消息
     */
    private final int ViewType_Phone = 2;


    /**
     * Package-visible rather than private so the view injector in this package can assign them;
     * they are null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.recyclerview_consult)
    RecyclerView main_rv;
    @InjectView(R.id.info_layout_consult)
    RelativeLayout info_layout;
    @InjectView(R.id.infoimage_iv_consult)
    ImageView infoImage_iv;
    @InjectView(R.id.info_tv_consult)
    TextView info_tv;
    @InjectView(R.id.copyinfo_bn_consult)
    Button copy_bn;


    private GetTraderKefuListNetData mGetTraderKefuListNetData;
    /**
     * Trader whose service contacts are requested; it is 0 when the intent has no trader ID extra.
     */
    private int mTraderID;
    private InfoDetailModel mInfoDetailModel;
    private String mInfoImage;
    private String mBarTitle;

    private ConsultBean mConsultBean;

    private List<KeFuBean> mWeixinkefuList;
    private List<KeFuBean> mQQkefuList;
    private List<KeFuBean> mPhonekefuList;

    private ConsultAdapter mConsultAdapter;

    /**
     * Commodity or order details for the header and the clipboard text. It comes from the intent,
     * but initInfoData replaces it when an InfoDetailModel was passed. copyInfoData and the QQ
     * copy step act only when it is non-null.
     */
    private ChatOrderInfoModel mChatOrderInfoModel;

    /**
     * Maps adapter position to one of the ViewType_ values. Because only non-empty groups get a
     * position, an absent group leaves no gap. getItemCount rebuilds the mapping, so it must exist
     * before the adapter is attached.
     */
    private SparseArray<Integer> viewTypeArray;


    /**
     * Intent extra keys read in onCreate: the trader ID as an int, the two models as Serializable,
     * and the image and bar title as Strings.
     */
    public static final String TRADERIDKEY = "traderID";
    public static final String INFODETAILMODELKEY = "infoDetailModel";
    public static final String INFOIMAGEKEY = "infoImage";
    public static final String BARTITLEKEY = "barTitle";
    public static final String CHATORDERINFOKEY = "chatOrderInfo";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_consult);
        // Injection runs after the content layout is set, so the required ids can be found; the
        // injector fails if any of the five views is missing.
        ButterKnife.inject(this);
        changeBarTheme(1);
        // The title stays blank until onSuccess sets the passed bar title or the trader's short
        // name.
        setTitle("");

        mGetTraderKefuListNetData = new GetTraderKefuListNetData(this);
        mTraderID = getIntent().getIntExtra(TRADERIDKEY, 0);
        mInfoDetailModel = (InfoDetailModel) getIntent().getSerializableExtra(INFODETAILMODELKEY);

        mInfoImage = getIntent().getStringExtra(INFOIMAGEKEY);
        mBarTitle = getIntent().getStringExtra(BARTITLEKEY);
        mChatOrderInfoModel = (ChatOrderInfoModel) getIntent().getSerializableExtra(CHATORDERINFOKEY);

        initData();
        initEvent();
    }

    private void initEvent() {
        copy_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyInfoData();
                UIHelper.showToast(ConsultActivity.this, "商品信息复制成功");
            }
        });
    }

    /**
     * Shows the loading bar, requests the trader's contact lists and installs the result listener;
     * onComplete hides the bar again. clickNetErrorBn calls this again to retry after a timeout.
     */
    private void initData() {
        showLoadingBar();

        mGetTraderKefuListNetData.getData(mTraderID);
        mGetTraderKefuListNetData.setOnBeanDataListener(new OnBeanDataListener<ConsultBean>() {
            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onSuccess(ConsultBean consultBean) {
                // A fresh mapping on each success, created before the adapter, because
                // getItemCount writes into it as soon as the RecyclerView asks for the count.
                viewTypeArray = new SparseArray<>();

                mConsultBean = consultBean;

                mWeixinkefuList = mConsultBean.getWeiXinKefuList();
                mQQkefuList = mConsultBean.getQQKefuList();
                mPhonekefuList = mConsultBean.getPhoneKefuList();

                // A title passed in the intent wins; otherwise the trader's short name from the
                // response is used.
                if (TextUtils.isEmpty(mBarTitle))
                    mBarTitle = consultBean.getModelTrader().getShortTradeName();

                setTitle(mBarTitle);

                // A new adapter is created on each success, so a retry rebuilds every group from
                // the newly fetched lists.
                mConsultAdapter = new ConsultAdapter();
                main_rv.setAdapter(mConsultAdapter);
                main_rv.setLayoutManager(new LinearLayoutManager(ConsultActivity.this));

                // The header is filled after the list, and this also builds mChatOrderInfoModel
                // from mInfoDetailModel when one was passed.
                initInfoData();

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                showNetErrorView();
            }

            @Override
            public void onComplete() {
                hideLoadingBar();
            }
        });

    }

    /**
     * 将商品数据复制到粘贴板中
     */
    private void copyInfoData() {
        // Builds one line per field and copies the text. For an order with ID and status but no
        // URL or info ID, a logged-in user gets six lines: order number, status, mall, commodity,
        // nickname and app name. Nothing is copied when mChatOrderInfoModel is null.
        UserInfoModel userInfoModel = UserDataUtil.getInstance(this).getUserInfo();
        StringBuffer stringBuffer = new StringBuffer();
        if (mChatOrderInfoModel != null) {


            // The order ID, status, URL and info ID lines are added only when non-empty; the mall
            // name and commodity description are always appended.
            if (!TextUtils.isEmpty(mChatOrderInfoModel.getOrderID()))
                stringBuffer.append("订单编号：" + mChatOrderInfoModel.getOrderID() + "　\n");
            if (!TextUtils.isEmpty(mChatOrderInfoModel.getOrderStatus()))
                stringBuffer.append("订单状态：" + mChatOrderInfoModel.getOrderStatus() + "\n");
            stringBuffer.append("电商名称：" + mChatOrderInfoModel.getMallName() + "　");
            stringBuffer.append("\n商品名称：" + mChatOrderInfoModel.getCommodityDes() + "　");
            if (!TextUtils.isEmpty(mChatOrderInfoModel.getInfoUrl()))
                stringBuffer.append("\n商品链接：" + mChatOrderInfoModel.getInfoUrl());

            if (!TextUtils.isEmpty(mChatOrderInfoModel.getInfoID()))
                stringBuffer.append("\n商品ID："+ mChatOrderInfoModel.getInfoID());

            AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(this);
            String appName = appDataHelper.getAppName();
            // The user info is fetched at the top, but the nickname is only appended for a
            // logged-in user.
            if (UserDataUtil.getInstance(this).isLogin()) {
                stringBuffer.append("\n比友昵称：" + userInfoModel.getNickname());
            }
            stringBuffer.append("\n应用版本：" + appName);

            UIHelper.copyString(this, stringBuffer.toString());

        }
    }

    private void initInfoData() {
        // An InfoDetailModel passed in the intent takes precedence: its fields overwrite any order
        // info from the intent. With neither model, the whole header is hidden.
        if(mInfoDetailModel != null) {
            ImageLoader.getImageLoader(this).loadImage(mInfoDetailModel.getMainImage(), infoImage_iv);
            mChatOrderInfoModel = new ChatOrderInfoModel();
            mChatOrderInfoModel.setCommodityDes(mInfoDetailModel.getInfoTitle());
            mChatOrderInfoModel.setCommodityImage(mInfoDetailModel.getMainImage());
            mChatOrderInfoModel.setInfoTitle(mInfoDetailModel.getInfoTitle());
            mChatOrderInfoModel.setIsPurchasing(mInfoDetailModel.getIsPurchasing());
            mChatOrderInfoModel.setMallName(mInfoDetailModel.getMallName());
            mChatOrderInfoModel.setCommodityPrice(mInfoDetailModel.getCommodityPrice());
            mChatOrderInfoModel.setInfoUrl(mInfoDetailModel.getInfoUrl());
            // The info ID is turned into text by concatenation with an empty string before it is
            // stored.
            mChatOrderInfoModel.setInfoID(mInfoDetailModel.getInfoID() + "");
            initInfoView();
        } else if (mChatOrderInfoModel!=null) {
            initInfoView();
        } else {
            info_layout.setVisibility(View.GONE);
        }
    }

    void initInfoView() {
        // The header text prefers the info title and falls back to "订单号：" plus the order ID. If
        // both are empty, the text view keeps its layout text.
        ImageLoader.getImageLoader(ConsultActivity.this).loadImage(mChatOrderInfoModel.getCommodityImage(), infoImage_iv);
        String infoString = mChatOrderInfoModel.getInfoTitle();
        if (!TextUtils.isEmpty(infoString))
            info_tv.setText(infoString);
        else if(!TextUtils.isEmpty(mChatOrderInfoModel.getOrderID())) {
            info_tv.setText("订单号：" + mChatOrderInfoModel.getOrderID());
        }
    }

    @Override
    public void clickNetErrorBn() {
        // Retries the whole load, which also re-registers the data listener and resets the mapping
        // on success.
        super.clickNetErrorBn();
        initData();
    }

    /**
     * One row per non-empty contact group, in the fixed order WeChat, QQ, phone. Each row holds
     * its own nested RecyclerView listing that group's contacts.
     */
    class ConsultAdapter extends RecyclerView.Adapter {
        private LayoutInflater mInflater = LayoutInflater.from(ConsultActivity.this);

        /**
         * 统计有客服的分组数量，并记录每个位置对应的视图类型
         */
        @Override
        public int getItemCount() {
            // Counts non-empty groups and records each group's position as it goes. For example,
            // with no WeChat contacts, two QQ contacts and one phone contact, it returns 2, with
            // position 0 mapped to ViewType_QQ and position 1 mapped to ViewType_Phone.
            int itemCount = 0;
            if (mWeixinkefuList != null && mWeixinkefuList.size() > 0) {
                viewTypeArray.put(itemCount, ViewType_Weixin);
                itemCount++;
            }
            if (mQQkefuList != null && mQQkefuList.size() > 0) {
                viewTypeArray.put(itemCount, ViewType_QQ);
                itemCount++;
            }
            if (mPhonekefuList != null && mPhonekefuList.size() > 0) {
                viewTypeArray.put(itemCount, ViewType_Phone);
                itemCount++;
            }

            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Reads the mapping written by the most recent getItemCount, so it depends on the
            // count having been taken first, as RecyclerView does.
            return viewTypeArray.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DebugUtil.i(TAG, "viewType:" + viewType);
            View view = mInflater.inflate(R.layout.item_consult_group, parent, false);
            // Every row inflates the same group layout; only the holder class differs, and any
            // unknown view type also gets a PhoneViewHolder.
            return viewType == ViewType_Weixin ? new WeixinViewHolder(view) :
                    viewType == ViewType_QQ ? new QQViewHolder(view) :
                            viewType == ViewType_Phone ? new PhoneViewHolder(view) : new PhoneViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder class picks which group is bound. The else branches hide a row whose list
            // is empty at bind time.
            if (holder instanceof WeixinViewHolder) {
                WeixinViewHolder weixinViewHolder = (WeixinViewHolder) holder;
                if (mWeixinkefuList != null && mWeixinkefuList.size() > 0) {
                    weixinViewHolder.groupName_tv.setText("客服微信");
                    weixinViewHolder.grouplogo_iv.setImageResource(R.drawable.icon_weixin_kefu);
                    weixinViewHolder.help_layout.setVisibility(View.VISIBLE);
                    // The WeChat help row is shown only when the trader has help text; tapping it
                    // shows that text in a dialog.
                    if (TextUtils.isEmpty(mConsultBean.getModelTrader().getStrKefuHelp()))
                        weixinViewHolder.help_layout.setVisibility(View.GONE);
                    // The second argument is 0 here, and 1 and 2 for QQ and phone, the same
                    // numbers as the ViewType_ constants.
                    KefuListAdapter weixinkefuListAdapter = new KefuListAdapter(mWeixinkefuList ,0, ConsultActivity.this);
                    weixinViewHolder.kefu_rv.setAdapter(weixinkefuListAdapter);
                    weixinViewHolder.kefu_rv.setLayoutManager(new ScrollViewLinearLayoutManager(ConsultActivity.this));
                    weixinkefuListAdapter.setOnKefuListItemClickListener(new KefuListAdapter.OnKefuListItemClickListener() {
                        @Override
                        public void onClick(int operateID, KeFuBean keFuBean) {
                            WeixinKefu(keFuBean);
                        }
                    });
                } else {
                    weixinViewHolder.itemView.setVisibility(View.GONE);
                }

                weixinViewHolder.help_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showAlertDialogSingleBtn(ConsultActivity.this, "帮助说明", mConsultBean.getModelTrader().getStrKefuHelp(), "确定");
                    }
                });
            }

            if (holder instanceof QQViewHolder) {
                QQViewHolder qqViewHolder = (QQViewHolder) holder;
                if (mQQkefuList != null && mQQkefuList.size() > 0) {
                    qqViewHolder.groupName_tv.setText("客服QQ");
                    qqViewHolder.grouplogo_iv.setImageResource(R.drawable.icon_qq_kefu);
                    // The QQ help row is hidden, though a tap listener with fixed text is still
                    // attached below.
                    qqViewHolder.help_layout.setVisibility(View.GONE);
                    KefuListAdapter qqkefuListAdapter = new KefuListAdapter(mQQkefuList,1, ConsultActivity.this);
                    qqViewHolder.kefu_rv.setAdapter(qqkefuListAdapter);
                    qqViewHolder.kefu_rv.setLayoutManager(new ScrollViewLinearLayoutManager(ConsultActivity.this));
                    qqkefuListAdapter.setOnKefuListItemClickListener(new KefuListAdapter.OnKefuListItemClickListener() {
                        @Override
                        public void onClick(int operateID, KeFuBean keFuBean) {
                            QQKefu(keFuBean);
                        }
                    });
                } else {
                    qqViewHolder.itemView.setVisibility(View.GONE);
                }

                qqViewHolder.help_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showAlertDialogSingleBtn(ConsultActivity.this, "客服QQ帮助说明", "咨询按钮->", "确定");
                    }
                });
            }
            if (holder instanceof PhoneViewHolder) {
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
                if (mPhonekefuList != null && mPhonekefuList.size() > 0) {
                    phoneViewHolder.groupName_tv.setText("客服电话");
                    phoneViewHolder.grouplogo_iv.setImageResource(R.drawable.icon_phone_kefu);
                    phoneViewHolder.help_layout.setVisibility(View.GONE);
                    KefuListAdapter phonekefuListAdapter = new KefuListAdapter(mPhonekefuList,2, ConsultActivity.this);
                    phoneViewHolder.kefu_rv.setAdapter(phonekefuListAdapter);
                    phoneViewHolder.kefu_rv.setLayoutManager(new ScrollViewLinearLayoutManager(ConsultActivity.this));
                    phonekefuListAdapter.setOnKefuListItemClickListener(new KefuListAdapter.OnKefuListItemClickListener() {
                        @Override
                        public void onClick(int operateID, KeFuBean keFuBean) {
                            PhoneKefu(keFuBean);
                        }
                    });
                } else {
                    phoneViewHolder.itemView.setVisibility(View.GONE);
                }
            }
        }


    }

    /**
     * The three subclasses add nothing to KefuViewHolder; they exist so onBindViewHolder can tell
     * the groups apart with instanceof.
     */
    class WeixinViewHolder extends KefuViewHolder {
        public WeixinViewHolder(View itemView) {
            super(itemView);
        }
    }

    class QQViewHolder extends KefuViewHolder {
        public QQViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PhoneViewHolder extends KefuViewHolder {
        public PhoneViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the group logo, name, help row and nested contact list in the item_consult_group
     * layout once, at construction.
     */
    class KefuViewHolder extends RecyclerView.ViewHolder {
        public ImageView grouplogo_iv;
        public TextView groupName_tv;
        public LinearLayout help_layout;
        public RecyclerView kefu_rv;

        public KefuViewHolder(View itemView) {
            super(itemView);
            grouplogo_iv = (ImageView) itemView.findViewById(R.id.grouplogo_iv_item_consult_group);
            groupName_tv = (TextView) itemView.findViewById(R.id.groupname_text_item_consult_group);
            help_layout = (LinearLayout) itemView.findViewById(R.id.help_layout_item_consult_group);
            kefu_rv = (RecyclerView) itemView.findViewById(R.id.kefu_rv_item_consult);
        }
    }

    /**
     * Opens the contact's Android redirect URL with ACTION_VIEW. If startActivity throws, for
     * example because no app handles the URL, the toast asks for the QQ client. The commodity
     * details are copied only after a launch that did not throw, and only when order info exists.
     */
    private void QQKefu(KeFuBean keFuBean) {
        try {
            String url = keFuBean.getStrAndroidRedirectUrl();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if(mChatOrderInfoModel != null) {
                copyInfoData();
                UIHelper.showToast(ConsultActivity.this, "商品信息已复制");
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToast(ConsultActivity.this, "该功能需要安装QQ客户端");
        }
    }

    private void WeixinKefu(final KeFuBean keFuBean) {
        // The WeChat ID is copied before the dialog opens, so it stays on the clipboard even if
        // the user never taps the open button.
        UIHelper.copyString(ConsultActivity.this, keFuBean.getStrCode());
        UIHelper.showAlertDialog(ConsultActivity.this, "微信号已复制到剪切板", getString(R.string.traderweixintips), "打开", new UIHelper.OnAlertDialogClickListener() {
            @Override
            public void PositiveButtonClick() {
                try {
                    // 跳转地址格式为 "包名,Activity类名"
                    String[] urlArray = keFuBean.getStrAndroidRedirectUrl().split(",");
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName(urlArray[0], urlArray[1]);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK together with ACTION_MAIN and LAUNCHER starts the target app as if
                    // it had been launched from the home screen, in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    UIHelper.showToast(ConsultActivity.this, "该功能需要安装微信客户端");
                    e.printStackTrace();
                }
            }

            // The negative, cancel and neutral choices just close the dialog without any further
            // action.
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

    /**
     * Passes the contact's code field, which holds the phone number for this group, to the dial
     * helper.
     */
    private void PhoneKefu(KeFuBean keFuBean) {
        UIHelper.tel(ConsultActivity.this, keFuBean.getStrCode());
    }
}
