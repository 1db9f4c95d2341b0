package mall;

/** The mall server stand-in's methods for share orders: lists, circle, detail, likes, comments, follows, publishing (J30-J33). */
class ShareOrderMethods {

    static void register(MallServer server) {
    }
}
