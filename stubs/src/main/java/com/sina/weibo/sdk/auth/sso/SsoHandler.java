/*
 * Stand-in for the Weibo SDK's sign-in (SsoHandler), which signs in through the Weibo app or
 * Weibo's sign-in page; neither can be had here, and the sign-in service is not rebuilt. A plain
 * dialog asks for the screen name, the in-process WeiboServer stand-in signs that account in
 * (creating it on its first sign-in), and the listener gets the token bundle. An empty name is
 * refused through onWeiboException; cancel is onCancel.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.WeiboServer;

public class SsoHandler {
    private final Activity mActivity;

    public SsoHandler(Activity activity) {
        mActivity = activity;
    }

    public void authorize(final WeiboAuthListener listener) {
        final EditText name = new EditText(mActivity);
        name.setHint("screen name");
        new AlertDialog.Builder(mActivity)
                .setTitle("Weibo sign-in (stand-in)")
                .setView(name)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle values;
                        try {
                            values = WeiboServer.signIn(name.getText().toString());
                        } catch (WeiboException e) {
                            listener.onWeiboException(e);
                            return;
                        }
                        listener.onComplete(values);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
