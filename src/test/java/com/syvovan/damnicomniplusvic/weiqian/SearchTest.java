/*
 * Tests the search tab. Names that match the query are listed in order, and following a found user
 * makes it show up in the follows list. Refusals are toasted: a search with no account signed in,
 * an empty query, and a second follow of the same user.
 */
package com.syvovan.damnicomniplusvic.weiqian;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.syvovan.damnicomniplusvic.weiqian.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void listsMatchingScreenNames() {
        MainActivity main = App.start();
        String group = App.name("group");
        // All three names share the group prefix, so the query matches a and b but not the other
        // account.
        App.addAccount(main, group + "a");
        App.addAccount(main, group + "b");
        App.addAccount(main, App.name("other"));

        search(main, group);
        assertEquals(Arrays.asList(group + "a", group + "b"),
                App.texts(main, R.id.search_recycleview, R.id.search_item_nickname));
    }

    @Test
    public void followsAFoundUser() {
        MainActivity main = App.start();
        String found = App.name("found");
        App.addAccount(main, found);
        // me signs in last and is the current account, so it is the one that follows.
        App.addAccount(main, App.name("me"));

        search(main, found);
        App.rows(main, R.id.search_recycleview).get(0).findViewById(R.id.search_item_add).performClick();
        App.tab(main, R.id.main_tab_ffal);
        // No idle is needed here, because App.texts idles through rows before reading.
        main.findViewById(R.id.ffal_loadfollow).performClick();
        assertEquals(Collections.singletonList(found),
                App.texts(main, R.id.ffal_recyclerview, R.id.account_item_nickname));
    }

    @Test
    public void refusalsAreToasted() {
        MainActivity main = App.start();
        // With no account signed in, the search is refused with the invalid-token error.
        search(main, "anyone");
        assertEquals("error: invalid_access_token, error_code: 21332, request: /2/search/suggestions/users.json",
                ShadowToast.getTextOfLatestToast());

        String found = App.name("found");
        App.addAccount(main, found);
        App.addAccount(main, App.name("me"));
        search(main, "");
        assertEquals("error: param error, q is empty, error_code: 10008, request: /2/search/suggestions/users.json",
                ShadowToast.getTextOfLatestToast());

        search(main, found);
        // The second tap on the same row is refused as already followed.
        for (int i = 0; i < 2; i++) {
            App.rows(main, R.id.search_recycleview).get(0).findViewById(R.id.search_item_add).performClick();
        }
        assertEquals("error: already followed, error_code: 20506, request: /2/friendships/create.json",
                ShadowToast.getTextOfLatestToast());
    }

    private static void search(MainActivity main, String nickname) {
        App.tab(main, R.id.main_tab_search);
        ((EditText) main.findViewById(R.id.search_nickname)).setText(nickname);
        main.findViewById(R.id.search_confirm).performClick();
        App.idle();
    }
}
