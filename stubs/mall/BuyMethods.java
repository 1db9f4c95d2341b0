package mall;

/** The mall server stand-in's methods for buying: size/colour tags, cart, order confirmation, payment, orders, WeChat pay result (J15-J18, J23, J35). */
class BuyMethods {

    static void register(MallServer server) {
    }
}
