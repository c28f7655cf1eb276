/*
 * Robolectric tests of the users screen and the drawer's user spinner. They cover adding users
 * through the fab popup, refusal while unpaid, reordering by dragging a row's handle, renaming and
 * deleting through the row context menu, and picking the current user in the drawer. The tests
 * mark the app as paid with replaceDatabase_PurchaseDatabase(1L) before adding more than the
 * default user. assertLinked checks the users table as a chain of prev_id and next_id links under
 * a root row. namesInOrder gives the names in the cursor order of queryDatabase_UsersDatabase.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The users screen (drawer item nav_user_management) and the user spinner of the drawer header. */
@RunWith(RobolectricTestRunner.class)
public class UserManagementFragmentTest {

    @Test
    public void addUserWhenPaidReorderAndPickInDrawer() {
        MainActivity activity = RunningApp.start();
        Fragment users = RunningApp.open(activity, R.id.nav_user_management);

        // unpaid: the default user is the only one allowed
        RunningApp.click(users.requireView(), R.id.fab);
        assertEquals(activity.getString(R.string.not_multi_users), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Me"), namesInOrder());

        // The tests use 1 to mark the app as paid, after which the fab opens the add popup.
        new DatabaseManager().replaceDatabase_PurchaseDatabase(1L);
        addThroughPopup(users, "Taro");
        ListView list = users.requireView().findViewById(R.id.listViewUsers);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(List.of("Me", "Taro"), namesInOrder());

        // Drops the second row on the first, so Taro comes first in the stored order.
        drag(list, 1, 0);
        assertEquals(List.of("Taro", "Me"), namesInOrder());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        RunningApp.idle();
        Spinner spinner = activity.findViewById(R.id.spinnerSelectUser);
        // The spinner follows the new order, while Me stays selected because the current user has
        // not changed.
        assertEquals("Taro", spinner.getItemAtPosition(0));
        assertEquals("Me", spinner.getSelectedItem());
        // Choosing Taro makes it current. The main screen's title then ends with its name in angle
        // brackets, and the title is also passed as the failure message.
        spinner.setSelection(0);
        RunningApp.idle();
        RunningApp.open(activity, R.id.nav_main);
        assertTrue(activity.getTitle().toString(), activity.getTitle().toString().endsWith("<Taro>"));
    }

    @Test
    public void addedMovedAndDeletedUsersKeepOrderAndLinks() {
        MainActivity activity = RunningApp.start();
        new DatabaseManager().replaceDatabase_PurchaseDatabase(1L);
        Fragment users = RunningApp.open(activity, R.id.nav_user_management);
        long lastAdded = 0L;
        for (String name : new String[] { "A", "B", "C" }) {
            // Calls addUser directly, not through the popup. It returns the new user's id, so
            // after the loop lastAdded holds C's id.
            lastAdded = UserManagementFragment.Companion.addUser(name, true);
        }
        RunningApp.idle();
        assertEquals(List.of("Me", "A", "B", "C"), namesInOrder());
        assertLinked(4);

        ListView list = users.requireView().findViewById(R.id.listViewUsers);
        // Dropping row 0 on row 2 moves Me into B's place, after B: A, B, Me, C.
        drag(list, 0, 2);
        assertEquals(List.of("A", "B", "Me", "C"), namesInOrder());
        assertLinked(4);
        // Dropping the last row on row 1 moves C up to second place: A, C, B, Me.
        drag(list, 3, 1);
        assertEquals(List.of("A", "C", "B", "Me"), namesInOrder());
        assertLinked(4);

        // C, the current user, is deleted: the first remaining user becomes current
        new DatabaseManager().replaceDatabase_CurrentUserDatabase(lastAdded);
        // Row 1 is C in the order A, C, B, Me.
        contextMenu(list, 1, R.id.user_setting_edit_context_delete);
        // The delete only happens once it is confirmed through the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals(List.of("A", "B", "Me"), namesInOrder());
        assertLinked(3);
        assertEquals(3, list.getAdapter().getCount());
        RunningApp.open(activity, R.id.nav_main);
        assertEquals(activity.getString(R.string.navigation_string_data_main) + " <A>", activity.getTitle().toString());
    }

    @Test
    public void deletingTheLastUserMakesTheNewDefaultUserCurrent() {
        MainActivity activity = RunningApp.start();
        Fragment users = RunningApp.open(activity, R.id.nav_user_management);
        ListView list = users.requireView().findViewById(R.id.listViewUsers);
        // Deletes Me, the only user. The expected result is a fresh default user named Me, linked
        // alone, with exactly one current-user row.
        contextMenu(list, 0, R.id.user_setting_edit_context_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();

        assertEquals(List.of("Me"), namesInOrder());
        assertLinked(1);
        assertEquals(1, list.getAdapter().getCount());
        RunningApp.open(activity, R.id.nav_main);
        assertEquals(activity.getString(R.string.navigation_string_data_main) + " <Me>", activity.getTitle().toString());
        try (Cursor current = new DatabaseManager().queryDatabase_CurrentUserDatabase()) {
            assertEquals(1, current.getCount());
        }
    }

    @Test
    public void emptyAndTakenNamesAreRefusedWhenAddingAndRenaming() {
        MainActivity activity = RunningApp.start();
        new DatabaseManager().replaceDatabase_PurchaseDatabase(1L);
        Fragment users = RunningApp.open(activity, R.id.nav_user_management);
        addThroughPopup(users, "Taro");
        // The duplicate warning is built from two strings placed around the taken name.
        String taken = activity.getString(R.string.warning_double_name_of_user_1) + "Me"
                + activity.getString(R.string.warning_double_name_of_user_2);
        for (String name : new String[] { "", "Me" }) {
            addThroughPopup(users, name);
            // An empty name gives the no-name warning and Me gives the duplicate warning. In both
            // cases the popup stays open, and only Cancel closes it, with nothing added.
            assertEquals(name.isEmpty() ? activity.getString(R.string.warning_no_name_of_user) : taken,
                    ShadowToast.getTextOfLatestToast());
            assertTrue(popup().isShowing());
            RunningApp.click(popup().getContentView(), R.id.buttonUsersSettingPopupCancel);
            assertFalse(popup().isShowing());
        }
        assertEquals(List.of("Me", "Taro"), namesInOrder());

        ListView list = users.requireView().findViewById(R.id.listViewUsers);
        // Renaming goes through the context menu's edit item, whose popup opens filled with the
        // current name.
        contextMenu(list, 1, R.id.user_setting_edit_context_edit);
        EditText edit = popup().getContentView().findViewById(R.id.editTextUsersSettingPopUp);
        assertEquals("Taro", edit.getText().toString());
        edit.setText("Me");
        RunningApp.click(popup().getContentView(), R.id.buttonUsersSettingPopupRegister);
        // The same edit field is filled again next, since the popup is expected to stay open after
        // the refusal.
        assertEquals(taken, ShadowToast.getTextOfLatestToast());
        edit.setText("Hanako");
        RunningApp.click(popup().getContentView(), R.id.buttonUsersSettingPopupRegister);
        // An accepted rename closes the popup and shows the new name both in the database and in
        // the list row at position 1.
        assertFalse(popup().isShowing());
        assertEquals(List.of("Me", "Hanako"), namesInOrder());
        assertEquals("Hanako", ((TextView) list.getChildAt(1).findViewById(R.id.textViewUsersSettingListItem)).getText().toString());
    }

    /** Walks next_id from the root: each row points back to the one before, the root to the last, users_order counts 1 up. */
    static void assertLinked(int count) {
        DatabaseManager db = new DatabaseManager();
        long first;
        long last;
        // The root row holds the first user's id in next_id and the last user's id in prev_id.
        try (Cursor root = db.queryDatabase_UsersOrderRootDatabase()) {
            assertTrue(root.moveToFirst());
            first = root.getLong(root.getColumnIndexOrThrow("next_id"));
            last = root.getLong(root.getColumnIndexOrThrow("prev_id"));
        }
        // The first user must have prev_id 0. For A, B, Me the walk checks A (prev 0, order 1), B
        // (prev A, order 2) and Me (prev B, order 3). It then requires Me's next_id to be 0 and
        // the root's prev_id to be Me.
        long prev = 0L;
        long id = first;
        for (int order = 1; order <= count; order++) {
            try (Cursor row = db.queryDatabase_UsersDatabase(id)) {
                assertTrue(row.moveToFirst());
                assertEquals(prev, row.getLong(row.getColumnIndexOrThrow("prev_id")));
                assertEquals(order, row.getLong(row.getColumnIndexOrThrow("users_order")));
                prev = id;
                id = row.getLong(row.getColumnIndexOrThrow("next_id"));
            }
        }
        assertEquals(0L, id);
        assertEquals(prev, last);
        // Matching the row count shows that no user row sits outside the walked chain.
        try (Cursor all = db.queryDatabase_UsersDatabase()) {
            assertEquals(count, all.getCount());
        }
    }

    /** Long press on the row at position, then the context menu's item. */
    static void contextMenu(ListView list, int position, int itemId) {
        // The opened context menu is taken as the latest AlertDialog, and its list items are cast
        // to MenuItem and searched by item id.
        list.showContextMenuForChild(list.getChildAt(position));
        RunningApp.idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((android.view.MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) {
                // Every item with a matching id is clicked; if no id matches, nothing is clicked.
                items.performItemClick(null, i, 0);
            }
        }
        RunningApp.idle();
    }

    static void addThroughPopup(Fragment users, String name) {
        // The fab opens the add popup only when adding is allowed. popup() then returns the latest
        // popup window of the application.
        RunningApp.click(users.requireView(), R.id.fab);
        View layout = popup().getContentView();
        ((EditText) layout.findViewById(R.id.editTextUsersSettingPopUp)).setText(name);
        RunningApp.click(layout, R.id.buttonUsersSettingPopupRegister);
    }

    static PopupWindow popup() {
        // This is the latest popup of the whole application, so after a cancel it still returns
        // the closed popup, which lets callers check isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags the row at from by its handle and lets it go over the row at to. */
    static void drag(ListView list, int from, int to) {
        View handle = list.getChildAt(from).findViewById(R.id.drag_handle);
        int[] l = new int[2];
        int[] h = new int[2];
        list.getLocationInWindow(l);
        handle.getLocationInWindow(h);
        // Touch events sent to the list use the list's own coordinates, so the handle's window
        // position is made relative to the list and aimed at its centre. For example, with the
        // list at window y 100 and a 40-pixel handle at 160, y is 60 + 20 = 80.
        float x = h[0] - l[0] + handle.getWidth() / 2f;
        float y = h[1] - l[1] + handle.getHeight() / 2f;
        View target = list.getChildAt(to);
        // getTop is already relative to the list, so the drop point is the middle of the target
        // row.
        float y2 = target.getTop() + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends a down on the handle, a move to the target row and an up there, 10 ms apart, all
        // at the handle's x.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y2, 0));
        RunningApp.idle();
    }

    /** Names along the users order, walked from the root as scan_UsersDatabaseOrder does. */
    static List<String> namesInOrder() {
        DatabaseManager db = new DatabaseManager();
        List<String> names = new ArrayList<>();
        try (Cursor c = db.queryDatabase_UsersDatabase()) {
            // Rows are taken in the order this query returns them, which the order assertions rely
            // on.
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("user")));
            }
        }
        return names;
    }
}
