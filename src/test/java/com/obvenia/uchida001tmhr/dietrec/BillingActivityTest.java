/*
 * Opens the purchase screen the same way a user does, by picking the drawer item in MainActivity
 * and building BillingActivity from the intent it starts. It then checks the screen's lists,
 * buttons, title and colors. The purchase state is read back through DatabaseManager. The static
 * helpers openPurchase, color and purchased are shared by the tests and used with package access.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The purchase screen, opened from the drawer item purchase, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /** MainActivity started, the drawer item purchase picked, and the activity it starts. */
    static BillingActivity openPurchase() {
        // A full start comes first, so the tables the billing screen reads already exist.
        MainActivity main = RunningApp.start();
        RunningApp.open(main, R.id.purchase);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails here, before building anything, if the drawer item starts some other activity.
        assertEquals(BillingActivity.class.getName(), started.getComponent().getClassName());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, started).setup().get();
        // Lets work posted while the activity was set up run before callers look at the lists.
        RunningApp.idle();
        return billing;
    }

    @Test
    public void purchaseScreenShowsNothingBoughtAndStaysUnpaid() {
        BillingActivity billing = openPurchase();
        assertEquals(billing.getString(R.string.navigation_string_purchase), billing.getTitle().toString());
        ListView buyable = billing.findViewById(R.id.listViewBuyableList);
        ListView bought = billing.findViewById(R.id.listViewBoughtItemList);
        // Both lists come up empty: nothing is offered and nothing is recorded as bought.
        assertEquals(0, buyable.getAdapter().getCount());
        assertEquals(0, bought.getAdapter().getCount());

        RunningApp.click(billing.getWindow().getDecorView(), R.id.buttonPurchase);
        // With nothing to buy, the purchase button starts no activity.
        assertNull(shadowOf(billing).getNextStartedActivity());
        ListAdapter before = bought.getAdapter();
        RunningApp.click(billing.getWindow().getDecorView(), R.id.buttonDeleteBoughtInfo);
        // Deleting bought info installs a new adapter instead of clearing the old one, so the test
        // compares identities; the new adapter is still empty and the flag stays 0.
        assertNotSame(before, bought.getAdapter());
        assertEquals(0, bought.getAdapter().getCount());
        assertEquals(0L, purchased());

        // The home button in the action bar finishes the screen.
        shadowOf(billing).clickMenuItem(android.R.id.home);
        assertTrue(billing.isFinishing());
    }

    @Test
    public void colorsFollowTheCurrentUsersBackgroundColor() {
        RunningApp.start();
        ContentValues green = new ContentValues();
        green.put("background_color", R.id.radioButtonGreen);
        // An update with a null where clause changes every settings row. The background_color
        // column stores the id of the chosen radio button, not a color value, which is why
        // R.id.radioButtonGreen is written here.
        DatabaseManager.getSQLiteDatabase_SettingDatabase().update("setting_database", green, null, null);
        // The setting is written before the screen opens, because the colors are read when the
        // billing screen is created.
        BillingActivity billing = openPurchase();

        View toolbar = billing.findViewById(R.id.toolbar);
        // The expected ARGB values are the toolbar and button colors the screen picks for that
        // setting.
        assertEquals(0xFF81C784, ((ColorDrawable) toolbar.getBackground()).getColor());
        View button = billing.findViewById(R.id.buttonPurchase);
        assertEquals(0xFFC8E6C9, color(button));
        long t = SystemClock.uptimeMillis();
        // A down event switches the button's GradientDrawable to its pressed color, and the up
        // event ten milliseconds later switches it back.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertEquals(0xFF66BB6A, color(button));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0));
        assertEquals(0xFFC8E6C9, color(button));
    }

    static int color(View button) {
        // Throws ClassCastException if the background is not a GradientDrawable; only the default
        // color of its ColorStateList is compared.
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    static long purchased() {
        try (Cursor c = new DatabaseManager().queryDatabase_PurchaseDatabase()) {
            // Fails the test if the purchase table has no row, instead of reading from an empty
            // cursor.
            assertTrue(c.moveToFirst());
            return c.getLong(c.getColumnIndexOrThrow("purchased"));
        }
    }
}
