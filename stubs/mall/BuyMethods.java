/*
 * Registers the buying methods on a MallServer, each an anonymous Method that reads and changes
 * the shared MallState: the commodity tags and cart rows, plus the seed arrays of orders, order
 * sources, reviews, addresses and user coupons. Request commodities are grouped per mall by
 * byMall, and price then builds one order record per mall, checks any coupon codes it carries with
 * fitProblem, and costs it on the chosen transfer line through transport, tax and cost. orderBean
 * and orderModel turn a record into the app's beans, costing it again on every transfer line of
 * the mall's country. AddOrderWithCoupon checks the summed stock of each tag and every coupon
 * before changing anything; it then stores the records, takes the stock, marks the coupons used
 * and removes the matching cart rows, and CancelOrder gives the stock back. Money is held as
 * BigDecimal and rounded half-up to two places wherever it is shown.
 */
package mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/**
 * The mall server stand-in's methods for buying: size/colour tags, cart, order confirmation with
 * transfer lines and coupons, orders and their sources, logistics and trader reviews.
 * Prices, fees and totals are computed from the records (see /work/tools/SEED.md: mallFees,
 * transferLines, gifts, userCoupons); the pay gateways are in {@link PayGateway}.
 */
class BuyMethods {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter GIFT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] STATUS = {"", "待付款", "已付款", "采购中", "转运中", "已发货", "已完成", "已关闭"};

    static void register(MallServer server) {
        final MallState state = server.state();

        // The size/colour groups of a commodity and its tags in stock.
        server.register("GetInfoWithCommodityTagListQuery", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject c = state.commodity(request.intParam("iInfoID", -1));
                if (c == null) {
                    return Reply.envelope(404, "商品不存在", null);
                }
                JSONArray inStock = new JSONArray();
                Set<String> sizes = new LinkedHashSet<String>();
                Set<String> colors = new LinkedHashSet<String>();
                for (JSONObject t : MallState.list(c.getJSONArray("tags"))) {
                    sizes.add(t.getString("strSize"));
                    colors.add(t.getString("strColor"));
                    if (t.getIntValue("iStock") > 0) {
                        inStock.add(tagBean(state, c, t));
                    }
                }
                if (inStock.isEmpty() || c.getIntValue("btSaleStatus") != 1) {
                    return Reply.envelope(404, "该商品暂时无货", null);
                }
                JSONArray groups = new JSONArray();
                groups.add(group("尺码", sizes));
                groups.add(group("颜色", colors));
                JSONObject bean = new JSONObject(true);
                bean.put("iInfoID", c.getIntValue("iInfoID"));
                bean.put("strInfoTitle", c.getString("strInfoTitle"));
                bean.put("strCommodityPrice", c.getString("strCommodityPrice"));
                bean.put("strMainImage", c.getString("strMainImage"));
                bean.put("AttributeTagFormatJson", groups);
                bean.put("InfoCommodityTagList", inStock);
                return Reply.ok(bean);
            }
        });

        // Adds a tag to the user's cart (the same tag again raises its count).
        server.register("GetAddCart", new Methods.SignedIn(state) {
            @Override
            Reply call(Request request, JSONObject user) {
                JSONObject[] ct = tag(state, request.intParam("iCommodityTagID", -1));
                int count = request.intParam("iCount", 1);
                if (ct == null || count < 1) {
                    return Reply.envelope(400, "商品不存在", null);
                }
                JSONObject item = null;
                for (JSONObject cart : state.cartOf(user.getIntValue("iUserID"))) {
                    if (cart.getIntValue("iCommodityTagID") == ct[1].getIntValue("iCommodityTagID")) {
                        item = cart;
                    }
                }
                int total = count + (item == null ? 0 : item.getIntValue("iCount"));
                if (total > ct[1].getIntValue("iStock")) {
                    return Reply.envelope(400, "库存不足", null);
                }
                if (item == null) {
                    item = new JSONObject(true);
                    item.put("iCartCommodityID", Methods.nextId(state.carts, "iCartCommodityID", 9001));
                    item.put("iUserID", user.getIntValue("iUserID"));
                    item.put("iCommodityTagID", ct[1].getIntValue("iCommodityTagID"));
                    state.carts.add(item);
                }
                item.put("iCount", total);
                JSONObject result = new JSONObject();
                result.put("CartCommodityID", item.getIntValue("iCartCommodityID"));
                return Reply.ok(result);
            }
        });

        // Where the commodity put in the cart was found.
        server.register("OrderSourceByCarInsert", sourceInsert(state, "iCartCommodityID", "CarID"));

        // The cart (V2 envelope, and the legacy bare array other screens read).
        server.register("GetCartCommodityListQuery", new Methods.SignedIn(state) {
            @Override
            Reply call(Request request, JSONObject user) {
                return Reply.ok(cartList(state, user));
            }
        });
        server.register("CartCommodityListQuery", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                return Reply.json(user == null ? new JSONArray() : cartList(state, user));
            }
        });

        // Quantities "cartID_count,...".
        server.register("UpdateCart", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                if (user == null) {
                    return Reply.text("false");
                }
                Map<JSONObject, Integer> changes = new LinkedHashMap<JSONObject, Integer>();
                for (String pair : request.param("CartIDCountList", "").split(",")) {
                    if (pair.trim().isEmpty()) {
                        continue;
                    }
                    String[] idCount = pair.trim().split("_");
                    JSONObject item = userCart(state, user, idCount[0]);
                    int count = idCount.length < 2 ? 0 : Integer.parseInt(idCount[1]);
                    if (item == null || count < 1) {
                        return Reply.text("false");
                    }
                    changes.put(item, count);
                }
                for (Map.Entry<JSONObject, Integer> change : changes.entrySet()) {
                    change.getKey().put("iCount", change.getValue());
                }
                return Reply.text("true");
            }
        });

        // Deletes "cartID,cartID".
        server.register("CancelCart", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                if (user == null) {
                    return Reply.text("false");
                }
                int removed = 0;
                for (String id : request.param("CartIDList", "").split(",")) {
                    JSONObject item = userCart(state, user, id);
                    if (item != null && state.carts.remove(item)) {
                        removed++;
                    }
                }
                return Reply.text(removed > 0 ? "true" : "false");
            }
        });

        // The orders the chosen commodities make, one per mall, priced on each transfer line.
        server.register("GetOrderTransferLineFeeByCommodityList", new Methods.SignedIn(state) {
            @Override
            Reply call(Request request, JSONObject user) {
                Map<String, List<JSONObject>> byMall = byMall(state, request.body.getJSONArray("listCommodity"));
                if (byMall == null) {
                    return Reply.envelope(400, "商品不存在", null);
                }
                JSONArray orders = new JSONArray();
                for (List<JSONObject> items : byMall.values()) {
                    Priced priced = price(state, user, items, 0, false);
                    orders.add(priced.order);
                }
                JSONObject result = new JSONObject(true);
                result.put("orderlist", orders);
                result.put("ordercarlist", request.param("strOrderCarlist", ""));
                result.put("splitOrderDesc", orders.size() > 1
                        ? "您选购的商品来自" + orders.size() + "个商城，将拆分为" + orders.size() + "个订单分别发货" : "");
                return Reply.ok(result);
            }
        });

        // The user's default address (the list holds it alone).
        server.register("UserAddressListDefault", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                JSONArray list = new JSONArray();
                if (user != null) {
                    for (JSONObject a : MallState.list(state.seed.getJSONArray("addresses"))) {
                        if (a.getIntValue("iUserID") == user.getIntValue("iUserID") && a.getIntValue("iIsDefault") == 1) {
                            list.add(a);
                        }
                    }
                }
                return Reply.json(list);
            }
        });

        // One order re-priced with its coupons and transfer line.
        server.register("GetOrderPriceWithCoupon", new Methods.SignedIn(state) {
            @Override
            Reply call(Request request, JSONObject user) {
                Map<String, List<JSONObject>> byMall = byMall(state, request.body.getJSONArray("listCommodity"));
                if (byMall == null || byMall.size() != 1) {
                    return Reply.envelope(400, "商品不存在", null);
                }
                List<JSONObject> items = byMall.values().iterator().next();
                Priced priced = price(state, user, items, items.get(0).getIntValue("iTransferLineID"), true);
                return Reply.ok(Methods.arrayOf(priced.order));
            }
        });

        // The coupons that fit the commodities "trader_tag_qty,...", less those other orders use.
        server.register("GetCouponListByCommodity", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                JSONArray byb = new JSONArray();
                JSONArray cash = new JSONArray();
                if (user != null) {
                    List<JSONObject> items = commodityList(state, request.param("p_Commoditylist", ""));
                    Set<String> taken = codes(request.param("fremdnessCouponList", ""), request.param("bybCouponList", ""),
                            request.param("cashCouponList", ""));
                    for (JSONObject uc : MallState.list(state.seed.getJSONArray("userCoupons"))) {
                        if (uc.getIntValue("iUserID") != user.getIntValue("iUserID") || taken.contains(uc.getString("strCouponCode"))
                                || items == null || fitProblem(state, uc, items) != null) {
                            continue;
                        }
                        JSONObject coupon = coupon(state, uc);
                        (gift(state, uc).getIntValue("giftType") == 7 ? cash : byb).add(coupon);
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("BybCouponList", byb);
                result.put("CashCouponList", cash);
                return Reply.json(result);
            }
        });

        // Redeems a code for the order being confirmed: binds it to the user when it fits.
        server.register("ReceiveCouponCode", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                if (user == null) {
                    return Reply.json(couponReturn(false, "请先登录"));
                }
                JSONObject uc = state.find("userCoupons", "strCouponCode",
                        request.param("couponCode", "").trim());
                String problem = null;
                if (uc == null) {
                    problem = "兑换码不存在";
                } else if (uc.getIntValue("iUserID") == user.getIntValue("iUserID")) {
                    problem = "您已领取过该优惠券";
                } else if (uc.getIntValue("iUserID") != 0) {
                    problem = "兑换码已被使用";
                } else {
                    List<JSONObject> items = commodityList(state, request.param("p_Commoditylist", ""));
                    problem = items == null ? "商品不存在" : fitProblem(state, uc, items);
                }
                if (problem != null) {
                    return Reply.json(couponReturn(false, problem));
                }
                Methods.bindCoupon(uc, user);
                JSONObject coupon = coupon(state, uc);
                coupon.putAll(couponReturn(true, ""));
                return Reply.json(coupon);
            }
        });

        // Places the orders (one per mall), takes the stock and the coupons, clears the cart rows.
        server.register("AddOrderWithCoupon", new Methods.SignedIn(state) {
            @Override
            Reply call(Request request, JSONObject user) {
                int userId = user.getIntValue("iUserID");
                JSONObject address = state.find("addresses", "iAddressNumber",
                        request.intParam("iAddressNumber", -1));
                if (address == null || address.getIntValue("iUserID") != userId) {
                    return Reply.envelope(400, "请选择收货地址", null);
                }
                Map<String, List<JSONObject>> byMall = byMall(state, request.body.getJSONArray("listCommodity"));
                if (byMall == null) {
                    return Reply.envelope(400, "商品不存在", null);
                }
                Map<Integer, Integer> wanted = new LinkedHashMap<Integer, Integer>();
                for (List<JSONObject> items : byMall.values()) {
                    for (JSONObject item : items) {
                        Integer tagId = item.getInteger("iCommodityTagID");
                        wanted.put(tagId, (wanted.containsKey(tagId) ? wanted.get(tagId) : 0) + item.getIntValue("iQuantity"));
                    }
                }
                for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
                    JSONObject[] ct = tag(state, w.getKey());
                    if (w.getValue() < 1 || w.getValue() > ct[1].getIntValue("iStock")) {
                        return Reply.envelope(400, ct[0].getString("strInfoTitle") + " 库存不足", null);
                    }
                }
                List<Priced> priced = new ArrayList<Priced>();
                for (List<JSONObject> items : byMall.values()) {
                    Priced p = price(state, user, items, items.get(0).getIntValue("iTransferLineID"), true);
                    if (!p.couponOk) {
                        return Reply.envelope(400, p.couponDes, null);
                    }
                    priced.add(p);
                }
                JSONArray orders = new JSONArray();
                StringBuilder orderCarList = new StringBuilder();
                String now = LocalDateTime.now().format(TIME);
                for (Priced p : priced) {
                    JSONObject order = p.record;
                    order.put("iOrderID", Methods.nextId(orders(state), "iOrderID", 6001));
                    order.put("dtOrderTime", now);
                    JSONObject snapshot = new JSONObject(true);
                    for (String key : address.keySet()) {
                        if (!key.equals("iAddressNumber") && !key.equals("iUserID") && !key.equals("iIsDefault")) {
                            snapshot.put(key, address.get(key));
                        }
                    }
                    order.put("address", snapshot);
                    orders(state).add(order);
                    for (JSONObject oc : MallState.list(order.getJSONArray("commodities"))) {
                        oc.put("iOrdersCommodityID", nextOrdersCommodityId(state));
                        JSONObject t = tag(state, oc.getIntValue("iCommodityTagID"))[1];
                        t.put("iStock", t.getIntValue("iStock") - oc.getIntValue("iQuantity"));
                        JSONObject cart = null;
                        for (JSONObject item : state.cartOf(userId)) {
                            if (item.getIntValue("iCommodityTagID") == oc.getIntValue("iCommodityTagID")) {
                                cart = item;
                            }
                        }
                        if (cart != null) {
                            state.carts.remove(cart);
                            orderCarList.append(orderCarList.length() == 0 ? "" : ",")
                                    .append(order.getIntValue("iOrderID")).append('_').append(cart.getIntValue("iCartCommodityID"));
                        }
                    }
                    for (JSONObject uc : p.coupons) {
                        uc.put("iIsUse", 1);
                    }
                    orders.add(orderBean(state, order, p.lineId, p.coupons, true, ""));
                }
                JSONObject result = new JSONObject(true);
                result.put("orderlist", orders);
                result.put("ordercarlist", orderCarList.toString());
                result.put("splitOrderDesc", "");
                return Reply.ok(result);
            }
        });

        // Links the sources recorded with cart rows to the orders made of them ("orderID_cartID,...").
        server.register("OrderSourceInsert", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int linked = 0;
                for (String pair : request.param("ordercarlist", "").split(",")) {
                    String[] ids = pair.trim().split("_");
                    if (ids.length < 2) {
                        continue;
                    }
                    for (JSONObject source : MallState.list(sources(state))) {
                        if (String.valueOf(source.getIntValue("iCartCommodityID")).equals(ids[1])
                                && source.getIntValue("iOrderID") == 0) {
                            source.put("iOrderID", Integer.parseInt(ids[0]));
                            linked++;
                        }
                    }
                }
                JSONObject result = new JSONObject();
                result.put("linked", linked);
                return Reply.ok(result);
            }
        });
        server.register("OrderSourceInsertNoCarID", sourceInsert(state, "iOrderID", "OrderID"));

        // The share-a-coupon activity after an order.
        server.register("OrderSuccessShareCouponApp", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject order = state.find(orders(state), "iOrderID", request.intParam("OrderID", -1));
                JSONObject activity = state.seed.getJSONObject("shareCoupon");
                JSONObject bean = new JSONObject(true);
                for (String key : activity.keySet()) {
                    if (!key.startsWith("dt")) {
                        bean.put(key, activity.get(key));
                    }
                }
                String now = LocalDateTime.now().format(GIFT_TIME);
                boolean share = order != null && order.getIntValue("iUserID") == request.intParam("UserID", -1)
                        && now.compareTo(activity.getString("dtStart")) >= 0 && now.compareTo(activity.getString("dtEnd")) <= 0;
                bean.put("IsShare", share ? 1 : 0);
                return Reply.json(Methods.arrayOf(bean));
            }
        });

        // The user's orders by tab (0 all, 100 in progress, else one status), newest first.
        server.register("GetOrderListByUser", new Methods.SignedIn(state) {
            @Override
            Reply call(Request request, JSONObject user) {
                List<JSONObject> found = userOrders(state, user, request.intParam("iOrderStatus", 0));
                JSONArray page = new JSONArray();
                for (JSONObject o : Methods.page(found, request, "iPageIndex", "iPageSize", 20)) {
                    page.add(orderModel(state, o));
                }
                return Reply.ok(page);
            }
        });

        // The commodities of the user's orders (orderstatus as GetOrderListByUser's iOrderStatus),
        // newest order first, paged, as one ShareOrderCommodityListBean {infocount, infolist}.
        server.register("GetOrderCommodityListByUserID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "userID", "password");
                if (user == null) {
                    return Reply.json(new JSONArray());
                }
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject o : userOrders(state, user, request.intParam("orderstatus", 0))) {
                    JSONObject fees = fees(state, o.getString("strMallUrl"));
                    for (JSONObject oc : MallState.list(o.getJSONArray("commodities"))) {
                        JSONObject bean = orderCommodityBean(state, o, oc, fees);
                        JSONObject item = new JSONObject(true);
                        item.put("InfoID", bean.getIntValue("iInfoID"));
                        item.put("InfoTitle", bean.getString("strInfoTitle"));
                        item.put("MainImage", bean.getString("strMainImage"));
                        item.put("Currency", bean.getIntValue("iCurrency"));
                        item.put("CommodityPrice", bean.get("decCommodityPrice"));
                        item.put("MallName", bean.getString("strMallName"));
                        item.put("MallUrl", bean.getString("strMallUrl"));
                        found.add(item);
                    }
                }
                JSONArray page = new JSONArray();
                page.addAll(Methods.page(found, request, "page", "pagesize", 20));
                return Methods.wrapped(found.size(), page);
            }
        });

        server.register("GetOrdersByOrderID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, null, null);
                JSONObject order = userOrder(state, user, request.intParam("iOrderID", -1));
                if (order == null) {
                    return Reply.envelope(404, "订单不存在", null);
                }
                return Reply.ok(orderModel(state, order));
            }
        });

        // An unpaid or paid order is closed (a paid one goes to refund); its stock comes back.
        server.register("CancelOrder", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject order = signedInOrder(state, request, "p_OrderID");
                if (order == null || (order.getIntValue("iOrderStatus") != 1 && order.getIntValue("iOrderStatus") != 2)) {
                    return Reply.text("false");
                }
                if (order.getIntValue("iIsPay") == 1) {
                    order.put("iIsRefund", 2);
                }
                order.put("iOrderStatus", 7);
                order.put("iCloseType", 1);
                order.put("strCloseMark", request.param("p_CloseMark", "").trim());
                for (JSONObject oc : MallState.list(order.getJSONArray("commodities"))) {
                    JSONObject[] ct = tag(state, oc.getIntValue("iCommodityTagID"));
                    if (ct != null) {
                        ct[1].put("iStock", ct[1].getIntValue("iStock") + oc.getIntValue("iQuantity"));
                    }
                }
                return Reply.text("true");
            }
        });

        // A shipped order is received.
        server.register("ReceiptOrder", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject order = signedInOrder(state, request, "p_OrderID");
                if (order == null || order.getIntValue("iOrderStatus") != 5) {
                    return Reply.text("false");
                }
                order.put("iOrderStatus", 6);
                return Reply.text("true");
            }
        });

        // A finished or closed order is deleted (hidden from the user).
        server.register("DeleteOrder", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject order = signedInOrder(state, request, "p_OrderID");
                if (order == null || (order.getIntValue("iOrderStatus") != 6 && order.getIntValue("iOrderStatus") != 7)) {
                    return Reply.text("false");
                }
                order.put("iIsDelete", 1);
                return Reply.text("true");
            }
        });

        // The order with each commodity's logistics.
        server.register("OrdersLogisticsListQuery", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject order = signedInOrder(state, request, "p_iOrderID");
                return order == null ? Reply.text("{}") : Reply.json(orderModel(state, order));
            }
        });

        // The overseas carrier's events of one ordered commodity.
        server.register("OrdersFremdnessLogisticsListQuery", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject order = signedInOrder(state, request, "p_iOrderID");
                JSONArray events = new JSONArray();
                if (order != null) {
                    JSONObject oc = state.find(order.getJSONArray("commodities"), "iOrdersCommodityID",
                            request.intParam("p_iOrdersCommodityID", -1));
                    JSONObject logistics = oc == null ? null : oc.getJSONObject("logistics");
                    if (logistics != null && logistics.getString("strFremdnessNumber").equals(request.param("strFremdnessNumber"))) {
                        events.addAll(logistics.getJSONArray("fremdnessEvents"));
                    }
                }
                return Reply.json(events);
            }
        });

        // The review of the trader, once per received order.
        server.register("OrdersCommodityReviewInsert", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                JSONObject order = userOrder(state, user, request.intParam("iOrderID", -1));
                if (order == null || order.getIntValue("iOrderStatus") != 6
                        || state.find(reviews(state), "iOrderID", order.getIntValue("iOrderID")) != null) {
                    return Reply.text("false");
                }
                JSONObject review = new JSONObject(true);
                review.put("iReviewID", Methods.nextId(reviews(state), "iReviewID", 8501));
                review.put("iOrderID", order.getIntValue("iOrderID"));
                review.put("iTraderID", order.getIntValue("iTraderID"));
                review.put("iUserID", user.getIntValue("iUserID"));
                review.put("strNickname", user.getString("strNickname"));
                review.put("strHeadImage", user.getString("strHeadImage"));
                review.put("iReviewType", request.intParam("iReviewType", 1));
                review.put("strReviewContent", request.param("strReviewContent", ""));
                for (String score : new String[]{"decDeliverySpeed", "decLogisticsSpeed", "decService", "decAccordWithDescription"}) {
                    review.put(score, new BigDecimal(request.param(score, "0")));
                }
                review.put("dtReviewTime", LocalDateTime.now().format(TIME));
                reviews(state).add(review);
                for (JSONObject oc : MallState.list(order.getJSONArray("commodities"))) {
                    oc.put("iIsReview", 1);
                }
                return Reply.text("true");
            }
        });
    }

    // ---- records ----

    static JSONArray orders(MallState state) {
        return state.seed.getJSONArray("orders");
    }

    static JSONArray sources(MallState state) {
        return state.seed.getJSONArray("orderSources");
    }

    static JSONArray reviews(MallState state) {
        return state.seed.getJSONArray("traderReviews");
    }

    static int nextOrdersCommodityId(MallState state) {
        int id = 9601;
        for (JSONObject o : MallState.list(orders(state))) {
            id = Math.max(id, Methods.nextId(o.getJSONArray("commodities"), "iOrdersCommodityID", id));
        }
        return id;
    }

    /** {commodity, tag} of a tag id, or null. */
    static JSONObject[] tag(MallState state, int tagId) {
        for (JSONObject c : MallState.list(state.commodities)) {
            for (JSONObject t : MallState.list(c.getJSONArray("tags"))) {
                if (t.getIntValue("iCommodityTagID") == tagId) {
                    return new JSONObject[]{c, t};
                }
            }
        }
        return null;
    }

    static JSONObject fees(MallState state, String mallUrl) {
        return state.find("mallFees", "strMallUrl", mallUrl);
    }

    static List<JSONObject> lines(MallState state, int country) {
        List<JSONObject> lines = new ArrayList<JSONObject>();
        for (JSONObject l : MallState.list(state.seed.getJSONArray("transferLines"))) {
            if (l.getIntValue("iCountry") == country) {
                lines.add(l);
            }
        }
        return lines;
    }

    static JSONObject gift(MallState state, JSONObject userCoupon) {
        return state.find("gifts", "iGiftID", userCoupon.getIntValue("iGiftID"));
    }

    static JSONObject userCart(MallState state, JSONObject user, String id) {
        for (JSONObject item : state.cartOf(user.getIntValue("iUserID"))) {
            if (String.valueOf(item.getIntValue("iCartCommodityID")).equals(id.trim())) {
                return item;
            }
        }
        return null;
    }

    static JSONObject userOrder(MallState state, JSONObject user, int orderId) {
        JSONObject order = state.find(orders(state), "iOrderID", orderId);
        return user == null || order == null || order.getIntValue("iUserID") != user.getIntValue("iUserID")
                || order.getIntValue("iIsDelete") == 1 ? null : order;
    }

    /** The order the request names (idName) if it is the one of the user the request signs in (p_iUserID, p_strPwd). */
    static JSONObject signedInOrder(MallState state, Request request, String idName) {
        return userOrder(state, state.authorize(request, "p_iUserID", "p_strPwd"), request.intParam(idName, -1));
    }

    /** The user's orders not deleted, by status (0 all, 100 in progress, else one status), newest first. */
    static List<JSONObject> userOrders(MallState state, JSONObject user, int status) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : MallState.list(orders(state))) {
            int s = o.getIntValue("iOrderStatus");
            if (o.getIntValue("iUserID") == user.getIntValue("iUserID") && o.getIntValue("iIsDelete") == 0
                    && (status == 0 || s == status || (status == 100 && s >= 2 && s <= 5))) {
                found.add(o);
            }
        }
        Methods.newestFirst(found, "dtOrderTime");
        return found;
    }

    /** A method that records where a commodity was found, linked (key) to the cart row or order the request names (param). */
    static MallServer.Method sourceInsert(final MallState state, final String key, final String param) {
        return new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject source = orderSource(state, request);
                source.put(key, request.intParam(param, 0));
                JSONObject result = new JSONObject();
                result.put("iSourceID", source.getIntValue("iSourceID"));
                return Reply.ok(result);
            }
        };
    }

    static JSONObject orderSource(MallState state, Request request) {
        JSONObject source = new JSONObject(true);
        source.put("iSourceID", Methods.nextId(sources(state), "iSourceID", 1));
        source.put("iCartCommodityID", 0);
        source.put("iOrderID", 0);
        source.put("iInfoID", request.intParam("InfoID", 0));
        source.put("strInfoTitle", request.param("InfoTitle", ""));
        source.put("iUserID", request.intParam("UserID", 0));
        source.put("iSourceType", request.intParam("SourceType", 0));
        source.put("iClickCount", request.intParam("ClickCount", 0));
        source.put("strCatUrl", request.param("CatUrl", ""));
        source.put("strMallUrl", request.param("MallUrl", ""));
        source.put("strBrandUrl", request.param("BrandUrl", ""));
        source.put("strKeyWord", request.param("KeyWord", ""));
        source.put("iAppID", request.intParam("AppID", 0));
        source.put("dtTime", LocalDateTime.now().format(TIME));
        sources(state).add(source);
        return source;
    }

    // ---- money ----

    static BigDecimal dec(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** The tag's price in its mall's currency. */
    static BigDecimal mallPrice(JSONObject fees, JSONObject tag) {
        return dec(tag.get("decPrice")).divide(dec(fees.get("decExchangeRate")), 2, RoundingMode.HALF_UP);
    }

    /** A parcel's fee on a line: first weight, then each started kg beyond it. */
    static BigDecimal transport(JSONObject line, BigDecimal weight) {
        BigDecimal beyond = weight.subtract(dec(line.get("decFirstHeavy"))).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING);
        return money(dec(line.get("decFirstHeavyPrice")).add(beyond.multiply(dec(line.get("decContinuedHeavy")))));
    }

    static BigDecimal tax(JSONObject line, BigDecimal commodityPrice) {
        return line.getIntValue("iIsPayTax") == 1 ? money(commodityPrice.multiply(dec(line.get("decTaxRate")))) : money(BigDecimal.ZERO);
    }

    // ---- cart ----

    static JSONArray cartList(MallState state, JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject item : state.cartOf(user.getIntValue("iUserID"))) {
            JSONObject[] ct = tag(state, item.getIntValue("iCommodityTagID"));
            if (ct != null) {
                list.add(cartCommodity(state, user, item, ct[0], ct[1]));
            }
        }
        return list;
    }

    /** A cart row as the app's CartCommodity; 1 = no longer to be had, 2 = valid. */
    static JSONObject cartCommodity(MallState state, JSONObject user, JSONObject item, JSONObject c, JSONObject t) {
        JSONObject fees = fees(state, c.getString("strMallUrl"));
        JSONObject o = commodityFields(state, c, t, fees);
        o.put("iCartCommodityID", item.getIntValue("iCartCommodityID"));
        o.put("iUserID", String.valueOf(user.getIntValue("iUserID")));
        o.put("strUserName", user.getString("strUserName"));
        o.put("strNickname", user.getString("strNickname"));
        o.put("iQuantity", item.getIntValue("iCount"));
        o.put("iIsInvalid", t.getIntValue("iStock") > 0 && c.getIntValue("btSaleStatus") == 1 ? 2 : 1);
        o.put("decChinaPrice", money(dec(t.get("decPrice"))).toPlainString());
        o.put("dtCartTime", "");
        return o;
    }

    /** The commodity and tag fields the cart, tag and order beans share. */
    static JSONObject commodityFields(MallState state, JSONObject c, JSONObject t, JSONObject fees) {
        JSONObject mall = Methods.mall(state, c.getString("strMallUrl"));
        JSONObject brand = Methods.brand(state, c.getString("strBrandUrl"));
        JSONObject cat = Methods.category(state, c.getString("strCatUrl"));
        JSONObject parent = Methods.category(state, cat.getString("strParentUrl"));
        JSONObject o = new JSONObject(true);
        o.put("iTraderID", c.getIntValue("iTraderID"));
        o.put("iCommodityTagID", t.getIntValue("iCommodityTagID"));
        o.put("strCommodityTagName", t.getString("strColor") + " " + t.getString("strSize"));
        o.put("iInfoID", c.getIntValue("iInfoID"));
        o.put("strInfoTitle", c.getString("strInfoTitle"));
        o.put("strMainImage", c.getString("strMainImage"));
        o.put("strCatUrl", c.getString("strCatUrl"));
        o.put("strCatName", cat.getString("strCatName"));
        o.put("strParentUrl", cat.getString("strParentUrl"));
        o.put("strParentName", parent.getString("strCatName"));
        o.put("iCountry", mall.getIntValue("iCountry"));
        o.put("iCurrency", fees.getIntValue("iCurrency"));
        o.put("decCommodityPrice", mallPrice(fees, t));
        o.put("decFremdnessFee", money(dec(fees.get("decFremdnessFee"))));
        o.put("decWeight", dec(fees.get("decWeight")));
        o.put("decVolume", BigDecimal.ZERO);
        o.put("strMallName", mall.getString("strMallName"));
        o.put("strMallUrl", c.getString("strMallUrl"));
        o.put("strBrandUrl", c.getString("strBrandUrl"));
        o.put("strBrandName", brand.getString("strBrandName"));
        o.put("strBrandEngName", brand.getString("strBrandEngName"));
        return o;
    }

    /** A tag in stock as the app's InfoCommodityTagBean. */
    static JSONObject tagBean(MallState state, JSONObject c, JSONObject t) {
        JSONObject fees = fees(state, c.getString("strMallUrl"));
        JSONObject attributes = new JSONObject(true);
        attributes.put("尺码", t.getString("strSize"));
        attributes.put("颜色", t.getString("strColor"));
        JSONObject o = commodityFields(state, c, t, fees);
        o.put("strAttributeTagCol", attributes.toJSONString());
        o.put("AttributeTagColJson", attributes);
        o.put("decTagPrice", mallPrice(fees, t));
        o.put("decChinaPrice", money(dec(t.get("decPrice"))));
        return o;
    }

    static JSONObject group(String name, Set<String> values) {
        JSONObject g = new JSONObject(true);
        g.put("TagDisplay", name);
        g.put("TagValueData", new ArrayList<String>(values));
        g.put("TagValueDataCN", new ArrayList<String>(values));
        return g;
    }

    // ---- orders ----

    /** The request's commodities grouped by mall, each with its tag; null when a tag is unknown. */
    static Map<String, List<JSONObject>> byMall(MallState state, JSONArray commodities) {
        Map<String, List<JSONObject>> byMall = new LinkedHashMap<String, List<JSONObject>>();
        if (commodities == null || commodities.isEmpty()) {
            return null;
        }
        for (JSONObject item : MallState.list(commodities)) {
            JSONObject[] ct = tag(state, item.getIntValue("iCommodityTagID"));
            if (ct == null || item.getIntValue("iQuantity") < 1) {
                return null;
            }
            String mall = ct[0].getString("strMallUrl");
            if (!byMall.containsKey(mall)) {
                byMall.put(mall, new ArrayList<JSONObject>());
            }
            byMall.get(mall).add(item);
        }
        return byMall;
    }

    /** "trader_tag_qty,..." as request commodities; null when a tag is unknown. */
    static List<JSONObject> commodityList(MallState state, String list) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (String entry : list.split(",")) {
            String[] parts = entry.trim().split("_");
            if (parts.length < 3 || tag(state, Integer.parseInt(parts[1])) == null) {
                return null;
            }
            JSONObject item = new JSONObject();
            item.put("iCommodityTagID", Integer.parseInt(parts[1]));
            item.put("iQuantity", Integer.parseInt(parts[2]));
            items.add(item);
        }
        return items;
    }

    static Set<String> codes(String... lists) {
        Set<String> codes = new LinkedHashSet<String>();
        for (String list : lists) {
            for (String code : list.split(",")) {
                if (!code.trim().isEmpty()) {
                    codes.add(code.trim());
                }
            }
        }
        return codes;
    }

    /** Why a user coupon does not fit the commodities of one order, or null when it does. */
    static String fitProblem(MallState state, JSONObject userCoupon, List<JSONObject> items) {
        JSONObject gift = gift(state, userCoupon);
        String now = LocalDateTime.now().format(GIFT_TIME);
        if (gift == null || gift.getIntValue("giftType") < 6 || gift.getIntValue("giftType") > 8) {
            return "该优惠券不能用于代购订单";
        }
        if (userCoupon.getIntValue("iIsUse") == 1) {
            return "该优惠券已使用";
        }
        if (now.compareTo(gift.getString("dtStartTime")) < 0 || now.compareTo(gift.getString("dtEndTime")) > 0) {
            return "该优惠券不在有效期内";
        }
        BigDecimal price = BigDecimal.ZERO;
        for (JSONObject item : items) {
            JSONObject[] ct = tag(state, item.getIntValue("iCommodityTagID"));
            String mall = gift.getString("strMallUrl");
            if (mall != null && !mall.isEmpty() && !mall.equals(ct[0].getString("strMallUrl"))) {
                return "该优惠券不适用于此商城";
            }
            price = price.add(dec(ct[1].get("decPrice")).multiply(new BigDecimal(item.getIntValue("iQuantity"))));
        }
        if (price.compareTo(dec(gift.get("decMinOrder"))) < 0) {
            return "订单商品金额未满" + money(dec(gift.get("decMinOrder"))).toPlainString() + "元";
        }
        return null;
    }

    /** The coupon answer inside a bean, as couponReturn. */
    static JSONObject couponReturn(boolean ok, String des) {
        JSONObject o = new JSONObject(true);
        o.put("couponReturn", Methods.couponReturn(ok, des));
        return o;
    }

    /** A user coupon as the app's Coupon with its Gift. */
    static JSONObject coupon(MallState state, JSONObject uc) {
        JSONObject o = new JSONObject(true);
        o.put("iCuID", uc.getIntValue("iExID"));
        o.put("strCouponCode", uc.getString("strCouponCode"));
        o.put("strCouponPwd", uc.getString("strCouponPwd"));
        o.put("dtExchangeTime", uc.getString("dtExchangeTime"));
        o.put("gift", gift(state, uc));
        return o;
    }

    /** An order priced: the bill-confirm Order bean, and the record it would be stored as. */
    static class Priced {
        JSONObject order;
        JSONObject record;
        int lineId;
        List<JSONObject> coupons = new ArrayList<JSONObject>();
        boolean couponOk = true;
        String couponDes = "";
    }

    /**
     * Prices one mall's commodities on a transfer line (0 = the country's first), with the coupon
     * codes they carry when withCoupons: a coupon that does not fit is left out and reported.
     */
    static Priced price(MallState state, JSONObject user, List<JSONObject> items, int lineId, boolean withCoupons) {
        Priced p = new Priced();
        JSONObject first = tag(state, items.get(0).getIntValue("iCommodityTagID"))[0];
        String mallUrl = first.getString("strMallUrl");
        List<JSONObject> lines = lines(state, Methods.mall(state, mallUrl).getIntValue("iCountry"));
        JSONObject line = lines.get(0);
        for (JSONObject l : lines) {
            if (l.getIntValue("iTransferLineID") == lineId) {
                line = l;
            }
        }
        p.lineId = line.getIntValue("iTransferLineID");
        if (withCoupons) {
            Set<String> codes = new LinkedHashSet<String>();
            for (JSONObject item : items) {
                codes.addAll(codes(item.getString("strFremdnessCoupon") == null ? "" : item.getString("strFremdnessCoupon"),
                        item.getString("strCashCoupon") == null ? "" : item.getString("strCashCoupon"),
                        item.getString("strBybCoupon") == null ? "" : item.getString("strBybCoupon")));
            }
            for (String code : codes) {
                JSONObject uc = state.find("userCoupons", "strCouponCode", code);
                String problem = uc == null || uc.getIntValue("iUserID") != user.getIntValue("iUserID")
                        ? "优惠券不存在" : fitProblem(state, uc, items);
                if (problem == null) {
                    p.coupons.add(uc);
                } else {
                    p.couponOk = false;
                    p.couponDes = problem;
                }
            }
        }
        JSONObject record = new JSONObject(true);
        record.put("iOrderID", 0);
        record.put("iUserID", user.getIntValue("iUserID"));
        record.put("iTraderID", first.getIntValue("iTraderID"));
        record.put("strMallUrl", mallUrl);
        record.put("iOrderStatus", 1);
        record.put("iIsPay", 0);
        record.put("iIsDelete", 0);
        record.put("iCloseType", 0);
        record.put("strCloseMark", "");
        record.put("dtOrderTime", "");
        record.put("dtPayTime", "");
        record.put("iTransferLineID", p.lineId);
        record.put("address", null);
        JSONObject fees = fees(state, mallUrl);
        JSONArray commodities = new JSONArray();
        for (JSONObject item : items) {
            JSONObject t = tag(state, item.getIntValue("iCommodityTagID"))[1];
            JSONObject oc = new JSONObject(true);
            oc.put("iOrdersCommodityID", 0);
            oc.put("iCommodityTagID", t.getIntValue("iCommodityTagID"));
            oc.put("iInfoID", tag(state, t.getIntValue("iCommodityTagID"))[0].getIntValue("iInfoID"));
            oc.put("iQuantity", item.getIntValue("iQuantity"));
            oc.put("decCommodityPrice", dec(t.get("decPrice")));
            oc.put("decFremdnessFee", dec(fees.get("decFremdnessFee")));
            oc.put("decWeight", dec(fees.get("decWeight")));
            oc.put("iIsReview", 0);
            oc.put("logistics", null);
            commodities.add(oc);
        }
        record.put("commodities", commodities);
        record.put("cost", cost(state, record, line, p.coupons));
        p.record = record;
        p.order = orderBean(state, record, p.lineId, p.coupons, p.couponOk, p.couponDes);
        return p;
    }

    /** The cost of an order record on a line with the coupons it uses. */
    static JSONObject cost(MallState state, JSONObject record, JSONObject line, List<JSONObject> coupons) {
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal weight = BigDecimal.ZERO;
        for (JSONObject oc : MallState.list(record.getJSONArray("commodities"))) {
            BigDecimal q = new BigDecimal(oc.getIntValue("iQuantity"));
            price = price.add(dec(oc.get("decCommodityPrice")).multiply(q));
            fee = fee.add(dec(oc.get("decFremdnessFee")).multiply(q));
            weight = weight.add(dec(oc.get("decWeight")).multiply(q));
        }
        BigDecimal transport = transport(line, weight);
        BigDecimal tax = tax(line, price);
        JSONObject cost = new JSONObject(true);
        cost.put("decCommodityPrice", money(price));
        cost.put("decFremdnessFee", money(fee));
        cost.put("decTransportCost", transport);
        cost.put("decTax", tax);
        BigDecimal discounts = BigDecimal.ZERO;
        String[] codeKeys = {"strFremdnessCoupon", "strCashCoupon", "strBybCoupon"};
        for (String key : codeKeys) {
            cost.put(key, "");
        }
        for (JSONObject uc : coupons) {
            JSONObject gift = gift(state, uc);
            discounts = discounts.add(dec(gift.get("decDiscount")));
            cost.put(codeKeys[gift.getIntValue("giftType") - 6], uc.getString("strCouponCode"));
        }
        discounts = money(discounts.min(price));
        cost.put("decDiscounts", discounts);
        cost.put("decTotalPrice", money(price.add(fee).add(transport).add(tax).subtract(discounts)));
        return cost;
    }

    /** The app's bill-confirm Order (buying.bill_confirm_page.Order) of an order record. */
    static JSONObject orderBean(MallState state, JSONObject record, int lineId, List<JSONObject> coupons,
                                boolean couponOk, String couponDes) {
        String mallUrl = record.getString("strMallUrl");
        JSONObject mall = Methods.mall(state, mallUrl);
        JSONObject fees = fees(state, mallUrl);
        JSONObject o = new JSONObject(true);
        o.put("iOrderID", record.getIntValue("iOrderID"));
        o.put("iTraderID", record.getIntValue("iTraderID"));
        o.put("strTraderName", traderName(state, record.getIntValue("iTraderID")));
        o.put("strMallUrl", mallUrl);
        o.put("strMallName", mall.getString("strMallName"));
        o.put("iUserID", record.getIntValue("iUserID"));
        o.put("iOrderStatus", record.getIntValue("iOrderStatus"));
        o.put("strOrderStatusDes", STATUS[record.getIntValue("iOrderStatus")]);
        o.put("dtOrderTime", record.getString("dtOrderTime"));
        JSONObject address = record.getJSONObject("address");
        if (address != null) {
            o.putAll(address);
        }
        int count = 0;
        JSONArray commodities = new JSONArray();
        for (JSONObject oc : MallState.list(record.getJSONArray("commodities"))) {
            commodities.add(orderCommodityBean(state, record, oc, fees));
            count += oc.getIntValue("iQuantity");
        }
        o.put("iStockCount", count);
        o.put("listOrdersCommodity", commodities);
        JSONObject chosen = null;
        JSONArray lineFees = new JSONArray();
        for (JSONObject line : lines(state, mall.getIntValue("iCountry"))) {
            JSONObject lineCost = costBean(state, cost(state, record, line, coupons), fees, coupons);
            JSONObject lf = new JSONObject(true);
            lf.putAll(line);
            lf.put("isSelected", line.getIntValue("iTransferLineID") == lineId);
            lf.put("modelOrderCost", lineCost);
            lineFees.add(lf);
            if (line.getIntValue("iTransferLineID") == lineId) {
                chosen = line;
            }
        }
        o.put("iTransferLineID", lineId);
        o.put("strTransferLineName", chosen.getString("strTransferLineName"));
        o.put("iChannelID", chosen.getIntValue("iChannelID"));
        o.put("strChannelName", chosen.getString("strChannelName"));
        o.put("strChannelNickName", chosen.getString("strTransferLineName"));
        o.put("listModelTransferLineFee", lineFees);
        o.put("modelOrderCost", costBean(state, record.getJSONObject("cost"), fees, coupons));
        o.put("couponReturn", Methods.couponReturn(couponOk, couponDes));
        return o;
    }

    /** An ordered commodity with its prices as ordered (bill-confirm OrdersCommodity). */
    static JSONObject orderCommodityBean(MallState state, JSONObject record, JSONObject oc, JSONObject fees) {
        JSONObject[] ct = tag(state, oc.getIntValue("iCommodityTagID"));
        JSONObject bean = commodityFields(state, ct[0], ct[1], fees);
        bean.put("iOrdersCommodityID", oc.getIntValue("iOrdersCommodityID"));
        bean.put("iOrderID", record.getIntValue("iOrderID"));
        bean.put("iQuantity", oc.getIntValue("iQuantity"));
        bean.put("decChinaPrice", money(dec(oc.get("decCommodityPrice"))));
        bean.put("decCommodityPrice", dec(oc.get("decCommodityPrice")).divide(dec(fees.get("decExchangeRate")), 2, RoundingMode.HALF_UP));
        bean.put("decFremdnessFee", money(dec(oc.get("decFremdnessFee"))));
        bean.put("decWeight", dec(oc.get("decWeight")));
        bean.put("iIsReview", oc.getIntValue("iIsReview"));
        return bean;
    }

    /** A cost record as the app's ModelOrderCost (also read as usercenter OrderCostModel). */
    static JSONObject costBean(MallState state, JSONObject cost, JSONObject fees, List<JSONObject> coupons) {
        JSONObject o = new JSONObject(true);
        StringBuilder names = new StringBuilder();
        BigDecimal[] byType = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JSONObject uc : coupons) {
            JSONObject gift = gift(state, uc);
            names.append(names.length() == 0 ? "" : "+").append(gift.getString("strGiftName"));
            byType[gift.getIntValue("giftType") - 6] = dec(gift.get("decDiscount"));
        }
        o.put("strDiscountName", names.toString());
        o.put("iCurrency", fees.getIntValue("iCurrency"));
        o.put("decExchangeRate", dec(fees.get("decExchangeRate")));
        o.put("decCommodityPrice", money(dec(cost.get("decCommodityPrice"))));
        o.put("decFremdnessFee", money(dec(cost.get("decFremdnessFee"))));
        o.put("decTransportCost", money(dec(cost.get("decTransportCost"))));
        o.put("decRealTransportCost", money(dec(cost.get("decTransportCost"))));
        o.put("decPurchasingFee", money(dec(cost.get("decTransportCost"))));
        o.put("decTax", money(dec(cost.get("decTax"))));
        o.put("decRealTax", money(dec(cost.get("decTax"))));
        o.put("decBalance", money(BigDecimal.ZERO));
        o.put("decDiscounts", money(dec(cost.get("decDiscounts"))));
        o.put("decFremdnessDiscounts", money(byType[0]));
        o.put("decCashDiscounts", money(byType[1]));
        o.put("decBybDiscounts", money(byType[2]));
        o.put("strFremdnessCoupon", cost.getString("strFremdnessCoupon"));
        o.put("strCashCoupon", cost.getString("strCashCoupon"));
        o.put("strBybCoupon", cost.getString("strBybCoupon"));
        o.put("decTotalPrice", money(dec(cost.get("decTotalPrice"))));
        return o;
    }

    static String traderName(MallState state, int traderId) {
        JSONArray traders = state.seed.getJSONArray("traders");
        JSONObject trader = traders == null ? null : state.find(traders, "iTraderID", traderId);
        return trader == null ? "" : trader.getString("strTradeName");
    }

    /** The coupons an order record used. */
    static List<JSONObject> usedCoupons(MallState state, JSONObject record) {
        List<JSONObject> used = new ArrayList<JSONObject>();
        JSONObject cost = record.getJSONObject("cost");
        for (String key : new String[]{"strFremdnessCoupon", "strCashCoupon", "strBybCoupon"}) {
            String code = cost.getString(key);
            if (code != null && !code.isEmpty()) {
                JSONObject uc = state.find("userCoupons", "strCouponCode", code);
                if (uc != null) {
                    used.add(uc);
                }
            }
        }
        return used;
    }

    /** An order record as the app's usercenter OrderModel, each commodity with its logistics. */
    static JSONObject orderModel(MallState state, JSONObject record) {
        JSONObject bean = orderBean(state, record, record.getIntValue("iTransferLineID"), usedCoupons(state, record), true, "");
        JSONObject o = new JSONObject(true);
        for (String key : bean.keySet()) {
            if (!key.equals("listOrdersCommodity") && !key.equals("modelOrderCost") && !key.equals("listModelTransferLineFee")
                    && !key.equals("couponReturn")) {
                o.put(key, bean.get(key));
            }
        }
        JSONObject user = state.user(record.getIntValue("iUserID"));
        o.put("strUserName", user == null ? "" : user.getString("strUserName"));
        o.put("strNickname", user == null ? "" : user.getString("strNickname"));
        o.put("iIsPay", record.getIntValue("iIsPay"));
        o.put("iIsDelete", record.getIntValue("iIsDelete"));
        o.put("iIsRefund", record.getIntValue("iIsRefund"));
        o.put("iCloseType", record.getIntValue("iCloseType"));
        o.put("strCloseTypeDes", record.getIntValue("iCloseType") == 1 ? "用户取消" : "");
        o.put("strCloseMark", record.getString("strCloseMark"));
        o.put("ModelOrderCost", bean.get("modelOrderCost"));
        JSONArray commodities = new JSONArray();
        List<JSONObject> records = MallState.list(record.getJSONArray("commodities"));
        List<JSONObject> beans = MallState.list(bean.getJSONArray("listOrdersCommodity"));
        for (int i = 0; i < beans.size(); i++) {
            JSONObject oc = beans.get(i);
            JSONObject logistics = records.get(i).getJSONObject("logistics");
            JSONObject ol = new JSONObject(true);
            ol.put("iOrdersCommodityID", oc.getIntValue("iOrdersCommodityID"));
            ol.put("iOrderID", record.getIntValue("iOrderID"));
            ol.put("iTransferLineID", record.getIntValue("iTransferLineID"));
            for (String key : new String[]{"strFremdness", "strFremdnessNumber", "strTransportCompanyName",
                    "strTransportNumber", "strDomestic", "strDomesticNumber", "dtLogisticsTime"}) {
                ol.put(key, logistics == null ? "" : logistics.getString(key));
            }
            ol.put("logisticsInfoList", logistics == null ? new JSONArray() : JSON.parseArray(logistics.getJSONArray("events").toJSONString()));
            oc.put("ordersLogistics", ol);
            commodities.add(oc);
        }
        o.put("ListOrdersCommodity", commodities);
        return o;
    }
}
