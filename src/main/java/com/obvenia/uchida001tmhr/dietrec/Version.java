/*
 * Shows the app's version name between two string resources and colours the status bar, toolbar
 * and background from the current user's background_color setting. onCreate reads the current
 * user's id, loads that user's setting row and maps the stored code to three colours, also
 * recording the choice in DataCenter.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Version extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Resources resources = this.getResources();
        String  str_version_1 = resources.getString(R.string.version_1);
        String  str_version_2 = resources.getString(R.string.version_2);
    // バージョンネームを取得する。
        PackageManager packageManager = this.getPackageManager();
        String version_name;
        try {
            // Looks up this app's own package with flags 0. If the lookup throws
            // NameNotFoundException, onCreate returns early, leaving the version text and all
            // colours as laid out.
            version_name = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
    // 上の文字列結合
        String  str_version = str_version_1 + version_name + str_version_2;
    // 下に表示
        ((TextView)findViewById(R.id.textViewVersion)).setText(str_version);
    // 背景色設定を取得
        View viewVersion = findViewById(R.id.version_layout);

        DataCenter dataCenter = new DataCenter();
        DatabaseManager databaseManager = new DatabaseManager(this);
        // 現在のユーザIDを取得
        Cursor  cursor_CurrentUser = databaseManager.queryDatabase_CurrentUserDatabase();
        boolean b_result = false;
        long    l_userId = 0L;
        b_result = cursor_CurrentUser.moveToFirst();
        if (b_result) {
            // With no current-user row, l_userId stays 0 and the setting query below runs for user
            // 0.
            l_userId = cursor_CurrentUser.getLong(cursor_CurrentUser.getColumnIndexOrThrow("user"));
        }
        cursor_CurrentUser.close();
        // 設定を取得
        Cursor  cursor_setting = databaseManager.queryDatabase_SettingDatabase(l_userId);
        b_result = cursor_setting.moveToFirst();
        // If no setting row exists, i_background stays 0; any value matching none of the listed
        // SettingFragment constants takes the default branch.
        int i_background = 0;
        if (b_result) {
            i_background = cursor_setting.getInt(cursor_setting.getColumnIndexOrThrow("background_color"));
        }
        cursor_setting.close();

        // Each branch adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setStatusBarColor, because the
        // window paints the status bar colour only while it draws system bar backgrounds.
        switch(i_background) {
            case SettingFragment.COLOR_SKY_BLUE:
                // Stores the matching BG_ constant in DataCenter alongside the visual change.
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#FF2196F3"));
                toolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                viewVersion.setBackgroundColor(Color.parseColor("#FFBBDEFB"));
                break;
            case SettingFragment.COLOR_GREEN:
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#FF4CAF50"));
                toolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                viewVersion.setBackgroundColor(Color.parseColor("#FFC8E6C9"));
                break;
            case SettingFragment.COLOR_YELLOW:
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#FFFFC107"));
                toolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                viewVersion.setBackgroundColor(Color.parseColor("#FFFFECB3"));
                break;
            case SettingFragment.COLOR_ORANGE:
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#ff5722"));
                toolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                viewVersion.setBackgroundColor(Color.parseColor("#ffccbc"));
                break;
            case SettingFragment.COLOR_PINK:
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#fce4ec"));
                toolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                viewVersion.setBackgroundColor(Color.parseColor("#fce4ec"));
                break;
            default:
                // The default branch is also used when the setting holds an unknown code.
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#FF303F9F"));
                toolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                viewVersion.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                break;
        }
    }

}
