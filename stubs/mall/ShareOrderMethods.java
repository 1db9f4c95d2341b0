package mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/** The mall server stand-in's methods for share orders: lists, circle, detail, likes, comments, follows, publishing. */
class ShareOrderMethods {

    static void register(MallServer server) {
        final MallState state = server.state();
        final JSONArray shareOrders = state.seed.getJSONArray("shareOrders");
        final JSONArray reviews = state.seed.getJSONArray("shareOrderReviews");
        final JSONArray praises = state.seed.getJSONArray("shareOrderPraises");
        final JSONArray fans = state.seed.getJSONArray("fans");
        final JSONArray collects = state.seed.getJSONArray("shareOrderCollects");
        final JSONArray images = state.seed.getJSONArray("shareOrderImages");
        final String imageHost = startImageHost(state, images);

        // ---- lists (ShareOrderListCombineInfo, wrapped in []) ----

        // 精选 (Selected 2) or 最新 (Selected 0): the approved share orders, newest first.
        server.register("GetShareShoppingInfo", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int selected = request.intParam("Selected", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject so : live(shareOrders)) {
                    if (so.getIntValue("iStatus") == 1 && so.getIntValue("iShowFlag") == 1
                            && (selected == 0 || so.getIntValue("iSelected") == selected)
                            && Methods.matches(so.getString("strTagURL"), request.param("TagURL", ""))) {
                        found.add(so);
                    }
                }
                return listReply(state, found, request, request.intParam("UserID", 0));
            }
        });

        // One user's share orders: Status 3 (the owner looking) includes those under review.
        server.register("GetShareShoppingInfoByUserIDs", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int userId = request.intParam("UserID", 0);
                int status = request.intParam("Status", 1);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject so : live(shareOrders)) {
                    if (so.getIntValue("iUserID") == userId
                            && (status == 3 || so.getIntValue("iStatus") == status)
                            && so.getIntValue("iShowFlag") == request.intParam("ShowFlag", 1)) {
                        found.add(so);
                    }
                }
                return listReply(state, found, request, request.intParam("LogUserID", 0));
            }
        });

        // 圈子: the approved share orders of the users LogUserID follows.
        server.register("GetShareShoppingInfoByBeUserIDs", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int logUserId = request.intParam("LogUserID", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject so : live(shareOrders)) {
                    if (so.getIntValue("iStatus") == 1 && follows(fans, logUserId, so.getIntValue("iUserID"))) {
                        found.add(so);
                    }
                }
                return listReply(state, found, request, logUserId);
            }
        });

        // ---- detail ----

        MallServer.Method detail = new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject so = find(state, shareOrders, request.intParam("SSID", -1));
                int viewer = request.intParam("UserID", 0);
                JSONArray array = new JSONArray();
                if (so != null && (so.getIntValue("iStatus") == 1 || so.getIntValue("iUserID") == viewer)) {
                    if (request.method.endsWith("ToRead")) {
                        so.put("iReadCount", so.getIntValue("iReadCount") + 1);
                    }
                    array.add(item(state, so, viewer));
                }
                return Reply.json(array);
            }
        };
        server.register("GetShareShoppingInfoBySSID", detail);
        server.register("GetShareShoppingInfoBySSIDToRead", detail);

        // ---- likes ----

        // Who liked a share order (bare array of ShareOrderLikeInfo); the detail screen asks for Page 0.
        server.register("GetPraise", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject so = find(state, shareOrders, request.intParam("InfoID", -1));
                JSONArray array = new JSONArray();
                if (so != null) {
                    List<JSONObject> found = new ArrayList<JSONObject>();
                    for (JSONObject p : praisesOf(praises, so.getIntValue("iSSID"))) {
                        if (p.getIntValue("iPraiseVal") == request.intParam("PraiseVal", 1)) {
                            found.add(p);
                        }
                    }
                    Methods.newestFirst(found, "dtInfoTime");
                    for (JSONObject p : MallState.page(found, Math.max(1, request.intParam("Page", 1)),
                            request.intParam("PageSize", 20))) {
                        array.add(like(state, p, so));
                    }
                }
                return Reply.json(array);
            }
        });

        // The likes a user's share orders received.
        server.register("GetPraiseByInfoUserID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int userId = request.intParam("userid", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : MallState.list(praises)) {
                    JSONObject so = find(state, shareOrders, p.getIntValue("iSSID"));
                    if (so != null && so.getIntValue("iUserID") == userId && p.getIntValue("iPraiseVal") == 1) {
                        found.add(p);
                    }
                }
                Methods.newestFirst(found, "dtInfoTime");
                JSONArray list = new JSONArray();
                for (JSONObject p : Methods.page(found, request, "page", "pageSize", 20)) {
                    list.add(like(state, p, find(state, shareOrders, p.getIntValue("iSSID"))));
                }
                return Methods.wrapped(found.size(), list);
            }
        });

        server.register("InsertPraiseV2", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "UserID");
                JSONObject so = find(state, shareOrders, request.intParam("InfoID", -1));
                if (user == null || so == null) {
                    return Reply.envelope(404, "晒单不存在", new JSONObject());
                }
                for (JSONObject p : praisesOf(praises, so.getIntValue("iSSID"))) {
                    if (p.getIntValue("iUserID") == user.getIntValue("iUserID")) {
                        return Reply.envelope(500, "您已经赞过了", new JSONObject());
                    }
                }
                JSONObject p = new JSONObject(true);
                p.put("iPID", Methods.nextId(praises, "iPID", 6101));
                p.put("iSSID", so.getIntValue("iSSID"));
                p.put("iUserID", user.getIntValue("iUserID"));
                p.put("iPraiseVal", request.intParam("PraiseVal", 1));
                p.put("bIsRead", false);
                p.put("dtInfoTime", now());
                praises.add(p);
                JSONObject scores = new JSONObject(true);
                scores.put("Scores", 0);
                scores.put("Gold", 0);
                return Reply.ok(scores);
            }
        });

        // ---- comments ----

        server.register("GetReviewAndFloodInfoJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> found = MallState.where(reviews, "iSSID", request.intParam("SSID", -1));
                Methods.newestFirst(found, "dtReviewTime");
                JSONArray list = new JSONArray();
                for (JSONObject r : Methods.page(found, request, "Page", "PageSize", 10)) {
                    list.add(comment(state, reviews, r));
                }
                return Methods.wrapped(found.size(), list);
            }
        });

        server.register("InsertReviewShareShopping", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "UserID");
                JSONObject so = find(state, shareOrders, request.intParam("SSID", -1));
                String content = request.param("ReviewContent", "").trim();
                if (user == null || so == null || content.isEmpty()) {
                    return result(false, "", "评论失败");
                }
                int cite = request.intParam("CiteReviewID", 0);
                if (cite != 0 && state.find(reviews, "iReviewID", cite) == null) {
                    return result(false, "", "回复的评论不存在");
                }
                JSONObject r = new JSONObject(true);
                r.put("iReviewID", Methods.nextId(reviews, "iReviewID", 4001));
                r.put("iSSID", so.getIntValue("iSSID"));
                r.put("iUserID", user.getIntValue("iUserID"));
                r.put("strReviewContent", content);
                r.put("iCiteReviewID", cite);
                r.put("iAPPID", request.intParam("APPID", 0));
                r.put("dtReviewTime", now());
                reviews.add(r);
                return result(true, r.getString("iReviewID"), "");
            }
        });

        // ---- favourites (InfoType 3; read by the user centre's collection list) ----

        server.register("CollectInfoInsertOrDel", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "UserID");
                JSONObject so = find(state, shareOrders, request.intParam("InfoID", -1));
                if (user == null || so == null || request.intParam("InfoType", 3) != 3) {
                    return result(false, "", "收藏失败");
                }
                for (JSONObject c : MallState.list(collects)) {
                    if (c.getIntValue("iUserID") == user.getIntValue("iUserID")
                            && c.getIntValue("iSSID") == so.getIntValue("iSSID")) {
                        collects.remove(c);
                        return toggled("del");
                    }
                }
                JSONObject c = new JSONObject(true);
                c.put("iColInfoID", Methods.nextId(collects, "iColInfoID", 6201));
                c.put("iUserID", user.getIntValue("iUserID"));
                c.put("iSSID", so.getIntValue("iSSID"));
                c.put("dtCollectTime", now());
                collects.add(c);
                return toggled("add");
            }
        });

        server.register("GetCollectInfoByUserID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int userId = request.intParam("UserID", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject c : MallState.list(collects)) {
                    JSONObject so = find(state, shareOrders, c.getIntValue("iSSID"));
                    if (c.getIntValue("iUserID") == userId && so != null) {
                        found.add(c);
                    }
                }
                Methods.newestFirst(found, "dtCollectTime");
                List<JSONObject> page = Methods.page(found, request, "Page", "PageSize", 20);
                if (page.isEmpty()) {
                    return Reply.json(new JSONArray());
                }
                JSONArray list = new JSONArray();
                for (JSONObject c : page) {
                    list.add(collection(state, c, find(state, shareOrders, c.getIntValue("iSSID"))));
                }
                return Methods.wrapped(found.size(), list);
            }
        });

        // ---- people ----

        server.register("GetUserQueryByUserID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "UserID");
                JSONArray array = new JSONArray();
                if (user != null) {
                    JSONObject o = new JSONObject(true);
                    o.put("UserID", user.getIntValue("iUserID"));
                    o.put("UserName", user.getString("strUserName"));
                    o.put("Nickname", user.getString("strNickname"));
                    o.put("HeadImage", user.getString("strHeadImage"));
                    o.put("UserRank", user.getIntValue("iUserRank"));
                    array.add(o);
                }
                return Reply.json(array);
            }
        });

        // The counts on a user's page; IsFUserID names the viewer when the viewer follows that user.
        server.register("GetOtherCount", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int beUserId = request.intParam("beuserid", 0);
                JSONObject viewer = state.authorize(request, "userid", "pwd");
                int viewerId = viewer == null ? 0 : viewer.getIntValue("iUserID");
                int shareOrderCount = 0;
                int likeCount = 0;
                for (JSONObject so : live(shareOrders)) {
                    if (so.getIntValue("iUserID") == beUserId
                            && (so.getIntValue("iStatus") == 1 || viewerId == beUserId)) {
                        shareOrderCount++;
                        for (JSONObject p : praisesOf(praises, so.getIntValue("iSSID"))) {
                            if (p.getIntValue("iPraiseVal") == 1) {
                                likeCount++;
                            }
                        }
                    }
                }
                int fansCount = 0;
                int followCount = 0;
                for (JSONObject f : MallState.list(fans)) {
                    if (f.getIntValue("iBeUserID") == beUserId) {
                        fansCount++;
                    }
                    if (f.getIntValue("iUserID") == beUserId) {
                        followCount++;
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("SSCount", shareOrderCount);
                o.put("GCount", likeCount);
                o.put("BeFansCount", fansCount);
                o.put("FansCount", followCount);
                o.put("IsFUserID", viewerId != 0 && follows(fans, viewerId, beUserId) ? String.valueOf(viewerId) : "");
                return Reply.json(Methods.arrayOf(o));
            }
        });

        // The fans of beuserid.
        server.register("GetFansByBeUserID", fansMethod(state, fans, "iBeUserID", "beuserid"));

        // Whom userid follows.
        server.register("GetFansByUserID", fansMethod(state, fans, "iUserID", "userid"));

        server.register("InsertFans", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "userid", "pwd");
                JSONObject be = state.userParam(request, "beuserid");
                if (user == null || be == null || user.getIntValue("iUserID") == be.getIntValue("iUserID")) {
                    return result(false, "", "关注失败");
                }
                int userId = user.getIntValue("iUserID");
                int beUserId = be.getIntValue("iUserID");
                if (!follows(fans, userId, beUserId)) {
                    JSONObject f = new JSONObject(true);
                    f.put("iFansID", Methods.nextId(fans, "iFansID", 6301));
                    f.put("iUserID", userId);
                    f.put("iBeUserID", beUserId);
                    f.put("dtTime", now());
                    fans.add(f);
                }
                return result(true, "", "");
            }
        });

        server.register("CancelFans", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "userid", "pwd");
                if (user == null) {
                    return result(false, "", "取消关注失败");
                }
                for (JSONObject f : MallState.list(fans)) {
                    if (f.getIntValue("iUserID") == user.getIntValue("iUserID")
                            && f.getIntValue("iBeUserID") == request.intParam("beuserid", 0)) {
                        fans.remove(f);
                    }
                }
                return result(true, "", "");
            }
        });

        // ---- publishing ----

        // A base64 image; the answer is the image's URL (on the image host) as plain text.
        server.register("UploadShareShoppingImageBase64", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                String base64 = request.param("_Image", "");
                String format = request.param("_format", ".png");
                if (base64.isEmpty() || java.util.Base64.getMimeDecoder().decode(base64).length == 0) {
                    return Reply.text("");
                }
                JSONObject image = new JSONObject(true);
                image.put("strUrl", imageHost + "/so/up/" + (images.size() + 1) + format);
                image.put("strFormat", format);
                image.put("strBase64", base64);
                images.add(image);
                return Reply.text(image.getString("strUrl"));
            }
        });

        MallServer.Method save = new MallServer.Method() {
            @Override
            public Reply call(Request request) throws Exception {
                JSONObject user = state.userParam(request, "UserID");
                if (user == null) {
                    return result(false, "", "用户不存在");
                }
                // The app URL-encodes the text and the tags before sending them.
                String content = URLDecoder.decode(request.param("InfoContent", ""), "UTF-8");
                JSONArray tags = JSON.parseArray(URLDecoder.decode(request.param("ImageTags", "[]"), "UTF-8"));
                if (tags == null || tags.isEmpty()) {
                    return result(false, "", "没有图片");
                }
                int infoId = request.intParam("InfoID", 0);
                if (infoId > 0 && state.commodity(infoId) == null) {
                    return result(false, "", "商品不存在");
                }
                JSONObject so;
                if ("UpdateShareShoppingInfo".equals(request.method)) {
                    so = find(state, shareOrders, request.intParam("SSID", -1));
                    if (so == null || so.getIntValue("iUserID") != user.getIntValue("iUserID")) {
                        return result(false, "", "晒单不存在");
                    }
                } else {
                    so = new JSONObject(true);
                    so.put("iSSID", Methods.nextId(shareOrders, "iSSID", 3001));
                    so.put("iUserID", user.getIntValue("iUserID"));
                    so.put("iSelected", 0);
                    so.put("strTag", "");
                    so.put("strTagURL", "");
                    so.put("iStatus", 0);
                    so.put("iShowFlag", 1);
                    so.put("iDeleteFlag", 0);
                    so.put("iReadCount", 0);
                    so.put("iShareCount", 0);
                    so.put("dtInfoTime", now());
                    shareOrders.add(so);
                }
                so.put("strSSTitle", URLDecoder.decode(request.param("SSTitle", ""), "UTF-8"));
                so.put("strInfoContent", content);
                so.put("strMainImage", request.param("MainImage", tags.getJSONObject(0).getString("imgname")));
                so.put("imageTags", tags);
                so.put("iInfoID", infoId);
                so.put("iOrderID", request.intParam("OrderID", 0));
                so.put("iAPPID", request.intParam("APPID", 0));
                so.put("strAPPName", request.param("APPName", ""));
                so.put("dtUpdateTime", now());
                return result(true, so.getString("iSSID"), "");
            }
        };
        server.register("InsertShareShoppingInfo", save);
        server.register("UpdateShareShoppingInfo", save);

        server.register("DelShareShoppingInfo", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject so = find(state, shareOrders, request.intParam("SSID", -1));
                if (so == null || so.getIntValue("iUserID") != request.intParam("UserID", 0)) {
                    return result(false, "", "晒单不存在");
                }
                so.put("iDeleteFlag", 1);
                return result(true, so.getString("iSSID"), "");
            }
        });

        // The linked commodity when re-editing (GoodInfo, wrapped in []).
        server.register("GetInfoQueryByInfoIDPartVal", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject c = state.commodity(request.intParam("InfoID", -1));
                JSONArray array = new JSONArray();
                if (c != null) {
                    JSONObject o = new JSONObject(true);
                    o.put("InfoID", c.getIntValue("iInfoID"));
                    o.put("InfoTitle", c.getString("strInfoTitle"));
                    o.put("CommodityPrice", c.getString("strCommodityPrice"));
                    o.put("MainImage", c.getString("strMainImage"));
                    o.put("MallName", Methods.mall(state, c.getString("strMallUrl")).getString("strMallName"));
                    o.put("InfoTime", c.getString("dtInfoTime"));
                    o.put("MinPriceRMB", c.getDoubleValue("decMinPriceRMB"));
                    o.put("MaxPriceRMB", c.getDoubleValue("decMaxPriceRMB"));
                    o.put("InfoType", c.getIntValue("infoType"));
                    array.add(o);
                }
                return Reply.json(array);
            }
        });
    }

    /**
     * The image host: serves the uploaded share-order images at the URLs the upload answered
     * (the app downloads them again to re-edit a share order). Returns its http://host:port.
     */
    static String startImageHost(final MallState state, final JSONArray images) {
        HttpServer host;
        try {
            host = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        final String address = "http://127.0.0.1:" + host.getAddress().getPort();
        host.createContext("/so/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JSONObject image;
                synchronized (state) {
                    image = state.find(images, "strUrl", address + exchange.getRequestURI().getPath());
                }
                byte[] bytes = image == null ? new byte[0]
                        : java.util.Base64.getMimeDecoder().decode(image.getString("strBase64"));
                MallServer.log("image " + exchange.getRequestURI().getPath() + " -> " + (image == null ? 404 : 200));
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : bytes.length);
                OutputStream os = exchange.getResponseBody();
                os.write(bytes);
                os.close();
            }
        });
        host.start();
        return address;
    }

    // ---- records ----

    /** The share orders not deleted. */
    static List<JSONObject> live(JSONArray shareOrders) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (JSONObject so : MallState.list(shareOrders)) {
            if (so.getIntValue("iDeleteFlag") == 0) {
                result.add(so);
            }
        }
        return result;
    }

    static JSONObject find(MallState state, JSONArray shareOrders, int ssid) {
        JSONObject so = state.find(shareOrders, "iSSID", ssid);
        return so == null || so.getIntValue("iDeleteFlag") != 0 ? null : so;
    }

    static List<JSONObject> praisesOf(JSONArray praises, int ssid) {
        return MallState.where(praises, "iSSID", ssid);
    }

    static boolean follows(JSONArray fans, int userId, int beUserId) {
        for (JSONObject f : MallState.list(fans)) {
            if (f.getIntValue("iUserID") == userId && f.getIntValue("iBeUserID") == beUserId) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return Methods.now("yyyy-MM-dd HH:mm:ss");
    }

    // ---- replies ----

    /** The page (Page, PageSize) of share orders as [{infocount, infolist}], newest first, marked for the viewer. */
    static Reply listReply(MallState state, List<JSONObject> found, Request request, int viewer) {
        Methods.newestFirst(found, "dtUpdateTime");
        JSONArray list = new JSONArray();
        for (JSONObject so : Methods.page(found, request, "Page", "PageSize", 10)) {
            list.add(item(state, so, viewer));
        }
        return Methods.wrapped(found.size(), list);
    }

    /** The {bool, infoid, errormessage} answer of the changing methods (model.UploadResult). */
    static Reply result(boolean ok, String id, String error) {
        JSONObject o = new JSONObject(true);
        o.put("bool", ok ? "true" : "false");
        o.put("infoid", id);
        o.put("errormessage", error);
        return Reply.json(o);
    }

    static Reply toggled(String action) {
        JSONObject o = new JSONObject(true);
        o.put("bool", "true");
        o.put("action", action);
        return Reply.json(o);
    }

    static JSONObject userOf(MallState state, int userId) {
        JSONObject user = state.user(userId);
        return user == null ? new JSONObject() : user;
    }

    /**
     * A share order as ShareOrderListItemCombineInfo / ShareOrderListItemInfo; PUserID/PraiseVal,
     * CUserID and FUserID tell whether the viewer liked it, collected it and follows its author.
     */
    static JSONObject item(MallState state, JSONObject so, int viewer) {
        JSONObject user = userOf(state, so.getIntValue("iUserID"));
        JSONArray reviews = state.seed.getJSONArray("shareOrderReviews");
        JSONArray praises = state.seed.getJSONArray("shareOrderPraises");
        int ssid = so.getIntValue("iSSID");
        JSONObject o = new JSONObject(true);
        o.put("SSID", ssid);
        o.put("SSTitle", so.getString("strSSTitle"));
        o.put("InfoContent", so.getString("strInfoContent"));
        o.put("MainImage", so.getString("strMainImage"));
        StringBuilder imageList = new StringBuilder();
        for (int i = 0; i < so.getJSONArray("imageTags").size(); i++) {
            imageList.append(i == 0 ? "" : ",").append(so.getJSONArray("imageTags").getJSONObject(i).getString("imgname"));
        }
        o.put("Images", imageList.toString());
        o.put("images", imageList.toString());
        o.put("ImageTags", so.getJSONArray("imageTags"));
        o.put("VideoURL", "");
        o.put("OrderID", so.getIntValue("iOrderID"));
        o.put("UserID", so.getIntValue("iUserID"));
        o.put("UserName", user.getString("strUserName"));
        o.put("NickName", user.getString("strNickname"));
        o.put("HeadImage", user.getString("strHeadImage"));
        o.put("Selected", so.getIntValue("iSelected"));
        o.put("Tag", so.getString("strTag"));
        o.put("TagURL", so.getString("strTagURL"));
        o.put("APPID", so.getIntValue("iAPPID"));
        o.put("APPName", so.getString("strAPPName"));
        o.put("ShareCount", so.getIntValue("iShareCount"));
        int collectCount = 0;
        boolean collected = false;
        for (JSONObject c : MallState.list(state.seed.getJSONArray("shareOrderCollects"))) {
            if (c.getIntValue("iSSID") == ssid) {
                collectCount++;
                collected |= viewer != 0 && c.getIntValue("iUserID") == viewer;
            }
        }
        o.put("CollectionCount", collectCount);
        List<JSONObject> comments = MallState.where(reviews, "iSSID", ssid);
        o.put("CommentCount", comments.size());
        List<JSONObject> likes = new ArrayList<JSONObject>();
        int bad = 0;
        JSONObject mine = null;
        for (JSONObject p : praisesOf(praises, ssid)) {
            if (p.getIntValue("iPraiseVal") == 1) {
                likes.add(p);
            } else {
                bad++;
            }
            if (viewer != 0 && p.getIntValue("iUserID") == viewer) {
                mine = p;
            }
        }
        o.put("PraiseGoodCount", likes.size());
        o.put("PraiseBadCount", bad);
        o.put("ReadCount", so.getIntValue("iReadCount"));
        o.put("InfoTime", so.getString("dtInfoTime"));
        o.put("UpdateTime", so.getString("dtUpdateTime"));
        o.put("Status", so.getIntValue("iStatus"));
        o.put("ShowFlag", so.getIntValue("iShowFlag"));
        o.put("DeleteFlag", so.getIntValue("iDeleteFlag"));
        o.put("PUserID", mine == null ? "" : String.valueOf(viewer));
        o.put("PraiseVal", mine == null ? "" : String.valueOf(mine.getIntValue("iPraiseVal")));
        o.put("CUserID", collected ? String.valueOf(viewer) : "");
        o.put("FUserID", viewer != 0 && follows(state.seed.getJSONArray("fans"), viewer, so.getIntValue("iUserID"))
                ? String.valueOf(viewer) : "");
        int infoId = so.getIntValue("iInfoID");
        o.put("InfoID", infoId);
        JSONObject c = infoId > 0 ? state.commodity(infoId) : null;
        if (c != null) {
            o.put("InfoType", c.getIntValue("infoType"));
            o.put("InfoTitle", c.getString("strInfoTitle"));
            o.put("CommodityPrice", c.getString("strCommodityPrice"));
            o.put("CMainImage", c.getString("strMainImage"));
            o.put("MallName", Methods.mall(state, c.getString("strMallUrl")).getString("strMallName"));
            o.put("MinPriceRMB", c.getDoubleValue("decMinPriceRMB"));
            o.put("MaxPriceRMB", c.getDoubleValue("decMaxPriceRMB"));
        }
        // the list rows' previews: the latest comments and likes
        Methods.newestFirst(comments, "dtReviewTime");
        JSONArray reviewPreview = new JSONArray();
        for (JSONObject r : MallState.page(comments, 1, 3)) {
            JSONObject ru = userOf(state, r.getIntValue("iUserID"));
            JSONObject rv = new JSONObject(true);
            rv.put("RUserHeadImage", ru.getString("strHeadImage"));
            rv.put("RNickname", ru.getString("strNickname"));
            rv.put("RReviewTime", r.getString("dtReviewTime"));
            rv.put("RReviewContent", r.getString("strReviewContent"));
            reviewPreview.add(rv);
        }
        o.put("RInfoTime", comments.isEmpty() ? "" : comments.get(0).getString("dtReviewTime"));
        o.put("reviewinfolist", reviewPreview);
        Methods.newestFirst(likes, "dtInfoTime");
        JSONArray likePreview = new JSONArray();
        for (JSONObject p : MallState.page(likes, 1, 10)) {
            JSONObject l = like(state, p, so);
            l.put("InfoUserID", String.valueOf(so.getIntValue("iUserID")));
            likePreview.add(l);
        }
        o.put("praiscount", likes.size());
        o.put("praiseinfolist", likePreview);
        return o;
    }

    /** A like as ShareOrderLikeInfo. */
    static JSONObject like(MallState state, JSONObject p, JSONObject so) {
        JSONObject user = userOf(state, p.getIntValue("iUserID"));
        JSONObject o = new JSONObject(true);
        o.put("PID", p.getIntValue("iPID"));
        o.put("InfoID", p.getIntValue("iSSID"));
        o.put("InfoTitle", so.getString("strSSTitle"));
        o.put("InfoImage", so.getString("strMainImage"));
        o.put("UserID", p.getIntValue("iUserID"));
        o.put("UserName", user.getString("strUserName"));
        o.put("NickName", user.getString("strNickname"));
        o.put("HeadImage", user.getString("strHeadImage"));
        o.put("InfoType", 3);
        o.put("PraiseVal", p.getIntValue("iPraiseVal"));
        o.put("IsRead", p.getBooleanValue("bIsRead") ? 1 : 0);
        o.put("ShowFlag", 1);
        o.put("DeleteFlag", 0);
        o.put("InfoTime", p.getString("dtInfoTime"));
        return o;
    }

    /** A review as ShareOrderCommentInfo, with the review it replies to in the Cite fields. */
    static JSONObject comment(MallState state, JSONArray reviews, JSONObject r) {
        JSONObject user = userOf(state, r.getIntValue("iUserID"));
        JSONObject o = new JSONObject(true);
        o.put("ReviewID", r.getIntValue("iReviewID"));
        o.put("SSID", r.getIntValue("iSSID"));
        o.put("UserID", r.getIntValue("iUserID"));
        o.put("UserName", user.getString("strUserName"));
        o.put("Nickname", user.getString("strNickname"));
        o.put("UserRank", user.getIntValue("iUserRank"));
        o.put("UserHeadImage", user.getString("strHeadImage"));
        o.put("ReviewContent", r.getString("strReviewContent"));
        o.put("ReviewTime", r.getString("dtReviewTime"));
        o.put("CiteReviewID", r.getIntValue("iCiteReviewID"));
        JSONObject cited = r.getIntValue("iCiteReviewID") == 0 ? null
                : state.find(reviews, "iReviewID", r.getIntValue("iCiteReviewID"));
        if (cited != null) {
            JSONObject cu = userOf(state, cited.getIntValue("iUserID"));
            o.put("CiteUserID", cited.getIntValue("iUserID"));
            o.put("CiteUserName", cu.getString("strUserName"));
            o.put("CiteNickname", cu.getString("strNickname"));
            o.put("CiteReviewContent", cited.getString("strReviewContent"));
        }
        o.put("AppID", r.getIntValue("iAPPID"));
        o.put("AuditStatus", 1);
        o.put("ShowFlag", 1);
        o.put("InfoType", 3);
        return o;
    }

    /** A collected share order as CollectionShareOrderBean. */
    static JSONObject collection(MallState state, JSONObject c, JSONObject so) {
        JSONObject poster = userOf(state, so.getIntValue("iUserID"));
        JSONObject collector = userOf(state, c.getIntValue("iUserID"));
        JSONObject o = new JSONObject(true);
        o.put("ColInfoID", c.getIntValue("iColInfoID"));
        o.put("InfoID", so.getIntValue("iSSID"));
        o.put("InfoTitle", so.getString("strSSTitle"));
        o.put("InfoTime", so.getString("dtUpdateTime"));
        o.put("InfoType", 3);
        o.put("InfoImage", so.getString("strMainImage"));
        o.put("InfoUrl", "");
        o.put("CommodityPrice", "");
        o.put("UserID", c.getIntValue("iUserID"));
        o.put("UserName", collector.getString("strUserName"));
        o.put("CollectTime", c.getString("dtCollectTime"));
        o.put("StatusFlag", true);
        o.put("PostUserID", so.getIntValue("iUserID"));
        o.put("PostUserName", poster.getString("strUserName"));
        o.put("PostNickName", poster.getString("strNickname"));
        o.put("postHeadImage", poster.getString("strHeadImage"));
        return o;
    }

    /** A method listing the follow records whose key is the user the request names (param). */
    static MallServer.Method fansMethod(final MallState state, final JSONArray fans, final String key, final String param) {
        return new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                return fansReply(state, MallState.where(fans, key, request.intParam(param, 0)), request);
            }
        };
    }

    /** A page of follow records as [{infocount, infolist: [FollowUserInfo]}]. */
    static Reply fansReply(MallState state, List<JSONObject> found, Request request) {
        Methods.newestFirst(found, "dtTime");
        JSONArray list = new JSONArray();
        for (JSONObject f : Methods.page(found, request, "page", "pageSize", 20)) {
            JSONObject user = userOf(state, f.getIntValue("iUserID"));
            JSONObject be = userOf(state, f.getIntValue("iBeUserID"));
            JSONObject o = new JSONObject(true);
            o.put("UserID", f.getIntValue("iUserID"));
            o.put("UserName", user.getString("strUserName"));
            o.put("Nickname", user.getString("strNickname"));
            o.put("HeadImage", user.getString("strHeadImage"));
            o.put("BeUserID", f.getIntValue("iBeUserID"));
            o.put("BeUserName", be.getString("strUserName"));
            o.put("BeNickname", be.getString("strNickname"));
            o.put("BeHeadImage", be.getString("strHeadImage"));
            list.add(o);
        }
        return Methods.wrapped(found.size(), list);
    }
}
