/*
 * One static helper that turns HTML into plain text.
 */
package com.miremex.library;

public class StringUtil {

    /**
     * The text with script/style blocks and HTML tags removed, e.g. "<p>a<br/>b</p>" gives "ab".
     */
    public static String DelHtml(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // (?is) makes the tags case-insensitive and lets . cross newlines. The lazy .*? ends each
        // block at its first closing tag, and blocks go before the generic tag strip so their
        // content does not remain.
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
