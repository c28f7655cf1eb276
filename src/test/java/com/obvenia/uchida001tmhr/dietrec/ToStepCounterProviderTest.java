/*
 * Robolectric test that uses the app's content provider through the ContentResolver, as the
 * step-counter app would. Each URI is BASE plus a table or command name, with the arguments joined
 * after it by '?'. The test reads the users table to get the default user's id and stores a
 * morning row with DatabaseManager. It then writes steps and calories for an existing day and a
 * new day, and checks the results both through the provider and directly in the database.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The step-counter app's use of the provider that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class ToStepCounterProviderTest {
    /**
     * The authority part must be the one the provider is registered under, or the resolver finds
     * no provider for these URIs.
     */
    private static final String BASE = "content://com.obvenia.uchida001tmhr.dietrec.ToStepCounterProvider/";

    @Test
    public void stepCounterReadsUsersAndWeightAndWritesTrainingAndCalories() {
        MainActivity activity = RunningApp.start();
        ContentResolver resolver = activity.getContentResolver();
        long user;
        try (Cursor users = resolver.query(Uri.parse(BASE + "usersDatabase"), null, null, null, null)) {
            assertTrue(users.moveToFirst());
            assertEquals(activity.getString(R.string.defaultCurrentUserName), users.getString(users.getColumnIndexOrThrow("user")));
            user = users.getLong(users.getColumnIndexOrThrow("_id"));
        }
        DatabaseManager databaseManager = new DatabaseManager();
        // Stores a row for the first day, so the first update below meets an existing day rather
        // than creating one.
        databaseManager.insertDatabaseFromStepCounterMorning(user, "2026/12/1", 0f, 0f);
        try (Cursor current = resolver.query(Uri.parse(BASE + "currentUserDatabase"), null, null, null, null)) {
            assertTrue(current.moveToFirst());
            assertEquals(user, current.getLong(current.getColumnIndexOrThrow("user")));
        }

        // an existing day is updated, a new day is inserted, morning and night apart
        assertEquals(1, resolver.update(Uri.parse(BASE + "databaseSetStepsAndCalories?" + user + "?2026/12/1?300?150?1"), null, null, null));
        assertTrue(resolver.update(Uri.parse(BASE + "databaseSetStepsAndCalories?" + user + "?2026/12/2?400?250?2"), null, null, null) > 0);

        try (Cursor day = resolver.query(Uri.parse(BASE + "databaseGetWeight?" + user + "?2026/12/1"), null, null, null, null)) {
            assertTrue(day.moveToFirst());
            assertEquals(1, day.getInt(day.getColumnIndexOrThrow("morning_flag")));
            assertEquals(300f, day.getFloat(day.getColumnIndexOrThrow("actual_training")), 0f);
            assertEquals(150f, day.getFloat(day.getColumnIndexOrThrow("actual_calories")), 0f);
        }
        try (Cursor day = databaseManager.queryDatabase(user, "2026/12/2")) {
            assertTrue(day.moveToFirst());
            // Read straight from the database: the new day has only its night flag set.
            assertEquals(0, day.getInt(day.getColumnIndexOrThrow("morning_flag")));
            assertEquals(1, day.getInt(day.getColumnIndexOrThrow("night_flag")));
            assertEquals(400f, day.getFloat(day.getColumnIndexOrThrow("actual_training_night")), 0f);
            assertEquals(250f, day.getFloat(day.getColumnIndexOrThrow("actual_calories_night")), 0f);
        }
    }
}
