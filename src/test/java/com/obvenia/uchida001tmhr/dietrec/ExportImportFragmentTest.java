package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Export of all data to HealthLogData.csv and its import through an ACTION_VIEW start. */
@RunWith(RobolectricTestRunner.class)
public class ExportImportFragmentTest {

    @Test
    public void exportedFileImportsBackTheSameDataAndAFileOfAnotherAppIsRefused() throws Exception {
        MainActivity activity = RunningApp.start();
        new DatabaseManager().replaceDatabase_PurchaseDatabase(1L);   // paid, so that a second user may be added

        // a second user, through the users screen
        View users = RunningApp.open(activity, R.id.nav_user_management).requireView();
        RunningApp.click(users, R.id.fab);
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.editTextUsersSettingPopUp)).setText("Jiro");
        RunningApp.click(popup, R.id.buttonUsersSettingPopupRegister);

        // a day's record of the first user, through the data entry screen
        View main = RunningApp.open(activity, R.id.nav_main).requireView();
        ((EditText) main.findViewById(R.id.editTextWeightValue)).setText("61.5");
        ((EditText) main.findViewById(R.id.editTextMemo)).setText("rice, \"miso\"\nsoup");
        RunningApp.click(main, R.id.buttonDataMainRegister);
        String stored = snapshot();
        assertTrue(stored, stored.contains("Jiro next none order 2") && stored.contains("61.5"));

        // export: the permission is asked for, then confirmed, then the file goes to the mail chooser
        View screen = RunningApp.open(activity, R.id.export_import).requireView();
        RunningApp.click(screen, R.id.buttonExport);
        shadowOf(activity).getNextStartedActivity();   // the system's permission screen
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RunningApp.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RunningApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(activity.getString(R.string.export_result_success), ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(activity.getExternalFilesDir(null), "HealthLogData.csv").isFile());
        RunningApp.click(screen, R.id.buttonImport);   // only tells how to import
        assertEquals(activity.getString(R.string.import_guidance), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // the rows and the second user go, the purchase is made, then the file is opened with the app
        // (one user left: the data screen's purchase check, which the billing stand-in answers unpaid, stays off)
        DatabaseManager dbm = new DatabaseManager();
        dbm.deleteDatabase();
        try (Cursor jiro = dbm.queryDatabase_UsersDatabase("Jiro")) {
            assertTrue(jiro.moveToFirst());
            dbm.deleteDatabase_UsersDatabase(jiro.getLong(0));
        }
        dbm.replaceDatabase_PurchaseDatabase(1L);
        MainActivity imported = startWith(file, activity.getString(R.string.import_result_success));
        assertEquals(stored, snapshot());
        assertTrue(RunningApp.shown(imported) instanceof DataMainFragment);

        // a file whose first line is not the app's is refused and nothing is deleted
        File other = new File(activity.getCacheDir(), "other.csv");
        Files.write(other.toPath(), "Other App\nData file version,13\n".getBytes(StandardCharsets.UTF_8));
        startWith(Uri.fromFile(other), activity.getString(R.string.import_fail_not_diet_rec_file));
        assertEquals(stored, snapshot());
    }

    @Test
    public void anUnsupportedVersionTwoUsersWhileUnpaidAndABrokenFileAreRefusedAndTheDataStays() throws Exception {
        MainActivity activity = RunningApp.start();
        String stored = snapshot();
        String head = activity.getString(R.string.appname_import_5) + "\n" + activity.getString(R.string.data_file_version_code);
        File file = new File(activity.getCacheDir(), "data.csv");

        Files.write(file.toPath(), (head + ",7\n\nData count,1\nID,User\n1,Taro\n").getBytes(StandardCharsets.UTF_8));
        startWith(Uri.fromFile(file), activity.getString(R.string.import_fail_not_supported_version));
        assertEquals(stored, snapshot());

        // the billing stand-in answers unpaid and the purchase row says unpaid
        Files.write(file.toPath(), (head + ",13\n\nData count,2\nID,User\n1,Taro\n2,Jiro\n").getBytes(StandardCharsets.UTF_8));
        startWith(Uri.fromFile(file), activity.getString(R.string.export_fail_not_purchased));
        assertEquals(stored, snapshot());

        // a file that breaks off in its settings rows, after its user was read
        Files.write(file.toPath(), (head + ",13\n\nData count,1\nID,User\n1,Taro\n\nData count,1\nID\n1,60\n").getBytes(StandardCharsets.UTF_8));
        startWith(Uri.fromFile(file), activity.getString(R.string.import_fail_not_diet_rec_file));
        assertEquals(stored, snapshot());
    }

    /** MainActivity started as a file manager starts it, run until the import's result shows. */
    private static MainActivity startWith(Uri uri, String result) {
        int toasts = ShadowToast.shownToastCount();
        MainActivity activity = RunningApp.start(new Intent(Intent.ACTION_VIEW, uri));
        RunningApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(result, ShadowToast.getTextOfLatestToast());
        return activity;
    }

    /** Users in their order, the current user, settings and rows, with users named instead of numbered. */
    private static String snapshot() {
        DatabaseManager dbm = new DatabaseManager();
        StringBuilder s = new StringBuilder();
        try (Cursor c = dbm.queryDatabase_UsersDatabase()) {
            while (c.moveToNext()) {
                s.append(c.getString(1)).append(" next ").append(name(c.getLong(3))).append(" order ").append(c.getLong(4)).append('\n');
            }
        }
        try (Cursor c = dbm.queryDatabase_CurrentUserDatabase()) {
            assertTrue(c.moveToFirst());
            s.append("current ").append(name(c.getLong(c.getColumnIndexOrThrow("user")))).append('\n');
        }
        for (Cursor c : new Cursor[]{dbm.queryDatabase_SettingDatabase(), dbm.queryDatabaseAll()}) {
            while (c.moveToNext()) {
                s.append(name(c.getLong(1)));
                for (int i = 2; i < c.getColumnCount(); i++) {
                    s.append(',').append(c.getString(i));
                }
                s.append('\n');
            }
            c.close();
        }
        return s.toString();
    }

    private static String name(long id) {
        try (Cursor c = new DatabaseManager().queryDatabase_UsersDatabase(id)) {
            return c.moveToFirst() ? c.getString(1) : "none";
        }
    }
}
