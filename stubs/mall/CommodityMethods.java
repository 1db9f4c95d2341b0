/*
 * Registers named request handlers on a MallServer that answer commodity detail, review,
 * favourite, vote, coupon, customer-service, tip-off and score requests from the in-memory
 * MallState that the server holds. Each handler reads request parameters, looks records up in the
 * state's seed arrays and builds a JSON, plain-text or envelope reply. The helper methods at the
 * end shape records into the reply formats and derive values such as a coupon's status from its
 * remaining count and end time. Writes such as posting a review, adding a vote or a favourite, or
 * exchanging a coupon change that shared state in place, so later calls on the same server see
 * them. The handlers exist only after register has been called with the server.
 */
package mall;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/** The mall server stand-in's methods for the commodity: detail, reviews, coupons to collect, customer service, web pages, share score. */
class CommodityMethods {

    /** How many of the newest reviews the detail carries. */
    static final int DETAIL_REVIEWS = 5;
    /** Score a user earns for the first vote on a commodity. */
    static final int VOTE_SCORE = 1;
    /** Score a user earns for sharing (AddScoreOrGold action 10). */
    static final int SHARE_SCORE = 2;
    static final int ACTION_SHARE = 10;

    static void register(MallServer server) {
        final MallState state = server.state();

        // Detail: the commodity with its mall, people, newest reviews, order review count,
        // share orders and brand.
        server.register("GetNewInfoDetial", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject c = state.commodity(request.intParam("iInfoID", -1));
                if (c == null) {
                    return Reply.json(new JSONObject());
                }
                int infoId = c.getIntValue("iInfoID");
                JSONObject detail = new JSONObject(true);
                detail.put("GetInfoData", result(infoData(state, c)));

                List<JSONObject> reviews = reviewsOf(state, infoId);
                JSONArray brief = new JSONArray();
                for (JSONObject r : reviews.subList(0, Math.min(DETAIL_REVIEWS, reviews.size()))) {
                    JSONObject user = new JSONObject(true);
                    user.put("iUserID", r.getIntValue("iUserID"));
                    JSONObject u = state.user(r.getIntValue("iUserID"));
                    user.put("strUserName", u == null ? "" : u.getString("strUserName"));
                    user.put("strNickName", r.getString("strNickname"));
                    user.put("strHeadImage", r.getString("strHeadImage"));
                    JSONObject item = new JSONObject(true);
                    item.put("user", user);
                    item.put("dtReviewTime", r.getString("dtReviewTime"));
                    item.put("strReviewContent", r.getString("strReviewContent"));
                    brief.add(item);
                }
                JSONObject infoReview = result(brief);
                infoReview.put("rowscount", reviews.size());
                detail.put("GetInfoReview", infoReview);

                detail.put("GetOrdersCommodityReviewCountByInfoID", result(orderReviewsOf(state, infoId, 0).size()));

                JSONArray shares = new JSONArray();
                StringBuilder imageCounts = new StringBuilder();
                for (JSONObject so : shareOrdersOf(state, infoId)) {
                    JSONObject s = new JSONObject(true);
                    s.put("iSSID", so.getIntValue("iSSID"));
                    s.put("strMainImage", so.getString("strMainImage"));
                    JSONObject author = state.user(so.getIntValue("iUserID"));
                    s.put("strNickName", author == null ? "" : author.getString("strNickname"));
                    s.put("strHeadImage", author == null ? "" : author.getString("strHeadImage"));
                    s.put("iCommentCount", countOf(state, "shareOrderReviews", "iSSID", so.getIntValue("iSSID")));
                    s.put("iPraiseGoodCount", countOf(state, "shareOrderPraises", "iSSID", so.getIntValue("iSSID")));
                    shares.add(s);
                    int images = so.getJSONArray("imageTags") == null ? 1 : so.getJSONArray("imageTags").size();
                    imageCounts.append(imageCounts.length() == 0 ? "" : ",").append(images);
                }
                detail.put("GetShareShoppingInfoListByInfoID", result(shares));

                JSONObject brand = Methods.brand(state, c.getString("strBrandUrl"));
                JSONObject brandData = new JSONObject(true);
                brandData.put("strBrandName", brand.getString("strBrandName"));
                brandData.put("strBrandEngName", brand.getString("strBrandEngName"));
                brandData.put("strBrandLogo", brand.getString("strBrandLogo"));
                brandData.put("strBrandDes", brand.getString("strBrandDes"));
                detail.put("GetInfoBrandData", result(brandData));

                JSONObject imageCount = new JSONObject(true);
                imageCount.put("ImageaCountResult", imageCounts.toString());
                detail.put("ImageaCount", imageCount);
                return Reply.json(detail);
            }
        });

        // Translate: the stored translation, or the text itself when it needs none.
        server.register("TransLateContent", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject c = state.commodity(request.intParam("infoID", -1));
                if (c == null) {
                    return Reply.text("");
                }
                String text = c.getString("strInfoContentTrans");
                if (text == null || text.isEmpty()) {
                    text = c.getString("strInfoContent").replaceAll("<[^>]*>", "");
                }
                JSONObject content = new JSONObject(true);
                content.put("Content", text);
                return Reply.json(result(content));
            }
        });

        // May-like: on-sale commodities nearest in the category tree (same category first,
        // then under the same parent, ...), newest first, the commodity itself left out.
        server.register("MayLikeCatInfoListQueryJson_V2", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int count = request.intParam("mayLikeCatCount", 8);
                JSONObject c = state.commodity(request.intParam("infoID", -1));
                String cat = request.param("catUrl", "");
                if (cat.trim().isEmpty() && c != null) {
                    cat = c.getString("strCatUrl");
                }
                String keyword = request.param("keyword", "").trim();
                List<JSONObject> found = new ArrayList<JSONObject>();
                while (cat != null && found.size() < count) {
                    List<JSONObject> level = new ArrayList<JSONObject>();
                    for (JSONObject o : MallState.list(state.commodities)) {
                        if (o != c && !found.contains(o) && o.getIntValue("btSaleStatus") == 1
                                && Methods.inCategory(state, o, cat)
                                && (keyword.isEmpty() || o.getString("strInfoTitle").contains(keyword))) {
                            level.add(o);
                        }
                    }
                    Methods.newestFirst(level);
                    found.addAll(level.subList(0, Math.min(level.size(), count - found.size())));
                    JSONObject node = state.find("categories", "strCatUrl", cat);
                    cat = node == null ? null : node.getString("strParentUrl");
                }
                JSONArray array = new JSONArray();
                for (JSONObject o : found) {
                    array.add(Methods.infoListItem(state, o));
                }
                return Reply.json(array);
            }
        });

        // Vote: one per user and commodity; the commodity's like count and the user's score grow.
        server.register("VoteJsonV2", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "userID");
                JSONObject c = state.commodity(request.intParam("infoID", -1));
                if (user == null || c == null) {
                    return Reply.envelope(400, "参数错误", null);
                }
                int userId = user.getIntValue("iUserID");
                int infoId = c.getIntValue("iInfoID");
                for (JSONObject v : MallState.list(votes(state))) {
                    if (v.getIntValue("iUserID") == userId && v.getIntValue("iInfoID") == infoId) {
                        return Reply.envelope(201, "您已经赞过了", null);
                    }
                }
                JSONObject vote = new JSONObject(true);
                vote.put("iUserID", userId);
                vote.put("iInfoID", infoId);
                vote.put("iVoteRate", request.intParam("voteRate", 1));
                vote.put("dtVoteTime", now());
                votes(state).add(vote);
                c.put("iIsGood", c.getIntValue("iIsGood") + 1);
                return Reply.ok(addScore(user, VOTE_SCORE, 0));
            }
        });

        // Favourite: a toggle. "0" = now collected, "1" = it was collected and is removed.
        server.register("SetCollectInfoJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "userID");
                JSONObject c = state.commodity(request.intParam("infoID", -1));
                if (user == null || c == null) {
                    return Reply.text("false");
                }
                JSONArray collects = state.seed.getJSONArray("collects");
                for (JSONObject o : MallState.list(collects)) {
                    if (o.getIntValue("iUserID") == user.getIntValue("iUserID")
                            && o.getIntValue("iInfoID") == c.getIntValue("iInfoID")) {
                        collects.remove(o);
                        return Reply.text("1");
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("iColInfoID", Methods.nextId(collects, "iColInfoID", 6001));
                o.put("iUserID", user.getIntValue("iUserID"));
                o.put("iInfoID", c.getIntValue("iInfoID"));
                o.put("dtCollectTime", now().replace('T', ' '));
                collects.add(o);
                return Reply.text("0");
            }
        });

        // The ids of a user's favourites, newest first (the detail's star state).
        server.register("GetCollectInfoIDJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> mine = MallState.where(state.seed.getJSONArray("collects"), "iUserID",
                        request.intParam("userID", -1));
                Methods.newestFirst(mine, "dtCollectTime");
                JSONArray array = new JSONArray();
                for (JSONObject o : Methods.page(mine, request, "pageIndex", "pageSize", 20)) {
                    JSONObject id = new JSONObject(true);
                    id.put("InfoID", o.getIntValue("iInfoID"));
                    array.add(id);
                }
                return Reply.json(array);
            }
        });

        // Reviews of a commodity, newest first, with their floors and the reviews they quote.
        server.register("GetInfoReviewWithClientLanTypeJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> reviews = reviewsOf(state, request.intParam("infoID", -1));
                JSONArray array = new JSONArray();
                for (JSONObject r : Methods.page(reviews, request, "pageIndex", "pageSize", 20)) {
                    array.add(reviewModel(state, r, reviews.size() - reviews.indexOf(r)));
                }
                return Reply.json(array);
            }
        });

        // Post a review (or a reply quoting one): the new review's id.
        server.register("ReviewInfoInsertWithAppIDAndAppNameJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "userID");
                JSONObject c = state.commodity(request.intParam("infoID", -1));
                String content = request.param("reviewContent", "").trim();
                int cite = request.intParam("citeReviewID", 0);
                JSONArray reviews = state.seed.getJSONArray("reviews");
                if (user == null || c == null || content.isEmpty()
                        || (cite != 0 && state.find(reviews, "iReviewID", cite) == null)) {
                    return Reply.text("0");
                }
                JSONObject r = new JSONObject(true);
                r.put("iReviewID", Methods.nextId(reviews, "iReviewID", 8001));
                r.put("iInfoID", c.getIntValue("iInfoID"));
                r.put("iUserID", user.getIntValue("iUserID"));
                r.put("strNickname", user.getString("strNickname"));
                r.put("strHeadImage", user.getString("strHeadImage"));
                r.put("iUserRank", user.getIntValue("iUserRank"));
                r.put("strReviewContent", content);
                r.put("iIsGood", request.intParam("isGood", 0));
                r.put("iIsBad", request.intParam("isBad", 0));
                r.put("iCiteReviewID", cite);
                r.put("dtReviewTime", now());
                r.put("strInfoUrl", request.param("infoUrl", ""));
                r.put("iAppID", request.intParam("appID", 0));
                r.put("strAppName", request.param("appName", ""));
                r.put("iClientLanType", request.intParam("clientLanType", 1));
                reviews.add(r);
                c.put("iInfoReview", c.getIntValue("iInfoReview") + 1);
                return Reply.text(String.valueOf(r.getIntValue("iReviewID")));
            }
        });

        // Reviews buyers wrote on their orders of this commodity, with the counts by kind.
        server.register("OrdersCommodityReviewForInfo", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int infoId = request.intParam("p_iInfoID", -1);
                int type = request.intParam("p_iReviewType", 0);
                int pageSize = request.intParam("p_iPageSize", 20);
                List<JSONObject> all = orderReviewsOf(state, infoId, 0);
                List<JSONObject> wanted = orderReviewsOf(state, infoId, type);
                int[] counts = new int[4];
                for (JSONObject r : all) {
                    int t = r.getIntValue("iReviewType");
                    if (t >= 1 && t <= 3) {
                        counts[t]++;
                    }
                }
                JSONObject bean = new JSONObject(true);
                bean.put("iRowsCount", wanted.size());
                bean.put("iPageCount", pageSize <= 0 ? 0 : (wanted.size() + pageSize - 1) / pageSize);
                bean.put("iReviewCount", all.size());
                bean.put("iGoodCount", counts[1]);
                bean.put("iMiddleCount", counts[2]);
                bean.put("iBadCount", counts[3]);
                JSONArray list = new JSONArray();
                for (JSONObject r : MallState.page(wanted, request.intParam("p_iPageIndex", 1), pageSize)) {
                    list.add(r);
                }
                bean.put("ReviewInfoList", list);
                return Reply.json(bean);
            }
        });

        // The coupon catalogue: by type (0 = all), mall, mall initial and mall country;
        // coupons that can still be exchanged first.
        server.register("GetGiftListQueryJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int type = request.intParam("giftType", 0);
                String mallLetter = request.param("mallLetter", "").trim();
                int nation = request.intParam("mallNation", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject g : MallState.list(state.seed.getJSONArray("gifts"))) {
                    JSONObject mall = Methods.mall(state, g.getString("strMallUrl"));
                    if ((type == 0 || g.getIntValue("giftType") == type)
                            && Methods.matches(g.getString("strMallUrl"), request.param("mallUrl", ""))
                            && (mallLetter.isEmpty() || mallLetter.equalsIgnoreCase(letter(mall)))
                            && (nation == 0 || mall.getIntValue("iCountry") == nation)) {
                        found.add(g);
                    }
                }
                Collections.sort(found, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        int sa = giftStatus(a) == 1 ? 0 : 1;
                        int sb = giftStatus(b) == 1 ? 0 : 1;
                        return sa != sb ? sa - sb : a.getIntValue("iGiftID") - b.getIntValue("iGiftID");
                    }
                });
                JSONArray array = new JSONArray();
                for (JSONObject g : Methods.page(found, request, "pageIndex", "pageSize", 20)) {
                    array.add(quanModel(state, g));
                }
                return Reply.json(array);
            }
        });

        // One coupon, as [QuanModel].
        server.register("GetGiftDetailJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject g = state.find("gifts", "iGiftID", request.intParam("giftID", -1));
                return Reply.json(Methods.arrayOf(g == null ? null : quanModel(state, g)));
            }
        });

        // Exchange a coupon for score and gold: the user gets a coupon with its code.
        server.register("UserExchangeApplyJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "userID");
                JSONObject g = state.find("gifts", "iGiftID", request.intParam("giftID", -1));
                JSONObject answer = new JSONObject(true);
                answer.put("Result", "False");
                answer.put("CouponCode", "");
                answer.put("CouponPwd", "");
                JSONArray reply = Methods.arrayOf(answer);
                if (user == null || g == null || giftStatus(g) != 1
                        || user.getIntValue("iUserScore") < g.getIntValue("iReduceScore")
                        || user.getIntValue("iUserGold") < g.getIntValue("iReduceGold")) {
                    return Reply.json(reply);
                }
                JSONArray coupons = state.seed.getJSONArray("userCoupons");
                int held = 0;
                for (JSONObject uc : MallState.list(coupons)) {
                    if (uc.getIntValue("iUserID") == user.getIntValue("iUserID")
                            && uc.getIntValue("iGiftID") == g.getIntValue("iGiftID")) {
                        held++;
                    }
                }
                if (g.getIntValue("iMaxExchangeCount") > 0 && held >= g.getIntValue("iMaxExchangeCount")) {
                    return Reply.json(reply);
                }
                user.put("iUserScore", user.getIntValue("iUserScore") - g.getIntValue("iReduceScore"));
                user.put("iUserGold", user.getIntValue("iUserGold") - g.getIntValue("iReduceGold"));
                g.put("iGiftCount", g.getIntValue("iGiftCount") - 1);
                int exId = Methods.nextId(coupons, "iExID", 4001);
                JSONObject uc = new JSONObject(true);
                uc.put("iExID", exId);
                uc.put("iUserID", user.getIntValue("iUserID"));
                uc.put("iGiftID", g.getIntValue("iGiftID"));
                uc.put("strCouponCode", String.format("Q%d%05d", g.getIntValue("iGiftID"), exId));
                // Only a mall coupon (type 1) is used at the mall with a password.
                uc.put("strCouponPwd", g.getIntValue("giftType") == 1 ? String.format("%04d", (exId * 7919) % 10000) : "");
                uc.put("dtExchangeTime", now().replace('T', ' '));
                uc.put("iIsUse", 0);
                coupons.add(uc);
                answer.put("Result", "True");
                answer.put("CouponCode", uc.getString("strCouponCode"));
                answer.put("CouponPwd", uc.getString("strCouponPwd"));
                return Reply.json(reply);
            }
        });

        // A trader's customer-service contacts, grouped by channel.
        server.register("GetTraderKefuListJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject t = state.find("traders", "iTraderID", request.intParam("TraderID", -1));
                if (t == null) {
                    return Reply.json(new JSONArray());
                }
                JSONObject trader = new JSONObject(true);
                trader.put("ShortTradeName", t.getString("strShortTradeName"));
                trader.put("Logo", t.getString("strLogo"));
                trader.put("strKefuHelp", t.getString("strKefuHelp"));
                JSONArray weixin = new JSONArray();
                JSONArray qq = new JSONArray();
                JSONArray phone = new JSONArray();
                for (JSONObject k : MallState.list(t.getJSONArray("kefus"))) {
                    int type = k.getIntValue("iKefuType");
                    (type == 12 ? weixin : type == 11 ? qq : phone).add(k);
                }
                JSONObject bean = new JSONObject(true);
                bean.put("ModelTrader", trader);
                bean.put("WeiXinKefuList", weixin);
                bean.put("QQKefuList", qq);
                bean.put("PhoneKefuList", phone);
                return Reply.json(Methods.arrayOf(bean));
            }
        });

        // A tip-off from a user: the new tip-off's id.
        server.register("PostInfoInsertWithAppIDAndAppNameJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "userID");
                String title = request.param("postInfoTitle", "").trim();
                String url = request.param("commodityUrl", "").trim();
                String content = request.param("infoContent", "").trim();
                if (user == null || title.isEmpty() || url.isEmpty() || content.isEmpty()) {
                    return Reply.text("false");
                }
                JSONArray tipoffs = state.seed.getJSONArray("tipoffs");
                JSONObject t = new JSONObject(true);
                t.put("iPostID", Methods.nextId(tipoffs, "iPostID", 9001));
                t.put("iUserID", user.getIntValue("iUserID"));
                t.put("strUserName", request.param("userName", ""));
                t.put("strNickname", request.param("nickname", ""));
                t.put("strPostInfoTitle", title);
                t.put("strCommodityUrl", url);
                t.put("strInfoContent", content);
                t.put("iAppID", request.intParam("appID", 0));
                t.put("strAppName", request.param("appName", ""));
                t.put("iClientLanType", request.intParam("clientLanType", 1));
                t.put("dtPostTime", now());
                tipoffs.add(t);
                return Reply.text(String.valueOf(t.getIntValue("iPostID")));
            }
        });

        // Score for an action of the signed-in user (10 = a share).
        server.register("AddScoreOrGold", new Methods.SignedIn(state, "iUserID", "strPassword") {
            @Override
            Reply call(Request request, JSONObject user) {
                if (request.intParam("iActionType", 0) != ACTION_SHARE) {
                    return Reply.envelope(400, "未知的操作", null);
                }
                return Reply.ok(addScore(user, SHARE_SCORE, 0));
            }
        });
    }

    static JSONObject result(Object value) {
        JSONObject o = new JSONObject(true);
        o.put("result", value);
        return o;
    }

    /** A commodity as InfoDetailModelV32.InfoData.InfoDataResult. */
    static JSONObject infoData(MallState state, JSONObject c) {
        JSONObject mall = Methods.mall(state, c.getString("strMallUrl"));
        JSONObject m = new JSONObject(true);
        m.put("strMallName", mall.getString("strMallName"));
        m.put("strMallUrl", c.getString("strMallUrl"));
        m.put("iCountry", mall.getIntValue("iCountry"));
        JSONObject user = new JSONObject(true);
        user.put("strNickname", c.getString("strRecommenderNickname") == null ? "" : c.getString("strRecommenderNickname"));
        JSONObject editor = new JSONObject(true);
        editor.put("strNickname", c.getString("strEditorNickname") == null ? "" : c.getString("strEditorNickname"));
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"iInfoID", "strInfoTitle", "strCommodityPrice", "decMinPriceRMB", "decMaxPriceRMB",
                "decOrginalPriceRMB", "strImageArray", "strMainImage", "strEditorRemark", "strInfoContent", "iInfoReview",
                "strCatUrl", "iIsGood", "iIsBad", "iIsPurchasing", "homeShow", "infoType", "strRedirectUrl",
                "strContentUrl", "btSaleStatus", "btInfoNation", "btCountry"}) {
            o.put(key, c.get(key));
        }
        o.put("mall", m);
        o.put("user", user);
        o.put("editor", editor);
        o.put("dtUpdateTime", c.getString("dtInfoTime").replace(' ', 'T'));
        return o;
    }

    /** A commodity's reviews, newest first. */
    static List<JSONObject> reviewsOf(MallState state, int infoId) {
        List<JSONObject> found = MallState.where(state.seed.getJSONArray("reviews"), "iInfoID", infoId);
        Methods.newestFirst(found, "dtReviewTime");
        return found;
    }

    /** A review as library.model.ReviewModel; ReplyList holds the quoted reviews, oldest first. */
    static JSONObject reviewModel(MallState state, JSONObject r, int floor) {
        JSONObject m = new JSONObject(true);
        m.put("ReviewID", r.getIntValue("iReviewID"));
        m.put("ReviewContent", r.getString("strReviewContent"));
        m.put("IsGood", r.getIntValue("iIsGood"));
        m.put("IsBad", r.getIntValue("iIsBad"));
        m.put("CiteReviewID", r.getIntValue("iCiteReviewID"));
        m.put("UserID", r.getIntValue("iUserID"));
        JSONObject u = state.user(r.getIntValue("iUserID"));
        m.put("UserName", u == null ? "" : u.getString("strUserName"));
        m.put("NickName", r.getString("strNickname"));
        m.put("UserHeadImage", r.getString("strHeadImage"));
        m.put("ReviewTime", r.getString("dtReviewTime").replace('T', ' '));
        m.put("ReviewFloor", String.valueOf(floor));
        JSONArray replies = new JSONArray();
        JSONObject cited = state.find("reviews", "iReviewID", r.getIntValue("iCiteReviewID"));
        while (cited != null && replies.size() < 20) {
            JSONObject reply = new JSONObject(true);
            reply.put("FloorNickname", cited.getString("strNickname"));
            reply.put("FloorReviewContent", cited.getString("strReviewContent"));
            replies.add(0, reply);
            int next = cited.getIntValue("iCiteReviewID");
            cited = next == 0 ? null : state.find("reviews", "iReviewID", next);
        }
        m.put("ReplyList", replies);
        return m;
    }

    /**
     * The buyers' reviews of a commodity: each trader review (buy's traderReviews, one per order)
     * of an order holding the commodity, as ReviewInfoListBean; newest first; type 0 = all, else
     * iReviewType (1 good, 2 medium, 3 bad).
     */
    static List<JSONObject> orderReviewsOf(MallState state, int infoId, int type) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject r : MallState.list(state.seed.getJSONArray("traderReviews"))) {
            JSONObject order = state.find("orders", "iOrderID", r.getIntValue("iOrderID"));
            if (order == null || (type != 0 && r.getIntValue("iReviewType") != type)) {
                continue;
            }
            for (JSONObject line : MallState.list(order.getJSONArray("commodities"))) {
                if (line.getIntValue("iInfoID") != infoId) {
                    continue;
                }
                JSONObject c = state.commodity(infoId);
                JSONObject trader = state.find("traders", "iTraderID", r.getIntValue("iTraderID"));
                JSONObject bean = new JSONObject(true);
                bean.put("iCommodityTagID", line.getIntValue("iCommodityTagID"));
                bean.put("iInfoID", infoId);
                bean.put("strInfoTitle", c == null ? "" : c.getString("strInfoTitle"));
                bean.put("iOrderID", r.getIntValue("iOrderID"));
                bean.put("iUserID", r.getIntValue("iUserID"));
                bean.put("strNickname", r.getString("strNickname"));
                bean.put("strHeadImage", r.getString("strHeadImage"));
                bean.put("iTraderID", r.getIntValue("iTraderID"));
                bean.put("strTraderName", trader == null ? "" : trader.getString("strShortTradeName"));
                for (String key : new String[]{"strReviewContent", "iReviewType", "decDeliverySpeed", "decLogisticsSpeed",
                        "decService", "decAccordWithDescription", "dtReviewTime"}) {
                    bean.put(key, r.get(key));
                }
                bean.put("iFlagStatus", 1);
                found.add(bean);
            }
        }
        Methods.newestFirst(found, "dtReviewTime");
        return found;
    }

    /** The approved share orders (the share-order helper's kind) that link this commodity, newest first. */
    static List<JSONObject> shareOrdersOf(MallState state, int infoId) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject so : MallState.list(state.seed.getJSONArray("shareOrders"))) {
            if (so.getIntValue("iInfoID") == infoId && so.getIntValue("iStatus") == 1 && so.getIntValue("iDeleteFlag") == 0) {
                found.add(so);
            }
        }
        Methods.newestFirst(found, "dtInfoTime");
        return found;
    }

    static int countOf(MallState state, String kind, String key, int value) {
        int n = 0;
        for (JSONObject o : MallState.list(state.seed.getJSONArray(kind))) {
            if (o.getIntValue(key) == value && (!o.containsKey("iPraiseVal") || o.getIntValue("iPraiseVal") == 1)) {
                n++;
            }
        }
        return n;
    }

    static JSONArray votes(MallState state) {
        return state.seed.getJSONArray("votes");
    }

    /** Adds score and gold to a user; the ScoresBean of what was added. */
    static JSONObject addScore(JSONObject user, int scores, int gold) {
        user.put("iUserScore", user.getIntValue("iUserScore") + scores);
        user.put("iUserGold", user.getIntValue("iUserGold") + gold);
        JSONObject bean = new JSONObject(true);
        bean.put("Scores", scores);
        bean.put("Gold", gold);
        return bean;
    }

    /** QuanModel.GiftStatus: 2 none left, 3 expired, else the gift's own status (1 open, 0 paused). */
    static int giftStatus(JSONObject g) {
        if (g.getIntValue("iGiftCount") <= 0) {
            return 2;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(g.getString("dtEndTime"));
            if (end.before(new Date())) {
                return 3;
            }
        } catch (ParseException e) {
            throw new IllegalStateException("bad dtEndTime in gift " + g.getIntValue("iGiftID"), e);
        }
        return g.getIntValue("btGiftStatus");
    }

    /** The initial a mall is filed under in the coupon list's A-Z index. */
    static String letter(JSONObject mall) {
        String name = mall.getString("strEngMallName");
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    /** A gift as library.model.QuanModel. */
    static JSONObject quanModel(MallState state, JSONObject g) {
        JSONObject mall = Methods.mall(state, g.getString("strMallUrl"));
        JSONObject q = new JSONObject(true);
        q.put("GiftID", String.valueOf(g.getIntValue("iGiftID")));
        q.put("GiftName", g.getString("strGiftName"));
        q.put("GiftContent", g.getString("strGiftContent"));
        q.put("Discounts", g.getString("strDiscounts"));
        q.put("StartTime", g.getString("dtStartTime"));
        q.put("EndTime", g.getString("dtEndTime"));
        q.put("GiftImage", g.getString("strGiftImage"));
        q.put("GiftType", g.getIntValue("giftType"));
        q.put("ReduceScore", g.getIntValue("iReduceScore"));
        q.put("ReduceGold", g.getIntValue("iReduceGold"));
        q.put("MallUrl", g.getString("strMallUrl"));
        q.put("MallName", mall.getString("strMallName") == null ? "" : mall.getString("strMallName"));
        q.put("MallLetter", letter(mall));
        q.put("MallCatUrl", "");
        q.put("MallCatName", "");
        q.put("MallNation", String.valueOf(mall.getIntValue("iCountry")));
        q.put("GiftTotal", String.valueOf(g.getIntValue("iGiftTotal")));
        q.put("GiftCount", String.valueOf(g.getIntValue("iGiftCount")));
        q.put("GiftStatus", giftStatus(g));
        q.put("IsPublicGift", g.getIntValue("btIsPublicGift"));
        return q;
    }

    static String now() {
        return Methods.now("yyyy-MM-dd'T'HH:mm:ss");
    }
}
