package com.obvenia.uchida001tmhr.dietrec;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Every field and method is static and no state changes, so callers use the class without creating
 * an instance.
 */
public class CommonFunc {

    //連携するアプリのパッケージ名控
    private static final String packageNameMedicineManager = "com.obvenia.sampledev.medicineschedule2";
    private static final String packageNameMealPhoto = "com.obvenia.sampledev.mealrec";
    private static final String packageNameExerciseWalking = "com.obvenia.sampledev.stepcounter";

    //服薬管理アプリを起動する。
    public static void invokeMedicineManager(Context context, String activityName, String name, String date) {
        //服薬管理アプリが実在しているか確認
        if (existsMedicineManager(context)) {
            //実在する場合はそのアプリのアクティビティを指定する
            String className = packageNameMedicineManager + "." + activityName;
            //服薬管理アプリに渡すインテント
            Intent intent = new Intent();
            //現在のユーザやカレンダーの情報をインテントに持たせる
            intent.putExtra("name", name);
            // The extras use the literal keys "name" and "date", so a change here must match the
            // keys the target activity reads.
            intent.putExtra("date", date);
            //服薬管理アプリのアクティビティを指定
            intent.setClassName(packageNameMedicineManager, className);

            // Only SecurityException is caught, for example when the target activity is not
            // exported. Any other exception from startActivity reaches the caller.
            try {
                //服薬管理アプリのアクティビティを起動
                context.startActivity(intent);
            } catch (SecurityException e) {
                //服薬管理アプリのアクティビティを起動に失敗したならば、PlayStoreのダウンロードページに飛ばす
                Uri uri = Uri.parse("market://details?id=" + packageNameMedicineManager);
                // The fallback sends the user to the store listing for the package rather than
                // failing silently.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else {
            //実在しない場合はPlayStoreにダウンロードに行く
            Uri uri = Uri.parse("market://details?id=" + packageNameMedicineManager);
            // Reached when existsMedicineManager returned false, which includes a lookup that
            // threw NullPointerException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    //服薬管理アプリが実在するか確認する。
    private static boolean existsMedicineManager(Context context) {
        // Starts false, so both a lookup that throws NullPointerException and one that finds no
        // launch entry report the app as absent.
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. An installed app without a launcher activity therefore also
            // counts as missing.
            if( packageManager.getLaunchIntentForPackage( packageNameMedicineManager ) != null ) {
                result = true;
            }
        }catch ( NullPointerException e ) {
        }
        return result;
    }

    //食事写真管理アプリを起動する。
    public static void invokeMealPhoto(Context context, String activityName, String name, String date) {
        //食事写真管理アプリが実在しているか確認
        if (existsMealPhoto(context)) {
            //実在する場合はそのアプリのアクティビティを指定する
            String className = packageNameMealPhoto + "." + activityName;
            //食事写真管理アプリに渡すインテント
            Intent intent = new Intent();
            //現在のユーザやカレンダーの情報をインテントに持たせる
            intent.putExtra("name", name);
            // The full class name is built as the package name plus the activity name, so
            // "MainActivity" becomes "com.obvenia.sampledev.mealrec.MainActivity".
            intent.putExtra("date", date);
            //食事写真管理アプリのアクティビティを指定
            intent.setClassName(packageNameMealPhoto, className);

            // Same fallback rule as the medicine launcher: a SecurityException leads to the store
            // page for this package.
            try {
                //食事写真管理アプリのアクティビティを起動
                context.startActivity(intent);
            } catch (SecurityException e) {
                //食事写真管理アプリのアクティビティを起動に失敗したならば、PlayStoreのダウンロードページに飛ばす
                Uri uri = Uri.parse("market://details?id=" + packageNameMealPhoto);
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else {
            //実在しない場合はPlayStoreにダウンロードに行く
            Uri uri = Uri.parse("market://details?id=" + packageNameMealPhoto);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    //食事写真管理アプリが実在するか確認する。
    private static boolean existsMealPhoto(Context context) {
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            if( packageManager.getLaunchIntentForPackage( packageNameMealPhoto ) != null ) {
                result = true;
            }
        }catch ( NullPointerException e ) {
        }
        return result;
    }

    //ウォーキングアプリを起動する。
    public static void invokeExerciseWalking(Context context, String activityName) {
        //ウォーキングアプリが実在しているか確認
        if (existsExerciseWalking(context)) {
            //実在する場合はそのアプリのアクティビティを指定する
            String className = packageNameExerciseWalking + "." + activityName;
            //ウォーキングアプリに渡すインテント
            Intent intent = new Intent();
            //ウォーキングアプリのアクティビティを指定
            intent.setClassName(packageNameExerciseWalking, className);

            // Unlike the other two launchers, this intent carries no name or date extras; only the
            // component is set.
            try {
                //ウォーキングアプリのアクティビティを起動
                context.startActivity(intent);
            } catch (SecurityException e) {
                //ウォーキングアプリのアクティビティを起動に失敗したならば、PlayStoreのダウンロードページに飛ばす
                Uri uri = Uri.parse("market://details?id=" + packageNameExerciseWalking);
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else {
            //実在しない場合はPlayStoreにダウンロードに行く
            Uri uri = Uri.parse("market://details?id=" + packageNameExerciseWalking);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    //ウォーキングアプリが実在するか確認する。
    private static boolean existsExerciseWalking(Context context) {
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            if( packageManager.getLaunchIntentForPackage( packageNameExerciseWalking ) != null ) {
                result = true;
            }
        }catch ( NullPointerException e ) {
        }
        return result;
    }
}
