/*
 * Wraps the share-order server API. Each static method builds an endpoint URL from an API name
 * through APIUtil, fills a fresh NftsRequestParams with form fields, and posts it with a new
 * NftsOKhttpClient. The HTTP outcome comes back asynchronously through a TextHttpCallBack. The
 * body text is then checked by text search or parsed, and handed to the caller's callback
 * interface declared beside the method. Parsing is mostly string slicing plus fastjson, which
 * strips the first and last characters of the body before mapping it to a model.
 */
package com.miremex.shareorder.net;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;
import com.miremex.shareorder.model.FollowUserListInfo;
import com.miremex.shareorder.model.GoodInfo;
import com.miremex.shareorder.model.UserBasicInfo;
import com.miremex.shareorder.model.UserSocialBasicInfo;

public class ShareOrderPostUtil {

    /**
     * Page size for paged lists; the paged overloads below send the literal "20", the same number,
     * rather than reading this field.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Result of deleteShareOrder: onSuccess when the body contains "true" past its first
     * character, otherwise onFailure with the raw body, or an empty string when the request itself
     * failed.
     */
    public interface DelShareOrderCallback {
        void onSuccess();

        void onFailure(String errorString);
    }

    /**
     * Creates a share post, or updates one when isReedit is true. Each numeric id is sent as its
     * decimal text, and the video URL and the three location fields always go out empty. The reply
     * text is passed to callback unchanged with no check of its content, and callback may be null.
     */
    public static void uploadShareOrderInfo(boolean isReedit, int ssid, final int userId, final String sstitle, final String infoContent, String mainimage, String imagetagsStr, int orderid, int infoid, String appid, String appname, final TextHttpCallBack callback) {

        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("InsertShareShoppingInfo");
        // A new client and parameter set are created on every call, so separate requests share no
        // client object.
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID", userId + "");
        params.add("SSTitle", sstitle);
        params.add("InfoContent", infoContent);
        params.add("MainImage", mainimage);
        // Prefixing with an empty string sends a null tag string as the text "null" rather than a
        // null value.
        params.add("ImageTags", "" + imagetagsStr);
        params.add("VideoURL", "");
        params.add("OrderID", orderid + "");
        params.add("InfoID", infoid + "");
        params.add("LocationCountry", "");
        params.add("LocationCity", "");
        params.add("LocationArea", "");
        params.add("APPID", appid);
        params.add("APPName", appname);
        //编辑时改用更新接口并增加ssid参数, 其他参数相同
        if (isReedit) {
            // The URL is swapped only after all shared fields are added, so both endpoints receive
            // identical fields apart from SSID.
            url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("UpdateShareShoppingInfo");
            params.add("SSID", ssid + "");
        }
        // The wrapper forwards only the transport outcome; a reply that reports an error in its
        // body still reaches callback.onSuccess.
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });

    }

    /**
     * 发布新评论
     */
    public static void sendNewComment(int ssId, int userId, String reviewContent, int citeReviewId, int appId, String appName, final SendNewCommentCallback callback) {

        // Posts a comment on post ssId; citeReviewId names the quoted review and is sent as given.
        // InfoType is fixed at 3, the same type value that getCollectionCount and getUserLikeList
        // send.
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("InsertReviewShareShopping");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("SSID", ssId + "");
        params.add("UserID", userId + "");
        // Appending "" turns a null content or app name into the text "null" instead of failing.
        params.add("ReviewContent", reviewContent + "");
        params.add("CiteReviewID", citeReviewId + "");
        params.add("APPID", appId + "");
        params.add("APPName", appName + "");
        params.add("InfoType", 3 + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    // Success is judged by "true" appearing at an index above 0. For a body such
                    // as [true], indexOf returns 1 and onSuccess(0) is called, while any other
                    // body goes to onFailure unchanged.
                    if (result.indexOf("true") > 0) {
                        callback.onSuccess(0);
                    } else {
                        callback.onFailure(result);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    // Transport failures report an empty error string instead of a body.
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * onSuccess receives 0 on the only success path sendNewComment has.
     */
    public interface SendNewCommentCallback {
        void onSuccess(int result);

        void onFailure(String errorString);
    }

    /**
     * 删除晒单分享内容
     */
    public static void deleteShareOrder(int ssid, int userid, final DelShareOrderCallback callback) {
        // Deletes post ssid on behalf of userid; the reply is judged like sendNewComment's, by
        // "true" past index 0.
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("DelShareShoppingInfo");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("SSID", ssid + "");
        params.add("UserID", userid + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    if (result.indexOf("true") > 0) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(result);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Both onSuccess overloads can fire for one reply: first the raw string, then the parsed
     * GoodInfo if parsing works.
     */
    public interface GetGoodInfoCallback {
        void onSuccess(GoodInfo info);

        void onSuccess(String result);

        void onFailure(String errorString);
    }

    /**
     * Fetches goods details by info id and reports them in two steps through GetGoodInfoCallback.
     */
    public static void getGoodInfoByInfoId(int infoid, final GetGoodInfoCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetInfoQueryByInfoIDPartVal");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("InfoID", infoid + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    // A body under 3 characters cannot hold anything between the stripped outer
                    // characters, so it is reported as a failure; for example "[]" has length 2.
                    if (result != null && result.length() < 3) {
                        callback.onFailure("返回结果为空: " + result);
                    } else {
                        callback.onSuccess(result);
                        try {
                            // Drops the first and last characters, turning a one-element array
                            // like [{...}] into the bare object that fastjson maps onto GoodInfo.
                            String tmp = result.substring(1, result.length() - 1);
                            GoodInfo info = JSON.parseObject(tmp, GoodInfo.class);
                            callback.onSuccess(info);
                        } catch (Exception e) {
                            // A parse failure is only printed, so the caller keeps the raw string
                            // but gets neither a GoodInfo nor onFailure.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    public interface GetCollectionCountCallback {
        void onSuccess(int count);

        void onFailure(String errorString);
    }

    /**
     * Reads how many type-3 items the user has collected. Only one row is requested, because the
     * count is cut out of the reply text rather than taken from the list.
     */
    public static void getCollectionCount(int userid, final GetCollectionCountCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetCollectInfoByUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID", userid + "");
        params.add("InfoType", "3");
        params.add("Page", "1");
        params.add("PageSize", "1");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        // Takes the text between the first colon and the first comma: for a body
                        // {"total":12,"rows":[]} that is 12. If either sign is missing, the comma
                        // comes first, or the piece is not an integer, an exception leads to the
                        // catch below.
                        String countStr = result.substring(result.indexOf(":") + 1, result.indexOf(","));
                        int count = Integer.parseInt(countStr);
                        callback.onSuccess(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure to find or parse the number is reported as a count of 0, not
                        // through onFailure.
                        callback.onSuccess(0);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    public interface GetUserBasicInfoCallback {
        void onSuccess(UserBasicInfo info);

        void onFailure(String errorString);
    }

    /**
     * Loads a user's profile; the outer characters of the body are stripped, as in
     * getGoodInfoByInfoId, before fastjson maps it.
     */
    public static void getUserBasicInfo(int userId, final GetUserBasicInfoCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetUserQueryByUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID", userId + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        UserBasicInfo info = JSON.parseObject(result.substring(1, result.length() - 1), UserBasicInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        // A body that fails to parse is only printed, so callback gets neither
                        // onSuccess nor onFailure.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    public interface GetUserSocialBasicInfoCallback {
        void onSuccess(UserSocialBasicInfo info);

        void onFailure(String errorString);
    }

    /**
     * Asks for counts about viewUserId as seen by the logged-in user, sending that user's id and
     * password under the lower-case keys userid, pwd and beuserid.
     */
    public static void getUserSocialBasicInfo(int loginUserId, String loginUserPassword, int viewUserId, final GetUserSocialBasicInfoCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetOtherCount");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        // "UserID".toLowerCase() yields the key userid; the social endpoints here take lower-case
        // keys, unlike the mixed-case keys of the share-post endpoints.
        params.add("UserID".toLowerCase(), loginUserId + "");
        params.add("pwd", loginUserPassword + "");
        params.add("beuserid", viewUserId + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        UserSocialBasicInfo info = JSON.parseObject(result.substring(1, result.length() - 1), UserSocialBasicInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Carries the raw reply text on success; onFailure gets an empty string for transport errors
     * or a fixed message for replies without "true".
     */
    public interface DefaultCallback {
        void onSuccess(String result);

        void onFailure(String errorString);
    }

    /**
     * Fetches the praise list for type-3 items in one request of up to 2000 rows and passes the
     * body through untouched. callback must not be null, since it is called without a check.
     */
    public static void getUserLikeList(int userId, final String pwd, final DefaultCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetPraiseByInfoUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pwd", pwd + "");
        params.add("infoType", "3");
        params.add("pageSize", "2000");
        params.add("page", "1");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure() {
                callback.onFailure("");
            }
        });
    }

    /**
     * Paged variant with 20 rows per request and a page number chosen by the caller; the reply is
     * passed through as in the unpaged version.
     */
    public static void getUserLikeList(int userId, final String pwd, int page, final DefaultCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetPraiseByInfoUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pwd", pwd + "");
        params.add("infoType", "3");
        params.add("pageSize", "20");
        params.add("page", page + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure() {
                callback.onFailure("");
            }
        });
    }

    /**
     * Makes userId follow followUserId; ids arrive as strings and are sent exactly as given.
     */
    public static void addFollow(String userId, String pwd, String followUserId, final DefaultCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("InsertFans");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pwd", pwd + "");
        params.add("beuserid", followUserId + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                // Unlike the comment and delete calls, contains accepts "true" at any position,
                // including index 0.
                if (result.contains("true")) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure("数据错误");
                }
            }

            @Override
            public void onFailure() {
                callback.onFailure("");
            }
        });
    }

    /**
     * Undoes addFollow for the same pair of users and judges the reply the same way.
     */
    public static void delFollow(String userId, String pwd, String followUserId, final DefaultCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("CancelFans");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pwd", pwd + "");
        params.add("beuserid", followUserId + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (result.contains("true")) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure("数据错误");
                }
            }

            @Override
            public void onFailure() {
                callback.onFailure("");
            }
        });
    }

    /**
     * Shared by the following and fans queries; onFailure carries an empty string for transport
     * errors or a fixed message when the reply cannot be parsed.
     */
    public interface GetFollowListCallback {
        void onSuccess(FollowUserListInfo info);

        void onFailure(String errorString);
    }

    /**
     * Lists the users that userId follows, up to 2000 in one request; the same id is sent both as
     * the logged-in user and as the user whose list is read.
     */
    public static void getFollowList(String userId, String pwd, final GetFollowListCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetFansByUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("LogUserID".toLowerCase(), userId + "");
        params.add("pwd".toLowerCase(), pwd + "");
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pageSize", "2000");
        params.add("page", "1");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        // Outer characters are stripped before parsing, as in getUserBasicInfo,
                        // but here a parse error is reported through onFailure.
                        FollowUserListInfo info = JSON.parseObject(result.substring(1, result.length() - 1), FollowUserListInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析关注列表错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Paged form of getFollowList with 20 rows per page; parsing and error reporting are the same.
     */
    public static void getFollowList(String userId, String pwd, int page, final GetFollowListCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetFansByUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("LogUserID".toLowerCase(), userId + "");
        params.add("pwd".toLowerCase(), pwd + "");
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pageSize", "20");
        params.add("page", page + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        FollowUserListInfo info = JSON.parseObject(result.substring(1, result.length() - 1), FollowUserListInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析关注列表错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Lists the users who follow userId, up to 2000 at once, by sending the same id as both userid
     * and beuserid to the fans-by-followed-user endpoint.
     */
    public static void getFansList(String userId, String pwd, final GetFollowListCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetFansByBeUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pwd".toLowerCase(), pwd + "");
        params.add("beuserid".toLowerCase(), userId + "");
        params.add("pageSize", "2000");
        params.add("page", "1");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        FollowUserListInfo info = JSON.parseObject(result.substring(1, result.length() - 1), FollowUserListInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析关注列表错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Paged form of getFansList with 20 rows per page; parsing and error reporting match the
     * unpaged version.
     */
    public static void getFansList(String userId, String pwd, int page, final GetFollowListCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetFansByBeUserID");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID".toLowerCase(), userId + "");
        params.add("pwd".toLowerCase(), pwd + "");
        params.add("beuserid".toLowerCase(), userId + "");
        params.add("pageSize", "20");
        params.add("page", page + "");
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                if (callback != null) {
                    try {
                        FollowUserListInfo info = JSON.parseObject(result.substring(1, result.length() - 1), FollowUserListInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析关注列表错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        });
    }
}
