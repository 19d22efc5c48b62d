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
    public void friends(final String screen_name, final int count, final int cursor, boolean trim_status,
                        RequestListener listener) {
        request(new Request() {
            @Override
            public String send(String token) {
                return WeiboServer.friends(token, screen_name, count, cursor);
            }
        }, listener);
    }

    public void followers(final String screen_name, final int count, final int cursor, boolean trim_status,
                          RequestListener listener) {
        request(new Request() {
            @Override
            public String send(String token) {
                return WeiboServer.followers(token, screen_name, count, cursor);
            }
        }, listener);
    }

    /** The user is found by uid; screen_name names the same user. */
    public void create(final long uid, String screen_name, RequestListener listener) {
        request(new Request() {
            @Override
            public String send(String token) {
                return WeiboServer.follow(token, uid);
            }
        }, listener);
    }
}
