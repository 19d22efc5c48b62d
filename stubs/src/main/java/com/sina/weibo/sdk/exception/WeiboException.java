/*
 * Stand-in for the Weibo SDK's WeiboException (no registry serves the SDK). A refusal from the
 * stand-in Weibo server carries its error JSON as the message, which ErrorInfo.parse reads.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
