package mall;

/** The mall server stand-in's methods for the commodity: detail, reviews, coupons to collect, customer service, web pages, share score (J9-J14). */
class CommodityMethods {

    static void register(MallServer server) {
    }
}
