/*
 * Stand-in for the Weibo SDK's LogoutAPI (no registry serves the SDK). The app only builds one
 * for the account it removes; that alone sends nothing.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class LogoutAPI extends AbsOpenAPI {
    public LogoutAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(accessToken);
    }
}
