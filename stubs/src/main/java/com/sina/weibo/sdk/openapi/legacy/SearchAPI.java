/*
 * Stand-in for the Weibo SDK's legacy SearchAPI (no registry serves the SDK), sent to the
 * in-process WeiboServer stand-in: users whose screen name contains q.
 */
package com.sina.weibo.sdk.openapi.legacy;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboServer;
import com.sina.weibo.sdk.openapi.AbsOpenAPI;

public class SearchAPI extends AbsOpenAPI {
    public SearchAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void users(String q, int count, RequestListener listener) {
        request(token -> WeiboServer.searchUsers(token, q, count), listener);
    }
}
