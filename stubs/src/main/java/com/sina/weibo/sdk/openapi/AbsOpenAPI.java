/*
 * Stand-in for the Weibo SDK's AbsOpenAPI (no registry serves the SDK): the base of the API
 * classes. Each request goes to the in-process WeiboServer stand-in with the access token, and its
 * answer, or its refusal as a WeiboException, reaches the listener on the caller's thread.
 */
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public abstract class AbsOpenAPI {
    protected final Oauth2AccessToken mAccessToken;

    protected AbsOpenAPI(Oauth2AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    protected interface Request {
        String send(String token);
    }

    protected void request(Request request, RequestListener listener) {
        String response;
        try {
            response = request.send(mAccessToken.getToken());
        } catch (WeiboException e) {
            listener.onWeiboException(e);
            return;
        }
        listener.onComplete(response);
    }
}
