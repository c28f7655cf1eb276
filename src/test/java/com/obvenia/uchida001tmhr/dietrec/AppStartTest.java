/*
 * Starts MainActivity through the RunningApp helper under Robolectric and checks what a first
 * start and the navigation entry points produce. The first test reads the seeded tables back
 * through DatabaseManager. The others pick drawer or options menu items and inspect the intent the
 * activity starts, taken from the shadow's started-activity queue. Each intent check calls
 * getNextStartedActivity, which removes that intent from the queue, so the checks must follow the
 * same order as the clicks.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/** The start, the drawer and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartSeedsTheTablesAndShowsDataEntry() {
        MainActivity activity = RunningApp.start();
        DatabaseManager databaseManager = new DatabaseManager();
        long user;
        // A fresh start must leave exactly one user, named with the defaultCurrentUserName string;
        // its _id is kept to check the other tables against it.
        try (Cursor users = databaseManager.queryDatabase_UsersDatabase()) {
            assertEquals(1, users.getCount());
            users.moveToFirst();
            assertEquals(activity.getString(R.string.defaultCurrentUserName), users.getString(users.getColumnIndexOrThrow("user")));
            user = users.getLong(users.getColumnIndexOrThrow("_id"));
        }
        try (Cursor root = databaseManager.queryDatabase_UsersOrderRootDatabase()) {
            assertEquals(1, root.getCount());
            root.moveToFirst();
            // With a single user, both the next and the previous link of the order root point back
            // to that same user.
            assertEquals(user, root.getLong(root.getColumnIndexOrThrow("next_id")));
            assertEquals(user, root.getLong(root.getColumnIndexOrThrow("prev_id")));
        }
        // The current-user table holds one row, and that row refers to the seeded user.
        try (Cursor current = databaseManager.queryDatabase_CurrentUserDatabase()) {
            assertEquals(1, current.getCount());
            current.moveToFirst();
            assertEquals(user, current.getLong(current.getColumnIndexOrThrow("user")));
        }
        try (Cursor purchase = databaseManager.queryDatabase_PurchaseDatabase()) {
            assertTrue(purchase.moveToFirst());
            // A first start stores the purchase flag as 0, the value the billing tests also expect
            // while nothing has been bought.
            assertEquals(0L, purchase.getLong(purchase.getColumnIndexOrThrow("purchased")));
        }
        // The data entry fragment is the screen shown right after start.
        assertTrue(RunningApp.shown(activity) instanceof DataMainFragment);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivity activity = RunningApp.start();
        // items and screens are parallel arrays: index i of one must match index i of the other,
        // so an added drawer item needs an entry in both. nav_main comes last, which leaves the
        // data entry screen shown at the end.
        int[] items = {R.id.nav_user_management, R.id.nav_graph, R.id.nav_graph_temperature,
                R.id.nav_graph_pressure, R.id.nav_graph_training, R.id.nav_list, R.id.nav_print_repott,
                R.id.nav_statistics, R.id.nav_setting, R.id.export_import, R.id.nav_main};
        Class<?>[] screens = {UserManagementFragment.class, GraphFragment.class, GraphTemperatureFragment.class,
                GraphPressureFragment.class, GraphTrainingFragment.class, ListFragment.class, PrintReportFragment.class,
                StatisticFragment.class, SettingFragment.class, ExportImportFragment.class, DataMainFragment.class};
        for (int i = 0; i < items.length; i++) {
            // RunningApp.open returns the object now shown, so its class tells which fragment the
            // item replaced the screen with.
            assertEquals(screens[i], RunningApp.open(activity, items[i]).getClass());
        }
        // The purchase item opens no fragment; instead it starts BillingActivity, which is read
        // from the started-activity queue.
        RunningApp.open(activity, R.id.purchase);
        assertEquals(BillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void partnerAppItemsStartTheAppWhenInstalledElseItsStorePage() {
        MainActivity activity = RunningApp.start();
        ShadowActivity shadowActivity = shadowOf(activity);
        // No partner app is registered yet, so the item has to fall back to an ACTION_VIEW intent
        // with the market URI for that package.
        RunningApp.open(activity, R.id.other_app_meal_photo);
        Intent store = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obvenia.sampledev.mealrec", store.getDataString());

        String stepCounter = "com.obvenia.sampledev.stepcounter";
        ComponentName launcher = new ComponentName(stepCounter, stepCounter + ".MainActivity");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // The package manager resolves the app only when an activity with a MAIN/LAUNCHER filter
        // is registered; both steps are needed before the item can start the app directly.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        RunningApp.open(activity, R.id.other_app_exercise_walking);
        // Once the app resolves, the started intent targets its launcher component instead of the
        // store page.
        assertEquals(launcher, shadowActivity.getNextStartedActivity().getComponent());
    }

    @Test
    public void optionsMenuItemsStartTheirIntentsAndTheVersionScreenShowsTheVersion() {
        MainActivity activity = RunningApp.start();
        ShadowActivity shadowActivity = shadowOf(activity);
        // Each click is checked at once, because the next click queues its own intent behind it.
        shadowActivity.clickMenuItem(R.id.action_evaluation);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowActivity.getNextStartedActivity().getDataString());
        shadowActivity.clickMenuItem(R.id.action_opinion);
        Intent mail = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The opinion item builds a mailto URI from the my_address string, sent as ACTION_SENDTO.
        assertEquals("mailto:" + activity.getString(R.string.my_address), mail.getDataString());
        shadowActivity.clickMenuItem(R.id.action_privacy_policy);
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowActivity.getNextStartedActivity().getDataString());
        shadowActivity.clickMenuItem(R.id.action_manual);
        assertEquals(activity.getString(R.string.manual_url), shadowActivity.getNextStartedActivity().getDataString());
        shadowActivity.clickMenuItem(R.id.action_version);
        Intent version = shadowActivity.getNextStartedActivity();
        assertEquals(Version.class.getName(), version.getComponent().getClassName());

        // The Version screen is built from the intent the menu started, so it sees the same extras
        // the real start would pass.
        Version versionScreen = Robolectric.buildActivity(Version.class, version).setup().get();
        // The expected text brackets a literal version name between two string resources, so this
        // assertion has to change whenever the app's version name changes.
        assertEquals(activity.getString(R.string.version_1) + "31.13.0" + activity.getString(R.string.version_2),
                ((TextView) versionScreen.findViewById(R.id.textViewVersion)).getText().toString());
        // Setup must not finish the version screen.
        assertFalse(versionScreen.isFinishing());
    }
}
