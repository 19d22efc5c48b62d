/*
 * Stand-in for the Weibo SDK's WeiboAuthListener (no registry serves the SDK): how a sign-in
 * ends. onComplete gets the token bundle that Oauth2AccessToken.parseAccessToken reads.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
