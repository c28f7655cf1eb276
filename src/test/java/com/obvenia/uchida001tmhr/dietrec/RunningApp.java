package com.obvenia.uchida001tmhr.dietrec;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the app as a launcher starts it and drives it as its user does, for the tests. */
final class RunningApp {
    private RunningApp() {
    }

    /** MainActivity started with the launcher's Intent, resumed and idle. */
    static MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return start(launcher);
    }

    static MainActivity start(Intent intent) {
        intent.setClassName("com.obvenia.uchida001tmhr.dietrec", MainActivity.class.getName());
        forgetFileProviderFolders();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Picks a drawer item and returns the screen shown in content_main. */
    static Fragment open(MainActivity activity, int navigationItemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(navigationItemId, 0);
        idle();
        return shown(activity);
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Runs what the main thread has queued. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work that the app runs off the main thread, running the main thread meanwhile. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("the app did not finish its work");
        }
    }

    /**
     * FileProvider keeps the folders of its first use in a static cache, but each test has folders
     * of its own: each start forgets them.
     */
    private static void forgetFileProviderFolders() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
