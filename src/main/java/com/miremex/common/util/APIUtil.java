package com.miremex.common.util;

import android.content.Context;

import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;

public class APIUtil {
    private static APIUtil apiUtil = null;
    private ConfigUtil config;
    private Context context;
    private String MainDomain = "mws1.shopping.example";
    private String MainDomainV2 = "api.shopping.example";
    /**
     * Index of the next host to take from the list. It starts at 1, so the first rotation skips
     * index 0, and it wraps to 0 after the last entry. Being static, it persists for the whole
     * process.
     */
    private static int times = 1;
    private static int timesV2 = 1;

    private APIUtil(Context context) {
        this.context = context;
        config = new ConfigUtil(context);
    }

    /**
     * Creates the instance only on the first call; later calls ignore _context and return the
     * existing object.
     */
    public static APIUtil getApiUtil(Context _context) {
        if (apiUtil == null) {
            synchronized (APIUtil.class) {
                if (apiUtil == null) {
                    apiUtil = new APIUtil(_context);
                }
            }
        }
        return apiUtil;
    }

    /**
     * 主线版本MainApi
     *
     * @param api
     */
    public void initApi(String api) {
        config.setApi(api);
    }

    /**
     * APIV2
     *
     * @param api
     */
    public void initApiV2(String api) {
        config.setApiV2(api);
    }

    /**
     * Api轮替
     */
    public void changeApi() {
        try {
            String[] apiarray = config.getApi();

            // Example with a three-host list: times 1 takes [1] and becomes 2, then [2] is taken
            // and times becomes 3, which equals the length and wraps to 0, then [0] is taken. A
            // null list, or one shorter than times, leaves the host unchanged.
            if (apiarray != null && times < apiarray.length) {
                DebugUtil.i("changeApi", apiarray[times]);
                MainDomain = apiarray[times];
                times++;
                if (times == apiarray.length)
                    times = 0;
            }
            // Set even when no host was switched, and skipped only if an exception is thrown
            // before it.
            config.setISshouldCheckApiInfo(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * APIV2轮替
     */
    public void changeApiV2() {
        try {
            String[] apiarray = config.getApiV2();

            if (apiarray != null && timesV2 < apiarray.length) {
                DebugUtil.i("changeApiV2", apiarray[timesV2]);
                MainDomainV2 = apiarray[timesV2];
                timesV2++;
                if (timesV2 == apiarray.length)
                    timesV2 = 0;
            }
            config.setISshouldCheckApiInfo(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUrlWithApi(String api) {
        return "http://" + MainDomain.trim() + "/WebService.asmx/" + api.trim();
    }

    public String getUrlWithApiV2(String api) {
        // Same shape as getUrlWithApi, but with the V2 host and the /api/Page/App/ path.
        return "http://" + MainDomainV2.trim() + "/api/Page/App/" + api.trim();
    }

    public void setMainDomain(String mainDomain) {
        MainDomain = mainDomain;
    }

    public void setMainDomainV2(String mainDomain) {
        MainDomainV2 = mainDomain;
    }

}
