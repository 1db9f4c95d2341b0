package mall;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/**
 * The mall server stand-in's methods for the start and the main screen (update check, activity
 * pop-up, cart badge, unread messages, home feed), and what the method groups share: the mappings
 * of its records to the app's reply beans, paging, sorting, new ids and the signed-in check.
 */
public class Methods {

    static void registerAll(final MallServer server) {
        final MallState state = server.state();

        server.register("GetAppUpdateInfoWithPackageNameJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                // The app stores ApiIP/SoApi as its host lists: they name this server.
                JSONObject info = new JSONObject(true);
                info.putAll(state.seed.getJSONObject("appUpdate"));
                info.put("ApiIP", server.getHost());
                info.put("GoApiIP", server.getHost());
                info.put("SoApi", server.getHost());
                JSONObject reply = new JSONObject(true);
                for (String field : request.param("QueryField", "").split(",")) {
                    if (info.containsKey(field.trim())) {
                        reply.put(field.trim(), info.get(field.trim()));
                    }
                }
                return Reply.json(arrayOf(reply));
            }
        });

        server.register("GetActivityInfo", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                return Reply.ok(state.seed.getJSONObject("activity"));
            }
        });

        server.register("GetCartCount", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                return Reply.text(String.valueOf(user == null ? 0 : state.cartOf(user.getIntValue("iUserID")).size()));
            }
        });

        server.register("UserMessageCountQueryForNoReadJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int[] unread = new int[4];
                for (JSONObject m : state.messagesOf(request.intParam("iUserID", -1))) {
                    if (!m.getBooleanValue("bIsRead")) {
                        unread[m.getIntValue("iMessageType")]++;
                    }
                }
                JSONObject counts = new JSONObject(true);
                counts.put("SystemMessageCount", unread[1]);
                counts.put("MineMessageCount", unread[2]);
                counts.put("ShareMessageCount", unread[3]);
                return Reply.ok(counts);
            }
        });

        MallServer.Method infoList = new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject c : MallState.list(state.commodities)) {
                    if (inCategory(state, c, request.param("catUrl", ""))
                            && matches(c.getString("strMallUrl"), request.param("mallUrl", ""))
                            && !excluded(c.getString("strMallUrl"), request.param("exceptMallUrl", ""))
                            && (request.intParam("homeShow", 0) == 0 || c.getIntValue("homeShow") == 1)) {
                        found.add(c);
                    }
                }
                newestFirst(found);
                JSONArray array = new JSONArray();
                for (JSONObject c : page(found, request, "pageIndex", "pageSize", 20)) {
                    array.add(infoListItem(state, c));
                }
                return Reply.json(array);
            }
        };
        server.register("GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop", infoList);
        server.register("GetInfoListWithHomeshowAndIstop_exceptMallUrlJson", infoList);

        BrowseMethods.register(server);
        CommodityMethods.register(server);
        BuyMethods.register(server);
        AccountMethods.register(server);
        UserCenterMethods.register(server);
        ShareOrderMethods.register(server);
    }

    /** Empty matches all; else one of the comma-separated values. */
    static boolean matches(String value, String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) {
            return true;
        }
        for (String w : wanted.split(",")) {
            if (w.trim().equalsIgnoreCase(value == null ? "" : value.trim())) {
                return true;
            }
        }
        return false;
    }

    static boolean excluded(String value, String except) {
        return except != null && !except.trim().isEmpty() && matches(value, except);
    }

    /** The commodity's category is one of catUrls or lies below one of them. */
    static boolean inCategory(MallState state, JSONObject commodity, String catUrls) {
        if (catUrls == null || catUrls.trim().isEmpty()) {
            return true;
        }
        String cat = commodity.getString("strCatUrl");
        while (cat != null) {
            if (matches(cat, catUrls)) {
                return true;
            }
            JSONObject node = state.find("categories", "strCatUrl", cat);
            cat = node == null ? null : node.getString("strParentUrl");
        }
        return false;
    }

    static void newestFirst(List<JSONObject> commodities) {
        newestFirst(commodities, "dtInfoTime");
    }

    /** Sorts records by a time field ("yyyy-MM-dd..." text), newest first. */
    static void newestFirst(List<JSONObject> records, final String timeField) {
        Collections.sort(records, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return String.valueOf(b.getString(timeField)).compareTo(String.valueOf(a.getString(timeField)));
            }
        });
    }

    /** The page a request asks for, under the method's own names for the page index (from 1) and size. */
    static <T> List<T> page(List<T> all, Request request, String indexName, String sizeName, int defaultSize) {
        return MallState.page(all, request.intParam(indexName, 1), request.intParam(sizeName, defaultSize));
    }

    /** The id a new record gets: one above the highest in use, at least first. */
    static int nextId(JSONArray records, String key, int first) {
        int next = first;
        for (JSONObject o : MallState.list(records)) {
            next = Math.max(next, o.getIntValue(key) + 1);
        }
        return next;
    }

    /** The time now in a pattern of SimpleDateFormat. */
    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A bare array of one bean (the replies the app reads as [{...}]), empty for none (null). */
    static JSONArray arrayOf(JSONObject item) {
        JSONArray array = new JSONArray();
        if (item != null) {
            array.add(item);
        }
        return array;
    }

    /** [{infocount, infolist}]: a page and the count of all; infocount first (ShareOrderPostUtil.getCollectionCount reads it there). */
    static Reply wrapped(int count, JSONArray list) {
        JSONObject o = new JSONObject(true);
        o.put("infocount", count);
        o.put("infolist", list);
        return Reply.json(arrayOf(o));
    }

    /**
     * A method for the signed-in user only (the user id and app password under the given names, or
     * the V2 mUser); anyone else is answered 401 请先登录.
     */
    abstract static class SignedIn implements MallServer.Method {
        private final MallState state;
        private final String idName;
        private final String pwdName;

        SignedIn(MallState state, String idName, String pwdName) {
            this.state = state;
            this.idName = idName;
            this.pwdName = pwdName;
        }

        /** For the V2 methods: the user is the body's mUser. */
        SignedIn(MallState state) {
            this(state, null, null);
        }

        @Override
        public final Reply call(Request request) throws Exception {
            JSONObject user = state.authorize(request, idName, pwdName);
            if (user == null) {
                return Reply.envelope(401, "请先登录", null);
            }
            return call(request, user);
        }

        abstract Reply call(Request request, JSONObject user) throws Exception;
    }

    static JSONObject mall(MallState state, String mallUrl) {
        JSONObject mall = state.find("malls", "strMallUrl", mallUrl);
        return mall == null ? new JSONObject() : mall;
    }

    static JSONObject brand(MallState state, String brandUrl) {
        JSONObject brand = state.find("brands", "strBrandUrl", brandUrl);
        return brand == null ? new JSONObject() : brand;
    }

    static JSONObject category(MallState state, String catUrl) {
        JSONObject cat = state.find("categories", "strCatUrl", catUrl);
        return cat == null ? new JSONObject() : cat;
    }

    /** The coupon answer (CouponReturnBean): whether it worked, and why not. */
    static JSONObject couponReturn(boolean ok, String des) {
        JSONObject o = new JSONObject(true);
        o.put("CouponReturnResult", ok);
        o.put("CouponReturnDes", des);
        return o;
    }

    /** A coupon code (an unbound user coupon) now held by the user, from this moment. */
    static void bindCoupon(JSONObject userCoupon, JSONObject user) {
        userCoupon.put("iUserID", user.getIntValue("iUserID"));
        userCoupon.put("dtExchangeTime", now("yyyy-MM-dd HH:mm:ss"));
    }

    /** A commodity as library.model.InfoListModel. */
    static JSONObject infoListItem(MallState state, JSONObject c) {
        JSONObject mall = mall(state, c.getString("strMallUrl"));
        JSONObject brand = brand(state, c.getString("strBrandUrl"));
        JSONObject o = new JSONObject(true);
        o.put("InfoID", c.getIntValue("iInfoID"));
        o.put("InfoTitle", c.getString("strInfoTitle"));
        o.put("CommodityPrice", c.getString("strCommodityPrice"));
        o.put("MainImage", c.getString("strMainImage"));
        o.put("MallName", mall.getString("strMallName"));
        o.put("MallUrl", c.getString("strMallUrl"));
        o.put("EngMallName", mall.getString("strEngMallName"));
        o.put("BrandUrl", c.getString("strBrandUrl"));
        o.put("BrandName", brand.getString("strBrandName"));
        o.put("CatUrl", c.getString("strCatUrl"));
        o.put("Country", c.getIntValue("btCountry"));
        o.put("InfoNation", c.getIntValue("btInfoNation"));
        o.put("InfoReview", c.getIntValue("iInfoReview"));
        o.put("InfoType", c.getIntValue("infoType"));
        o.put("IsTop", c.getIntValue("isTop"));
        o.put("InfoTime", c.getString("dtInfoTime"));
        o.put("UpdateTime", c.getString("dtInfoTime"));
        o.put("InfoUrl", c.getString("strRedirectUrl"));
        o.put("SaleStatus", c.getIntValue("btSaleStatus"));
        o.put("IsGood", String.valueOf(c.getIntValue("iIsGood")));
        o.put("IsBad", String.valueOf(c.getIntValue("iIsBad")));
        o.put("OrginalPriceRMB", c.getDoubleValue("decOrginalPriceRMB"));
        o.put("MaxPriceRMB", c.getDoubleValue("decMaxPriceRMB"));
        o.put("MinPriceRMB", c.getDoubleValue("decMinPriceRMB"));
        o.put("IsPurchasing", c.getIntValue("iIsPurchasing"));
        return o;
    }
}
