package mall;

/** The mall server stand-in's methods for the user center lists: my coupons, favourites, messages, my reviews (J24-J27). */
class UserCenterMethods {

    static void register(MallServer server) {
    }
}
