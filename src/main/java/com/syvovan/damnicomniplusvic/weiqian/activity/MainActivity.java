/*
 * Adds four screens to one container when the activity is first created, each tagged with its
 * tab's view ID as a string, and hides all but the first. After a restore the fragment manager
 * brings them back, so they are not added again. A tab change looks each screen up by that tag
 * and, in one transaction, shows the one whose ID was checked and hides the others.
 */
package com.syvovan.damnicomniplusvic.weiqian.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.fragment.AccountFragment;
import com.syvovan.damnicomniplusvic.weiqian.fragment.FFalFragment;
import com.syvovan.damnicomniplusvic.weiqian.fragment.PriMessFragment;
import com.syvovan.damnicomniplusvic.weiqian.fragment.SearchFragment;

/**
 * The start: four tabs over one container. Each screen is added once, tagged with its tab's id,
 * and only shown or hidden afterwards, so the account list lives while tabs change.
 */
public class MainActivity extends Activity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The order must match the screens array in onCreate, because index i's fragment is tagged
     * with TABS[i], and index 0 starts visible.
     */
    private static final int[] TABS = {R.id.main_tab_account, R.id.main_tab_search, R.id.main_tab_ffal,
            R.id.main_tab_primess};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Without this guard, a restored activity would stack a second set of fragments in the
        // container.
        if (savedInstanceState == null) {
            Fragment[] screens = {AccountFragment.newInstance(), SearchFragment.newInstance(),
                    FFalFragment.newInstance(null, null), PriMessFragment.newInstance(null, null)};
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            for (int i = 0; i < TABS.length; i++) {
                transaction.add(R.id.main_container, screens[i], String.valueOf(TABS[i]));
                if (i > 0) {
                    transaction.hide(screens[i]);
                }
            }
            transaction.commit();
        }
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int tab : TABS) {
            Fragment screen = manager.findFragmentByTag(String.valueOf(tab));
            // If checkedId matches no entry, every screen is hidden.
            if (tab == checkedId) {
                transaction.show(screen);
            } else {
                transaction.hide(screen);
            }
        }
        transaction.commit();
    }
}
