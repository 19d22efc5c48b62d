/*
 * Checks that the app opens on the account screen with only the add row in its list. It then
 * visits tabs 1, 2, 3 and back to 0, checking each time that only that tab's screen is visible.
 * SCREENS holds one view from each screen, paired by index with TABS.
 */
package com.syvovan.damnicomniplusvic.weiqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvovan.damnicomniplusvic.weiqian.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] TABS = {R.id.main_tab_account, R.id.main_tab_search, R.id.main_tab_ffal,
            R.id.main_tab_primess};
    private static final int[] SCREENS = {R.id.account_recycleview, R.id.search_confirm, R.id.ffal_loadfollow,
            R.id.primess_send};

    @Test
    public void opensOnTheAccountScreenAndEachTabShowsItsOwn() {
        MainActivity main = App.start();
        assertShown(main, 0);
        // The add row is the account list's only row.
        assertEquals(1, App.rows(main, R.id.account_recycleview).size());
        // Ending on tab 0 shows that a screen hidden earlier appears again.
        for (int tab : new int[]{1, 2, 3, 0}) {
            App.tab(main, TABS[tab]);
            assertShown(main, tab);
        }
    }

    /**
     * A view inside a hidden fragment reports isShown() as false, so exactly one index may be
     * true.
     */
    private static void assertShown(MainActivity main, int tab) {
        for (int i = 0; i < SCREENS.length; i++) {
            if (i == tab) {
                assertTrue(main.findViewById(SCREENS[i]).isShown());
            } else {
                assertFalse(main.findViewById(SCREENS[i]).isShown());
            }
        }
    }
}
