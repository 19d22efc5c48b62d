/*
 * Stand-in for the Weibo SDK's UsersAPI (no registry serves the SDK), sent to the in-process
 * WeiboServer stand-in: a user's profile, and a direct message to a uid.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboServer;

public class UsersAPI extends AbsOpenAPI {
    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void show(long uid, RequestListener listener) {
        request(token -> WeiboServer.show(token, uid), listener);
    }

    public void sendMessage(String uid, String text, RequestListener listener) {
        request(token -> WeiboServer.sendMessage(token, uid, text), listener);
    }
}
