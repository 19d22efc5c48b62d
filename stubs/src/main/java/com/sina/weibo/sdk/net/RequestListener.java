/*
 * Stand-in for the Weibo SDK's RequestListener (no registry serves the SDK): the answer of one
 * request, or its refusal.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
