/*
 * Tests the follows-and-fans screen. Each test first builds follow links on WeiboServer, then
 * starts the app and signs in as "me". It then presses the load-follows or load-fans button on
 * that tab and compares the nickname column. The offline test removes the active network, expects
 * no rows, then restores the network and checks that tapping a row's icon leaves the list as it
 * was.
 */
package com.syvovan.damnicomniplusvic.weiqian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.syvovan.damnicomniplusvic.weiqian.activity.MainActivity;
import com.sina.weibo.sdk.net.WeiboServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FFalTest {
    @Test
    public void listsWhomTheCurrentAccountFollows() {
        String me = App.name("me");
        String a = App.name("a");
        String b = App.name("b");
        follow(me, b);
        // me follows b before a, and the expected list keeps that order; a following me back must
        // not add a row.
        follow(me, a);
        follow(a, me);
        MainActivity main = App.start();
        App.addAccount(main, me);

        load(main, R.id.ffal_loadfollow);
        assertEquals(Arrays.asList(b, a), App.texts(main, R.id.ffal_recyclerview, R.id.account_item_nickname));
    }

    @Test
    public void listsItsFans() {
        String me = App.name("me");
        String a = App.name("a");
        String b = App.name("b");
        String c = App.name("c");
        follow(a, me);
        follow(b, me);
        follow(c, me);
        // me follows c back, but the fans list still holds exactly a, b and c, in the order they
        // followed.
        follow(me, c);
        MainActivity main = App.start();
        App.addAccount(main, me);

        load(main, R.id.ffal_loadfans);
        assertEquals(Arrays.asList(a, b, c), App.texts(main, R.id.ffal_recyclerview, R.id.account_item_nickname));
    }

    @Test
    public void withoutNetworkNothingLoadsAndRowIconsDoNothing() {
        String me = App.name("me");
        String a = App.name("a");
        follow(me, a);
        MainActivity main = App.start();
        App.addAccount(main, me);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network info is the offline case, so the load must produce no rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        load(main, R.id.ffal_loadfollow);
        assertEquals(Collections.emptyList(), App.rows(main, R.id.ffal_recyclerview));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        load(main, R.id.ffal_loadfollow);
        // Tapping the row's icon must leave the single row, a, in place.
        App.rows(main, R.id.ffal_recyclerview).get(0).findViewById(R.id.account_item_add_del).performClick();
        assertEquals(Collections.singletonList(a), App.texts(main, R.id.ffal_recyclerview, R.id.account_item_nickname));
    }

    /** Signs both in on the server and makes the first follow the second. */
    private static void follow(String follower, String followed) {
        // The followed account signs in first, so its uid is known before the follower's token is
        // used to follow it.
        Bundle target = WeiboServer.signIn(followed);
        WeiboServer.follow(WeiboServer.signIn(follower).getString("access_token"),
                Long.parseLong(target.getString("uid")));
    }

    private static void load(MainActivity main, int button) {
        App.tab(main, R.id.main_tab_ffal);
        main.findViewById(button).performClick();
        App.idle();
    }
}
