package com.syvovan.damnicomniplusvic.weiqian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.syvovan.damnicomniplusvic.weiqian.utils.Utils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs an account in through Weibo, reads its profile, stores its token under its screen name and
 * makes it the current account (CURACCESSTOKEN); the caller gets result 1247 with the User as extra
 * "user". A cancelled or refused sign-in shows why and ends with RESULT_CANCELED.
 */
public class LoginActivity extends Activity implements WeiboAuthListener, RequestListener {
    public static final int RESULT_LOGIN = 1247;

    private Oauth2AccessToken mAccessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sign-in starts at once; the outcome arrives in onComplete(Bundle), onCancel or
        // onWeiboException.
        new SsoHandler(this).authorize(this);
    }

    /** Signed in: the profile is asked for with the new token. */
    @Override
    public void onComplete(Bundle values) {
        mAccessToken = Oauth2AccessToken.parseAccessToken(values);
        // The profile reply comes to onComplete(String); the uid is a string here, and
        // Long.parseLong throws if it is not numeric.
        new UsersAPI(this, "YOUR_APP_KEY", mAccessToken).show(Long.parseLong(mAccessToken.getUid()), this);
    }

    /** The profile came. */
    @Override
    public void onComplete(String response) {
        User user;
        try {
            user = User.parse(new JSONObject(response));
        } catch (JSONException e) {
            fail(e.getMessage());
            return;
        }
        // The token is stored before its name becomes current, so CURACCESSTOKEN names a saved
        // token.
        Utils.SaveAccessToken(this, user.screen_name, mAccessToken);
        Utils.SaveData2SharePreferences(this, "CURACCESSTOKEN", user.screen_name);
        setResult(RESULT_LOGIN, new Intent().putExtra("user", user));
        finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // The SDK's message is parsed into ErrorInfo, giving toasts like "error: ..., error_code:
        // ..., request: ...".
        fail(ErrorInfo.parse(e.getMessage()).toString());
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void fail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Every failure ends as a cancel: RESULT_CANCELED, and nothing is saved.
        onCancel();
    }
}
