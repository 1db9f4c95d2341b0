/*
 * Stand-in for com.umeng.socialize.controller.UMSocialService (umeng social SDK 4.x). Sharing and signing
 * in through outside platforms are services that are not rebuilt here: every share reports onStart then
 * onComplete with status 200, every sign-in reports a plain uid, and platform info reports status 200 with
 * plain values for the keys the app reads. Listeners are called at once, on the caller's thread.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
    private final SocializeEntity mEntity;
    private final SocializeConfig mConfig = new SocializeConfig();

    UMSocialService(String descriptor, RequestType type) {
        mEntity = new SocializeEntity(descriptor, type);
    }

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareContent(String content) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setShareMedia(BaseShareContent media) {
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, 200, mEntity);
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        // umeng calls onError or onCancel when a sign-in fails or is backed out of; this never
        // does.
        listener.onStart(platform);
        Bundle bundle = new Bundle();
        bundle.putString("uid", plainUid(platform));
        listener.onComplete(bundle, platform);
    }

    /** WeChat answers with openid, unionid and nickname; the other platforms with uid and screen_name. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        Map<String, Object> info = new HashMap<String, Object>();
        String name = platform.name().toLowerCase() + "_user";
        if (platform == SHARE_MEDIA.WEIXIN) {
            info.put("openid", plainUid(platform));
            info.put("unionid", "unionid_" + plainUid(platform));
            info.put("nickname", name);
        } else {
            info.put("uid", plainUid(platform));
            info.put("screen_name", name);
        }
        listener.onComplete(200, info);
    }

    private static String plainUid(SHARE_MEDIA platform) {
        // The same for every user, WEIXIN giving weixin_uid, where umeng gives the signed-in
        // account's id.
        return platform.name().toLowerCase() + "_uid";
    }
}
