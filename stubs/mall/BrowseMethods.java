package mall;

/** The mall server stand-in's methods for browsing: home page, hot-sell boards, specials and topics, brand exclusives, categories, brands, malls, search (J2-J8). */
class BrowseMethods {

    static void register(MallServer server) {
    }
}
