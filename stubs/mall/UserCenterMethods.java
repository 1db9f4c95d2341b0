package mall;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/** The mall server stand-in's methods for the user center lists: my coupons, favourites, messages, my reviews. */
class UserCenterMethods {

    static void register(MallServer server) {
        final MallState state = server.state();

        // My coupons: the coupons a user holds, newest first, as library.model.UserExChangeModel.
        server.register("GetUserExChangeListQueryJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "userID");
                int giftId = request.intParam("giftID", 0);
                int giftType = request.intParam("giftType", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject uc : MallState.list(state.seed.getJSONArray("userCoupons"))) {
                    JSONObject g = state.find("gifts", "iGiftID", uc.getIntValue("iGiftID"));
                    if (user != null && g != null && uc.getIntValue("iUserID") == user.getIntValue("iUserID")
                            && (giftId == 0 || g.getIntValue("iGiftID") == giftId)
                            && (giftType == 0 || g.getIntValue("giftType") == giftType)) {
                        found.add(uc);
                    }
                }
                Methods.newestFirst(found, "dtExchangeTime");
                JSONArray array = new JSONArray();
                for (JSONObject uc : Methods.page(found, request, "pageIndex", "pageSize", 20)) {
                    array.add(userExChange(state, user, uc));
                }
                return Reply.json(array);
            }
        });

        // Bind a coupon code (an unbound one, iUserID 0) to the logged-in user, as CouponReturnBean.
        server.register("BindUserAndCouponCode", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.authorize(request, "p_iUserID", "p_strPwd");
                if (user == null) {
                    return Reply.json(Methods.couponReturn(false, "请先登录"));
                }
                JSONObject uc = state.find("userCoupons", "strCouponCode",
                        request.param("couponCode", "").trim());
                JSONObject g = uc == null ? null : state.find("gifts", "iGiftID", uc.getIntValue("iGiftID"));
                if (uc == null || g == null) {
                    return Reply.json(Methods.couponReturn(false, "优惠券号码不存在"));
                }
                if (uc.getIntValue("iUserID") == user.getIntValue("iUserID")) {
                    return Reply.json(Methods.couponReturn(false, "您已绑定过该优惠券"));
                }
                if (uc.getIntValue("iUserID") != 0) {
                    return Reply.json(Methods.couponReturn(false, "该优惠券已被绑定"));
                }
                if (CommodityMethods.giftStatus(g) == 3) {
                    return Reply.json(Methods.couponReturn(false, "该优惠券已过期"));
                }
                Methods.bindCoupon(uc, user);
                return Reply.json(Methods.couponReturn(true, ""));
            }
        });

        // Favourite commodities (commodity's collects), newest first, as library.model.UserCollectModel.
        server.register("GetCollectInfoJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject o : MallState.list(state.seed.getJSONArray("collects"))) {
                    if (o.getIntValue("iUserID") == request.intParam("userID", -1) && state.commodity(o.getIntValue("iInfoID")) != null) {
                        found.add(o);
                    }
                }
                Methods.newestFirst(found, "dtCollectTime");
                JSONArray array = new JSONArray();
                for (JSONObject o : Methods.page(found, request, "pageIndex", "pageSize", 20)) {
                    JSONObject c = state.commodity(o.getIntValue("iInfoID"));
                    JSONObject m = new JSONObject(true);
                    m.put("InfoID", c.getIntValue("iInfoID"));
                    m.put("InfoTitle", c.getString("strInfoTitle"));
                    m.put("InfoImage", c.getString("strMainImage"));
                    m.put("CollectTime", o.getString("dtCollectTime"));
                    m.put("CommodityPrice", c.getString("strCommodityPrice"));
                    m.put("decMinPriceRMB", c.getDoubleValue("decMinPriceRMB"));
                    m.put("decMaxPriceRMB", c.getDoubleValue("decMaxPriceRMB"));
                    m.put("decOrginalPriceRMB", c.getDoubleValue("decOrginalPriceRMB"));
                    array.add(m);
                }
                return Reply.json(array);
            }
        });

        // My reviews: the reviews a user wrote, newest first, as library.model.UserSendReviewModel.
        server.register("GetUserReviewJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> found = MallState.where(state.seed.getJSONArray("reviews"), "iUserID",
                        request.intParam("userID", -1));
                return Reply.json(reviewPage(state, found, request));
            }
        });

        // Replies others wrote to a user's reviews, newest first, as library.model.UserReceiveReviewModel.
        server.register("GetUserReceiveReviewJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int userId = request.intParam("userID", -1);
                List<JSONObject> found = new ArrayList<JSONObject>();
                JSONArray reviews = state.seed.getJSONArray("reviews");
                for (JSONObject r : MallState.list(reviews)) {
                    JSONObject cited = r.getIntValue("iCiteReviewID") == 0 ? null
                            : state.find(reviews, "iReviewID", r.getIntValue("iCiteReviewID"));
                    if (cited != null && cited.getIntValue("iUserID") == userId && r.getIntValue("iUserID") != userId) {
                        found.add(r);
                    }
                }
                return Reply.json(reviewPage(state, found, request));
            }
        });

        // Messages: one type of a user's messages, newest first, as common.bean.MessageModel.
        server.register("GetMessageListHtmlJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int type = request.intParam("messageType", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject m : state.messagesOf(request.intParam("userID", -1))) {
                    if (m.getIntValue("iMessageType") == type) {
                        found.add(m);
                    }
                }
                Methods.newestFirst(found, "dtTime");
                JSONArray array = new JSONArray();
                for (JSONObject m : Methods.page(found, request, "pageIndex", "pageSize", 20)) {
                    array.add(messageModel(state, m));
                }
                return Reply.json(array);
            }
        });

        // A tapped message is read; the app sends only its id.
        server.register("UserMessageReadStatusUpdateByMessageID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject m = state.find(state.messages, "iMessageID", request.intParam("iMessageID", -1));
                if (m == null) {
                    return Reply.envelope(404, "no such message", null);
                }
                m.put("bIsRead", true);
                return Reply.ok(new JSONObject());
            }
        });

        // "标为已读": all of a user's messages of one type are read; "0" is the old callers' success.
        server.register("UserMessageReadStatusUpdateJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int type = request.intParam("messageType", 0);
                for (JSONObject m : state.messagesOf(request.intParam("userID", -1))) {
                    if (m.getIntValue("iMessageType") == type) {
                        m.put("bIsRead", true);
                    }
                }
                return Reply.text("0");
            }
        });

        // Invite a friend: the running (else the next) invitation, as [OrderSuccessShareCouponApp].
        server.register("InviteUserReceiveCoupon", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject user = state.userParam(request, "UserID");
                String now = Methods.now("yyyy-MM-dd HH:mm:ss");
                JSONObject running = null;
                JSONObject next = null;
                for (JSONObject i : MallState.list(state.seed.getJSONArray("invitations"))) {
                    String start = i.getString("dtStart");
                    if (start.compareTo(now) <= 0) {
                        if (running == null || start.compareTo(running.getString("dtStart")) > 0) {
                            running = i;
                        }
                    } else if (next == null || start.compareTo(next.getString("dtStart")) < 0) {
                        next = i;
                    }
                }
                JSONObject invite = running != null ? running : next;
                if (user == null || invite == null) {
                    return Reply.json(new JSONArray());
                }
                JSONObject o = new JSONObject(true);
                o.put("ActivityTime", invite.getString("dtStart") + " 至 " + invite.getString("dtEnd"));
                o.put("ShareRule", invite.getString("strRule"));
                o.put("ShareLink", invite.getString("strShareLink") + "?userid=" + user.getIntValue("iUserID"));
                o.put("Discounts", invite.getString("strDiscounts"));
                o.put("ImageUrl", invite.getString("strImageUrl"));
                o.put("ShareDes", invite.getString("strDes"));
                o.put("ShareTitle", invite.getString("strTitle"));
                o.put("ShareContent", invite.getString("strContent"));
                // 1 running, 2 ended, 3 not started (ShareCouponActivity's Start/End/NotStart)
                o.put("IsShare", invite.getString("dtStart").compareTo(now) > 0 ? 3
                        : invite.getString("dtEnd").compareTo(now) < 0 ? 2 : 1);
                return Reply.json(Methods.arrayOf(o));
            }
        });
    }

    /** A page of reviews, newest first, with their commodity and (for replies) the writer's nickname. */
    static JSONArray reviewPage(MallState state, List<JSONObject> reviews, Request request) {
        Methods.newestFirst(reviews, "dtReviewTime");
        JSONArray array = new JSONArray();
        for (JSONObject r : Methods.page(reviews, request, "pageIndex", "pageSize", 20)) {
            JSONObject c = state.commodity(r.getIntValue("iInfoID"));
            JSONObject o = new JSONObject(true);
            o.put("InfoID", r.getIntValue("iInfoID"));
            o.put("InfoTitle", c == null ? "" : c.getString("strInfoTitle"));
            o.put("InfoImage", c == null ? "" : c.getString("strMainImage"));
            o.put("ReviewContent", r.getString("strReviewContent"));
            o.put("ReviewTime", r.getString("dtReviewTime").replace('T', ' '));
            o.put("NickName", r.getString("strNickname"));
            array.add(o);
        }
        return array;
    }

    /** A held coupon as library.model.UserExChangeModel; IsUse 1 used, 2 unused (as UserQuanAdapter reads it). */
    static JSONObject userExChange(MallState state, JSONObject user, JSONObject uc) {
        JSONObject g = state.find("gifts", "iGiftID", uc.getIntValue("iGiftID"));
        JSONObject mall = Methods.mall(state, g.getString("strMallUrl"));
        JSONObject o = new JSONObject(true);
        o.put("ExID", String.valueOf(uc.getIntValue("iExID")));
        o.put("UserID", String.valueOf(user.getIntValue("iUserID")));
        o.put("UserName", user.getString("strUserName"));
        o.put("Nickname", user.getString("strNickname"));
        o.put("GiftID", String.valueOf(g.getIntValue("iGiftID")));
        o.put("GiftName", g.getString("strGiftName"));
        o.put("Discounts", g.getString("strDiscounts"));
        o.put("CouponCode", uc.getString("strCouponCode"));
        o.put("CouponPwd", uc.getString("strCouponPwd"));
        o.put("StartTime", g.getString("dtStartTime"));
        o.put("EndTime", g.getString("dtEndTime"));
        o.put("GiftType", g.getIntValue("giftType"));
        o.put("ReduceScore", String.valueOf(g.getIntValue("iReduceScore")));
        o.put("ReduceGold", String.valueOf(g.getIntValue("iReduceGold")));
        o.put("MallUrl", g.getString("strMallUrl"));
        o.put("MallName", mall.getString("strMallName") == null ? "" : mall.getString("strMallName"));
        o.put("IsUse", uc.getIntValue("iIsUse") == 1 ? 1 : 2);
        o.put("ExchangeTime", uc.getString("dtExchangeTime"));
        o.put("GiftStatus", CommodityMethods.giftStatus(g));
        return o;
    }

    /** A message as common.bean.MessageModel. */
    static JSONObject messageModel(MallState state, JSONObject m) {
        JSONObject receiver = state.user(m.getIntValue("iUserID"));
        JSONObject o = new JSONObject(true);
        o.put("MessageID", m.getIntValue("iMessageID"));
        o.put("ReceiveUserID", String.valueOf(m.getIntValue("iUserID")));
        o.put("ReceiveUserName", receiver == null ? "" : receiver.getString("strUserName"));
        o.put("ReceiveNickname", receiver == null ? "" : receiver.getString("strNickname"));
        o.put("ReadStatus", m.getBooleanValue("bIsRead"));
        o.put("MessageContent", "<b>" + m.getString("strTitle") + "</b> " + m.getString("strContent"));
        o.put("MessageTime", m.getString("dtTime"));
        o.put("MessageType", String.valueOf(m.getIntValue("iMessageType")));
        return o;
    }
}
