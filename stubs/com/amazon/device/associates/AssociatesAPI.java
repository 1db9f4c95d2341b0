/*
 * Stand-in for com.amazon.device.associates.AssociatesAPI (Amazon Mobile Associates SDK, not served by any
 * registry). Until initialize is called getLinkService throws NotInitializedException; after it, the link
 * service it gives opens nothing, as no Amazon shopping service is reachable here.
 */
package com.amazon.device.associates;

import android.content.Context;

public class AssociatesAPI {
    private static Config sConfig;

    public static void initialize(Config config) {
        sConfig = config;
    }

    public static LinkService getLinkService() throws NotInitializedException {
        if (sConfig == null) {
            throw new NotInitializedException();
        }
        return new LinkService();
    }

    public static class Config {
        final String applicationKey;
        final Context context;

        public Config(String applicationKey, Context context) {
            this.applicationKey = applicationKey;
            this.context = context;
        }
    }
}
