package mall;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/**
 * The mall server stand-in's methods for the start and the main screen (update check, activity
 * pop-up, cart badge, unread messages, home feed), and the shared mappings of its records to the
 * app's reply beans.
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
                JSONArray array = new JSONArray();
                array.add(reply);
                return Reply.json(array);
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
                for (JSONObject c : MallState.page(found, request.intParam("pageIndex", 1), request.intParam("pageSize", 20))) {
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
            JSONObject node = state.find(state.seed.getJSONArray("categories"), "strCatUrl", cat);
            cat = node == null ? null : node.getString("strParentUrl");
        }
        return false;
    }

    static void newestFirst(List<JSONObject> commodities) {
        Collections.sort(commodities, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("dtInfoTime").compareTo(a.getString("dtInfoTime"));
            }
        });
    }

    static JSONObject mall(MallState state, String mallUrl) {
        JSONObject mall = state.find(state.seed.getJSONArray("malls"), "strMallUrl", mallUrl);
        return mall == null ? new JSONObject() : mall;
    }

    static JSONObject brand(MallState state, String brandUrl) {
        JSONObject brand = state.find(state.seed.getJSONArray("brands"), "strBrandUrl", brandUrl);
        return brand == null ? new JSONObject() : brand;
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
