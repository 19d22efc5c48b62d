/*
 * Stand-in for the Weibo SDK's legacy FriendshipsAPI (no registry serves the SDK), sent to the
 * in-process WeiboServer stand-in: whom an account follows, its followers, and following a user.
 */
package com.sina.weibo.sdk.openapi.legacy;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboServer;
import com.sina.weibo.sdk.openapi.AbsOpenAPI;

public class FriendshipsAPI extends AbsOpenAPI {
    public FriendshipsAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    /** trim_status drops the users' latest statuses, which the stand-in never sends. */
    public void friends(String screen_name, int count, int cursor, boolean trim_status,
                        RequestListener listener) {
        request(token -> WeiboServer.friends(token, screen_name, count, cursor), listener);
    }

    public void followers(String screen_name, int count, int cursor, boolean trim_status,
                          RequestListener listener) {
        request(token -> WeiboServer.followers(token, screen_name, count, cursor), listener);
    }

    /** The user is found by uid; screen_name names the same user. */
    public void create(long uid, String screen_name, RequestListener listener) {
        request(token -> WeiboServer.follow(token, uid), listener);
    }
}
