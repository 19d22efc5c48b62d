/*
 * Test helpers that drive MainActivity the way a user would. They start the activity, flush the
 * main looper, make unique screen names, switch tabs and read the laid-out rows of a list. signIn
 * runs the whole round trip: it taps the add row, catches the LoginActivity request, builds that
 * activity, types into its dialog, presses a button and delivers the result back to MainActivity.
 */
package com.syvovan.damnicomniplusvic.weiqian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvovan.damnicomniplusvic.weiqian.activity.LoginActivity;
import com.syvovan.damnicomniplusvic.weiqian.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would, from MainActivity. */
final class App {
    /**
     * The counter is static, so it keeps rising across all tests in the same run.
     */
    private static int sNames;

    private App() {
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen name that no other test has signed in with. */
    static String name(String prefix) {
        // name("me") on the first call gives "me1x" followed by the current nanoTime, so names
        // differ even between runs.
        return prefix + (++sNames) + "x" + System.nanoTime();
    }

    static void tab(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        idle();
    }

    /** The rows of a list, as laid out. */
    static List<View> rows(MainActivity main, int list) {
        // Idling first lets pending layout and posted work finish before the children are read.
        idle();
        RecyclerView view = main.findViewById(list);
        List<View> rows = new ArrayList<>();
        // Only children laid out now are returned, so rows scrolled off screen are not included.
        for (int i = 0; i < view.getChildCount(); i++) {
            rows.add(view.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(MainActivity main, int list, int text) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(main, list)) {
            texts.add(((TextView) row.findViewById(text)).getText().toString());
        }
        return texts;
    }

    /** Taps the account screen's add row and signs in through LoginActivity's dialog. */
    static ShadowActivity signIn(MainActivity main, String screenName, int button) {
        tab(main, R.id.main_tab_account);
        List<View> rows = rows(main, R.id.account_recycleview);
        // The add row is always the list's last row.
        rows.get(rows.size() - 1).findViewById(R.id.account_item_add_del).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity must start the sign-in with request code 1524.
        assertEquals(1524, started.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(screenName);
        dialog.getButton(button).performClick();
        idle();
        ShadowActivity result = shadowOf(login);
        // Hands LoginActivity's result to MainActivity as if the login screen had finished.
        shadowOf(main).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        idle();
        return result;
    }

    static void addAccount(MainActivity main, String screenName) {
        // 1247 is LoginActivity.RESULT_LOGIN, returned only after the profile has been read and
        // saved.
        assertEquals(1247, signIn(main, screenName, DialogInterface.BUTTON_POSITIVE).getResultCode());
    }
}
