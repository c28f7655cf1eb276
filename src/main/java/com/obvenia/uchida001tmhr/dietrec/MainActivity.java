/*
 * Hosts the navigation drawer and swaps one fragment at a time into the content_main container,
 * after making sure the app's databases hold their starting rows. onCreate opens the databases and
 * seeds the users-order, users, current-user and purchase tables when they are empty. It then runs
 * the settings transformation, starts an import when launched with ACTION_VIEW, and shows the
 * data-entry fragment. Each time the drawer opens, the header spinner is rebuilt from the users
 * table, and picking an entry rewrites the current-user row. Database calls here are wrapped in
 * synchronized blocks on the SQLiteDatabase objects returned by DatabaseManager's static getters.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        UserManagementFragment.OnFragmentInteractionListener,
        DataMainFragment.OnFragmentInteractionListener,
        GraphFragment.OnFragmentInteractionListener,
        GraphTemperatureFragment.OnFragmentInteractionListener,
        GraphPressureFragment.OnFragmentInteractionListener,
        GraphTrainingFragment.OnFragmentInteractionListener,
        ListFragment.OnFragmentInteractionListener,
        PrintReportFragment.OnFragmentInteractionListener,
        StatisticFragment.OnFragmentInteractionListener,
        SettingFragment.OnFragmentInteractionListener,
        ExportImportFragment.OnFragmentInteractionListener {
    /**
     * Pairs a user's display name with its _id row key; userList index i matches spinner position
     * i because both are filled in the same loop.
     */
    private static class UserList {
        String user = null;
        long userId = 0L;
    }
    // フラグメントのクラス名の配列
    private final String fragments[] = {
            "com.obvenia.uchida001tmhr.dietrec.UserManagementFragment",
            "com.obvenia.uchida001tmhr.dietrec.DataMainFragment",
            "com.obvenia.uchida001tmhr.dietrec.GraphFragment",
            "com.obvenia.uchida001tmhr.dietrec.GraphTemperatureFragment",
            "com.obvenia.uchida001tmhr.dietrec.GraphPressureFragment",
            "com.obvenia.uchida001tmhr.dietrec.GraphTrainingFragment",
            "com.obvenia.uchida001tmhr.dietrec.ListFragment",
            "com.obvenia.uchida001tmhr.dietrec.PrintReportFragment",
            "com.obvenia.uchida001tmhr.dietrec.StatisticFragment",
            "com.obvenia.uchida001tmhr.dietrec.SettingFragment",
            "com.obvenia.uchida001tmhr.dietrec.ExportImportFragment",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the layout below is inflated
        // with AppTheme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // データベース・マネージャーを生成してデータベースを開く。
        DatabaseManager databaseManager = new DatabaseManager(this);
        // Every query and insert in the rest of onCreate assumes the databases opened here.
        databaseManager.openDatabase_All(this);

        // インポート用の共通データを設定する。
        DataCenter dataCenter = new DataCenter();
        dataCenter.setImportContext(this);
        dataCenter.setImportView(findViewById(R.id.content_main));

        // ユーザ順序データベースが未作成の場合は新しいデータベースとして作成する。
        Cursor c_usersOrder;
        // Locking on the SQLiteDatabase instance serializes this query with any other code that
        // synchronizes on the same object.
        synchronized(DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase()) {
            c_usersOrder = databaseManager.queryDatabase_UsersOrderRootDatabase();
        }
        // moveToFirst returns false only when the cursor has no rows, which is treated as a table
        // not yet created; a single row of three zeros is then inserted.
        boolean b_result = c_usersOrder.moveToFirst();
        if (!b_result) {
            synchronized(DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase()) {
                databaseManager.insertDatabase_UsersOrderRootDatabase(0L, 0L, 0L);
            }
        }
        // Each cursor is closed as soon as its check is done, whichever branch ran.
        c_usersOrder.close();

        // ユーザテーブルデータベースが未作成の場合は、デフォルトユーザを追加する。
        Cursor c_users;
        synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
            c_users = databaseManager.queryDatabase_UsersDatabase();
        }
        b_result = c_users.moveToFirst();
        if (!b_result) {
           // Runs before the current-user step below, which reads the first users row to choose
           // its id, so a fresh install ends up with this default user as current.
           UserManagementFragment.Companion.addUser(getResources().getString(R.string.defaultCurrentUserName), false);
        }
        c_users.close();

        // カレントユーザデータベースが未作成の場合は新しいデータベースとして作成する。
        long ul_currentUser = 0L;
        Cursor c_currentUser;
        synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            c_currentUser = databaseManager.queryDatabase_CurrentUserDatabase();
        }
        b_result = c_currentUser.moveToFirst();
        // With no current-user row, the first row of the users table becomes current; if that
        // table is still empty, 0 is stored. For example, if users holds ids 4 and 7, the row
        // inserted is 4.
        if (!b_result) {
            synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                c_users = databaseManager.queryDatabase_UsersDatabase();
            }
            b_result = c_users.moveToFirst();
            if (b_result) {
                ul_currentUser = c_users.getLong(c_users.getColumnIndexOrThrow("_id"));
            }
            c_users.close();
            synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                databaseManager.insertDatabase_CurrentUserDatabase(ul_currentUser);
            }
        }
        c_currentUser.close();

        // アプリケーションの状態設定データベースが未作成の場合は新規作成する。
        Cursor c_purchase;
        synchronized(DatabaseManager.getSQLiteDatabase_PurchaseDatabase()) {
            c_purchase = databaseManager.queryDatabase_PurchaseDatabase();
        }
        b_result = c_purchase.moveToFirst();
        // Seeds the purchase table with a single row holding 0 when it has none.
        if (!b_result) {
            synchronized (DatabaseManager.getSQLiteDatabase_PurchaseDatabase()) {
                databaseManager.insertDatabase_PurchaseDatabase(0L);
            }
        }
        c_purchase.close();

        //  既存の設定を新しい設定テーブルデータベースへ変換する。
        SettingTransformation settingTransformation = new SettingTransformation();
        // Runs before any fragment is attached below, so the first fragment shown sees whatever
        // this step writes.
        settingTransformation.transformSetting(this);

        // ACTION_VIEWのインテントを受け取った場合はインポートを実行する。
        Intent iViewIntent = getIntent();
        // The same intent is read again further down for the userName and dateTime extras.
        String action = iViewIntent.getAction();
        // The URI is stored in DataCenter before the import object is created and executed.
        // It starts after the seeding and SettingTransformation above, so its worker thread does
        // not race them on the same tables.
        if (Intent.ACTION_VIEW.equals(action)) {
            dataCenter.setImportUri(iViewIntent.getData());
            ExportImportFragment.AsyncImportProgress impProgress = new ExportImportFragment.AsyncImportProgress(this);
            impProgress.execute();
        }

        // ヘッダーにユーザ名の選択用スピナーを設定する。
        final List<UserList>    userList = new ArrayList<UserList>();
        // userList and this adapter are final so both anonymous listeners below can capture them;
        // they are shared and refilled on every drawer opening.
        final ArrayAdapter<String> adapterOfSpinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        // ドロップダウンのレイアウトを設定
        adapterOfSpinner.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        final    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The spinner is rebuilt on each opening, not once, so changes made to the users table
        // since the last opening are picked up.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                int i_current = 0;
                long l_currentUID = 0L;

                // リストとアダプタをクリアする。
                userList.clear();
                adapterOfSpinner.clear();

                // 今のカレントユーザ情報取得して今のIDを取得する。
                Cursor c_currentUser;
                synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                    c_currentUser = databaseManager.queryDatabase_CurrentUserDatabase();
                }
                boolean b_result = c_currentUser.moveToFirst();
                if (b_result) {
                    // In the current-user table, the user column holds the users table _id; with
                    // no row, l_currentUID stays 0.
                    l_currentUID = c_currentUser.getLong(c_currentUser.getColumnIndexOrThrow("user"));
                }
                c_currentUser.close();
                // ユーザテーブルから情報を取得してスピナーに設定する。
                Cursor c_users;
                synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                    c_users = databaseManager.queryDatabase_UsersDatabase();
                }
                b_result = c_users.moveToFirst();
                if (b_result) {
                    int i_count = 0;
                    do {
                        long ul_userID = c_users.getLong(c_users.getColumnIndexOrThrow("_id"));
                        String s_user = c_users.getString(c_users.getColumnIndexOrThrow("user"));
                        // Records the spinner position of the current user. For example, with rows
                        // of ids 3, 5 and 8 and current id 5, i_current becomes 1; if no id
                        // matches, it stays 0 and the first user is shown.
                        if (ul_userID == l_currentUID) {
                            i_current = i_count;
                        }
                        adapterOfSpinner.add(s_user);
                        UserList    userEntry = new UserList();
                        userEntry.user = s_user;
                        userEntry.userId = ul_userID;
                        userList.add(userEntry);
                        i_count++;
                    } while(c_users.moveToNext());
                }
                c_users.close();
                // スピナーのアダプタを作ってヘッダーにあるスピナーに設定する。
                NavigationView navigationView = (NavigationView) drawer.findViewById(R.id.nav_view);
                // The spinner lives in the drawer's header view (index 0), not in the main layout.
                View navigationHeaderView = navigationView.getHeaderView(0);
                Spinner spinnerSelectUser = (Spinner) navigationHeaderView.findViewById(R.id.spinnerSelectUser);
                spinnerSelectUser.setAdapter(adapterOfSpinner);
                // アダプタを設定したあとでカレントユーザにセットする。(セットするインデックスを取るためスピナーのアイテム設定前ではできない。)
                spinnerSelectUser.setSelection(i_current);

                // スピナーにリスナーを設定する。
                // アイテムを選択するとカレントユーザを切り替える。
                spinnerSelectUser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // スピナー選択リスナ
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // i is the spinner position and is valid in userList because both were
                        // filled in the same loop. The user is looked up again by name rather than
                        // by the stored userId, and the _id of the first row that the name query
                        // returns becomes current.
                        UserList selectedUser = userList.get(i);
                        Cursor c_user;
                        synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                            c_user = databaseManager.queryDatabase_UsersDatabase(selectedUser.user);
                        }
                        // If the name query returns no row, the current user is left unchanged.
                        if (c_user.moveToFirst()) {
                            long    l_userId = c_user.getLong(c_user.getColumnIndexOrThrow("_id"));
                            synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                                databaseManager.replaceDatabase_CurrentUserDatabase(l_userId);
                            }
                        }
                        c_user.close();
                    }

                    // スピナー未選択時リスナ
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
        // ツールバーとドロワーを連動させるトグルを設定する。
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is a second drawer listener next to the spinner one; syncState matches the
        // toolbar icon to the drawer's current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // インテントに日時とユーザ名が入っているか判定し、入っていればデータ入力ウインドウに渡して表示する。
        if (iViewIntent.hasExtra("userName") && iViewIntent.hasExtra("dateTime")) {
            String userName = iViewIntent.getStringExtra("userName");
            String dateTime = iViewIntent.getStringExtra("dateTime");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // fragments[1] is the data-entry fragment, which receives userName and dateTime as
            // arguments under the same keys.
            androidx.fragment.app.Fragment  fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[1]);
            Bundle  args = new Bundle();
            args.putString("userName", userName);
            args.putString("dateTime", dateTime);
            fragment.setArguments(args);
            // replace removes whatever fragment is in content_main; this transaction is not added
            // to the back stack.
            fragmentTransaction.replace(R.id.content_main, fragment);
            fragmentTransaction.commit();
        } else {
            // デフォルトでデータ入力表示にする。
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            androidx.fragment.app.Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[1]);
            fragmentTransaction.replace(R.id.content_main, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, Back neither closes it nor leaves the activity; it only shows
        // a warning toast.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            Toast toast = Toast.makeText(this, R.string.navigation_warning_backpressed, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the click; any other id goes to the superclass.
        int id = item.getItemId();
        Resources resources = this.getResources();

        switch (id) {
            case R.id.action_evaluation:
                // A market: URI built from this app's package name opens its store listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i_install1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i_install1);
                return true;
            case R.id.action_opinion:
                // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps; the address
                // and subject come from string resources.
                Uri toUri = Uri.parse("mailto:" + resources.getString(R.string.my_address));
                Intent i_install2 = new Intent(Intent.ACTION_SENDTO, toUri);
                i_install2.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.opinion_subject));
                startActivity(i_install2);
                return true;
            case R.id.action_privacy_policy:
                // The privacy policy and manual pages are opened from URLs held in string
                // resources.
                uri = Uri.parse(resources.getString(R.string.privacy_policy_url));
                Intent i_install3 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i_install3);
                return true;
            case R.id.action_manual:
                uri = Uri.parse(resources.getString(R.string.manual_url));
                Intent i_install4 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i_install4);
                return true;
            case R.id.action_version:
                // Opens the Version activity defined below.
                Intent option_intent = new Intent(this, Version.class);
                startActivity(option_intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the whole back stack first, then replaces the content with the chosen screen. Only
     * the settings screen is added to the back stack, so Back from settings returns to the screen
     * it replaced.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Popping inclusively from the first entry's id removes every entry on the stack.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        switch (id) {
            case R.id.nav_user_management:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[0]));
                break;
            case R.id.nav_main:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[1]));
                break;
            case R.id.nav_graph:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[2]));
                break;
            case R.id.nav_graph_temperature:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[3]));
                break;
            case R.id.nav_graph_pressure:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[4]));
                break;
            case R.id.nav_graph_training:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[5]));
                break;
            case R.id.nav_list:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[6]));
                break;
            case R.id.nav_print_repott:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[7]));
                break;
            case R.id.nav_statistics:
                fragmentTransaction.replace(R.id.content_main,
						fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[8]));
				break;
            case R.id.nav_setting:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[9]));
                fragmentTransaction.addToBackStack(null);
                break;
            case R.id.export_import:
                fragmentTransaction.replace(R.id.content_main,
                        fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragments[10]), "ExportImport");
                break;
            case R.id.purchase:
                // The purchase and other-app entries start activities and add nothing to the
                // transaction, so the commit below has no change to the content.
                Intent purchase_intent = new Intent(this, BillingActivity.class);
                startActivity(purchase_intent);
                break;
            case R.id.other_app_medicine_management:
                // Each CommonFunc call passes "MainActivity" as its caller name.
                CommonFunc.invokeMedicineManager(this, "MainActivity", null, null);
                break;
            case R.id.other_app_meal_photo:
                CommonFunc.invokeMealPhoto(this, "MainActivity", null, null);
                break;
            case R.id.other_app_exercise_walking:
                CommonFunc.invokeExerciseWalking(this, "MainActivity");
                break;
            default:
                break;
        }
        // Committed on every path, including ids that added no operation.
        fragmentTransaction.commit();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the drawer.
        return true;
    }

    /**
     * Performs the same full back-stack clear as onNavigationItemSelected; it is public, so code
     * holding this activity can call it.
     */
    public void deleteBackStackFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While DataMainFragment.modified is set, Back shows the save dialog and returns false
            // without calling super, so the key press goes no further here.
            if (DataMainFragment.modified) {
                DataMainFragment.SaveDataDialogFragment saveMessage = new DataMainFragment.SaveDataDialogFragment();
                saveMessage.show(getSupportFragmentManager(), "");
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * No-op shared by every fragment listener interface this activity implements.
     */
    @Override
    public void onFragmentInteraction(Uri uri){

    }

    // エクスポート用のパーミッション要求
    public ActivityResultLauncher<String>   requestPermissionExport = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // Registered from a field initializer, so registration happens before the activity
                // starts, as the Activity Result API requires. On a grant the export dialog is
                // shown; on a denial nothing happens.
                if (isGranted) {
                    ExportImportFragment.ExportDialogFragment   exportMessage = new ExportImportFragment.ExportDialogFragment();
                    exportMessage.show(getSupportFragmentManager(), "");
                }
    });

    // レポート印刷用のパーミッション要求
    public ActivityResultLauncher<String>   requestPermissionReport = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // On a grant, the report dialog is built from the print-report calendar held by
                // DataCenter and the unit and period held by ReportData's companion; on a denial
                // nothing happens.
                if (isGranted) {
                    DataCenter dataCenter = new DataCenter();
                    ReportData.ExportDialogFragment exportMessage = new ReportData.ExportDialogFragment(this, dataCenter.getCalendarPrintReport(),
                            ReportData.Companion.getUnit(), ReportData.Companion.getPeriod());
                    exportMessage.show(getSupportFragmentManager(), "");
                }
    });
}
