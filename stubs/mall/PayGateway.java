// Part of the mall server stand-in: the shop's three pay gateways, which SettlementActivityV2 calls at
// absolute https URLs (alipay.shop.example, gnetepay.shop.example, weixinpay.shop.example). It listens
// on 127.0.0.1:443 with a self-signed certificate for those names (mall/pay-gateway.p12 on the test
// class path); the test JVM's hosts file (jdk.net.hosts.file) points the names here and its trust store
// (javax.net.ssl.trustStore) holds the certificate. It answers the order data each pay SDK is started
// with; no payment happens here (the SDK stand-ins answer unpaid).
package mall;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import mall.MallServer.Reply;
import mall.MallServer.Request;

public class PayGateway {

    static final String KEYSTORE = "pay-gateway.p12";
    static final char[] PASSWORD = "mallpay".toCharArray();

    private final HttpsServer server;
    private final MallState state;
    private int tradeCount;

    /** Starts the gateways on 127.0.0.1:443 for the mall server's state. */
    public static PayGateway start(MallServer mall) throws Exception {
        return new PayGateway(mall.state(), 443);
    }

    PayGateway(MallState state, int port) throws Exception {
        this.state = state;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = PayGateway.class.getResourceAsStream(KEYSTORE);
        if (in == null) {
            throw new IOException("mall/" + KEYSTORE + " is not on the class path");
        }
        keyStore.load(in, PASSWORD);
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/Alimobilepay/mobileinfosend.aspx", handler(new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> orders = payable(request);
                if (orders == null) {
                    return Reply.text("false");
                }
                // The order string the Alipay SDK is started with.
                return Reply.text("partner=\"2088000000000001\"&seller_id=\"pay@shop.example\"&out_trade_no=\""
                        + tradeNo(orders) + "\"&subject=\"海淘订单" + request.param("orderlist") + "\"&body=\""
                        + orders.size() + "个订单\"&total_fee=\"" + total(orders).toPlainString()
                        + "\"&notify_url=\"https://alipay.shop.example/Alimobilepay/notify.aspx\""
                        + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"");
            }
        }));
        server.createContext("/UPPayPage/AppConsume.aspx", handler(new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> orders = payable(request);
                // The transaction number (TN) the UnionPay plug-in is started with.
                return Reply.text(orders == null ? "false" : tradeNo(orders));
            }
        }));
        server.createContext("/webservice.asmx/GetPrepayInfo", handler(new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> orders = payable(request);
                JSONObject reply = new JSONObject(true);
                if (orders == null) {
                    reply.put("retcode", -1);
                    reply.put("retmsg", "订单不存在或已支付");
                    return Reply.json(reply);
                }
                String tradeNo = tradeNo(orders);
                reply.put("appid", "wx0000000000000000");
                reply.put("partnerid", "1900000109");
                // The prepayid here is made from this gateway's own trade number, whereas in
                // WeChat Pay it is the id that the unified-order API returns.
                reply.put("prepayid", "wx" + tradeNo);
                // The noncestr here is the hex hash of the trade number, so it is the same for the
                // same trade number, whereas WeChat Pay expects a fresh random string.
                reply.put("noncestr", Integer.toHexString(tradeNo.hashCode()));
                reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                reply.put("package", "Sign=WXPay");
                // The sign here is the upper-case hex String.hashCode of the trade number joined
                // with the total, not WeChat Pay's signature, which is an MD5 or HMAC-SHA256
                // digest of the sorted parameters and the merchant's API key.
                reply.put("sign", Integer.toHexString((tradeNo + total(orders)).hashCode()).toUpperCase());
                return Reply.json(reply);
            }
        }));
        server.start();
        MallServer.log("pay gateways listening on https://127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's unpaid orders named in orderlist ("id,id"), or null when one is not. */
    private List<JSONObject> payable(Request request) {
        JSONObject user = state.authorize(request, "UserID", "SourcePwd");
        List<JSONObject> orders = new ArrayList<JSONObject>();
        for (String id : request.param("orderlist", "").split(",")) {
            JSONObject order = user == null || id.trim().isEmpty() ? null
                    : BuyMethods.userOrder(state, user, Integer.parseInt(id.trim()));
            if (order == null || order.getIntValue("iOrderStatus") != 1) {
                return null;
            }
            orders.add(order);
        }
        return orders;
    }

    private static BigDecimal total(List<JSONObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            total = total.add(BuyMethods.dec(order.getJSONObject("cost").get("decTotalPrice")));
        }
        return BuyMethods.money(total);
    }

    private synchronized String tradeNo(List<JSONObject> orders) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d%02d", orders.get(0).getIntValue("iOrderID"), ++tradeCount % 100);
    }

    private HttpHandler handler(final MallServer.Method method) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Request request = new Request(path.substring(path.lastIndexOf('/') + 1), false,
                        MallServer.read(exchange.getRequestBody()), exchange.getRequestURI().getRawQuery());
                Reply reply = MallServer.answer(state, method, request);
                MallServer.log("https " + exchange.getRequestHeaders().getFirst("Host") + path + " "
                        + request.describe() + " -> " + reply.summary());
                MallServer.send(exchange, reply);
            }
        };
    }
}
