/*
 * Robolectric tests of the account screen, driven through the App helpers against WeiboServer.
 * They check that signing in adds rows ahead of the trailing add row, makes the newest account
 * current and shows its fan and follow counts. Deleting rows removes stored tokens and either
 * keeps the remaining current account or clears it. A cancelled or refused sign-in adds nothing.
 * The last test pins down the Utils preference helpers on a null context or key and on missing
 * entries.
 */
package com.syvovan.damnicomniplusvic.weiqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.syvovan.damnicomniplusvic.weiqian.activity.MainActivity;
import com.syvovan.damnicomniplusvic.weiqian.utils.Utils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.WeiboServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Test
    public void addsTwoAccounts() {
        MainActivity main = App.start();
        String first = App.name("first");
        String second = App.name("second");
        // second has one fan, whom it does not follow back.
        Bundle signedIn = WeiboServer.signIn(second);
        WeiboServer.follow(WeiboServer.signIn(App.name("fan")).getString("access_token"),
                Long.parseLong(signedIn.getString("uid")));

        App.addAccount(main, first);
        App.addAccount(main, second);

        // The list always ends with the add row, whose nickname text is empty.
        assertEquals(Arrays.asList(first, second, ""),
                App.texts(main, R.id.account_recycleview, R.id.account_item_nickname));
        // The account added last becomes current, and its profile fills the header.
        assertEquals(second, text(main, R.id.account_nickname));
        assertEquals("粉丝：1", text(main, R.id.account_fans));
        assertEquals("关注：0", text(main, R.id.account_follow));
        // The stored token is the one the server issued for second at sign-in.
        assertEquals(signedIn.getString("access_token"), Utils.ReadAccessToken(main, second).getToken());
        assertEquals(second, Utils.ReadDataFromSharePreferences(main, "CURACCESSTOKEN"));
    }

    @Test
    public void removesAccounts() {
        MainActivity main = App.start();
        String first = App.name("first");
        String second = App.name("second");
        App.addAccount(main, first);
        App.addAccount(main, second);
        String secondToken = Utils.ReadAccessToken(main, second).getToken();

        // Deleting row 0, the first account, erases its token but leaves second current and its
        // token unchanged.
        delete(main, 0);
        assertEquals(Arrays.asList(second, ""), App.texts(main, R.id.account_recycleview, R.id.account_item_nickname));
        assertEquals("", Utils.ReadAccessToken(main, first).getToken());
        assertEquals(secondToken, Utils.ReadAccessToken(main, second).getToken());
        assertEquals(second, Utils.ReadDataFromSharePreferences(main, "CURACCESSTOKEN"));
        assertEquals(second, text(main, R.id.account_nickname));

        // Deleting the last account clears the current account and the header; the fans label
        // keeps only its prefix.
        delete(main, 0);
        assertEquals(Collections.singletonList(""),
                App.texts(main, R.id.account_recycleview, R.id.account_item_nickname));
        assertEquals("", Utils.ReadAccessToken(main, second).getToken());
        assertEquals("", Utils.ReadDataFromSharePreferences(main, "CURACCESSTOKEN"));
        assertEquals("", text(main, R.id.account_nickname));
        assertEquals("粉丝：", text(main, R.id.account_fans));
    }

    @Test
    public void cancelledOrRefusedSignInAddsNoAccount() {
        MainActivity main = App.start();
        assertEquals(Activity.RESULT_CANCELED,
                App.signIn(main, App.name("cancelled"), DialogInterface.BUTTON_NEGATIVE).getResultCode());
        assertEquals(Activity.RESULT_CANCELED, App.signIn(main, "", DialogInterface.BUTTON_POSITIVE).getResultCode());
        assertEquals("error: miss required parameter (screen_name), error_code: 10016, request: /oauth2/authorize",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(""),
                App.texts(main, R.id.account_recycleview, R.id.account_item_nickname));
        assertEquals("", Utils.ReadDataFromSharePreferences(main, "CURACCESSTOKEN"));
    }

    @Test
    public void preferenceRules() {
        Context context = RuntimeEnvironment.getApplication();
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid("1");
        token.setToken("t");
        token.setExpiresTime(5);
        // With a null context, saving stores nothing readable and reading returns null; a null key
        // reads back as null too.
        Utils.SaveAccessToken(null, "a", token);
        assertNull(Utils.ReadAccessToken(null, "a"));
        Utils.SaveData2SharePreferences(context, null, "v");
        assertNull(Utils.ReadDataFromSharePreferences(context, null));
        assertNull(Utils.ReadDataFromSharePreferences(null, "k"));

        // A missing token reads back as an object with empty uid and token and an expiry of 0, not
        // as null.
        Oauth2AccessToken missing = Utils.ReadAccessToken(context, "a");
        assertEquals("", missing.getUid());
        assertEquals("", missing.getToken());
        assertEquals(0, missing.getExpiresTime());
        assertEquals("", Utils.ReadDataFromSharePreferences(context, "k"));

        Utils.SaveAccessToken(context, "a", token);
        Utils.SaveData2SharePreferences(context, "a", "v");
        assertEquals(5, Utils.ReadAccessToken(context, "a").getExpiresTime());
        assertEquals("v", Utils.ReadDataFromSharePreferences(context, "a"));
        // One delete under "a" removes both the token and the plain string saved under that key.
        Utils.DeleteDataFromSharePreferences(context, "a");
        assertEquals("", Utils.ReadAccessToken(context, "a").getUid());
        assertEquals("", Utils.ReadDataFromSharePreferences(context, "a"));
    }

    private static void delete(MainActivity main, int row) {
        // Each account row's add/delete button deletes that row's account.
        App.rows(main, R.id.account_recycleview).get(row).findViewById(R.id.account_item_add_del).performClick();
        App.idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
