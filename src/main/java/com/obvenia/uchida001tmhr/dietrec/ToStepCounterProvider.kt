/*
 * Serves another process's requests for diet-record data by handing each one to a single
 * DatabaseManager, whose databases onCreate opens before any query or update arrives. Queries on
 * the users and current-user URIs return a whole-table cursor, while weight lookups and
 * step/calorie writes carry their arguments in the URI string itself, split on '?'. An update
 * first looks up the row for the given id and date, then replaces it if one exists or inserts a
 * new one. Whether the morning or night variant is used depends on the select argument.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class ToStepCounterProvider : ContentProvider(){
    companion object Table{
        private const val authority = "com.obvenia.uchida001tmhr.dietrec.ToStepCounterProvider"
        /**
         * Callers must build request URIs from these base values, since query and update match
         * against them either exactly or by prefix.
         */
        val contentUriUsers = Uri.parse("content://$authority/usersDatabase")
        val contentUriCurrentUserDatabase = Uri.parse("content://$authority/currentUserDatabase")
        val contentUriDatabaseGetWeight = Uri.parse("content://$authority/databaseGetWeight")
        val contentUriDatabaseSetStepsAndCalories = Uri.parse("content://$authority/databaseSetStepsAndCalories")
    }
    val databaseManager = DatabaseManager()

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO(
            "Implement this to handle requests to insert a new row."
        )
    }

    override fun onCreate(): Boolean {
        // Every later query and update assumes these databases are already open.
        databaseManager.openDatabase_All(context)
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // This is exact equality, so an appended '?' argument would make this branch miss.
        if(uri == contentUriUsers){
            return databaseManager.queryDatabase_UsersDatabase()
        }
        if(uri == contentUriCurrentUserDatabase){
            return databaseManager.queryDatabase_CurrentUserDatabase()
        }
        // Arguments are appended to the URI, separated by '?': <base>?id?date
        if(uri.toString().startsWith(contentUriDatabaseGetWeight.toString())){
            val id = uri.toString().split("?")[1].toLong()
            val stringDate = uri.toString().split("?")[2]
            return databaseManager.queryDatabase (id, stringDate)
        }
        // Unrecognised URIs yield no cursor.
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // Arguments are appended to the URI, separated by '?':
        // <base>?id?date?caloriesIntake?caloriesExercise?select (1 = morning, 2 = night)
        if(uri.toString().startsWith(contentUriDatabaseSetStepsAndCalories.toString())){
            // The splitting works as in query, with five arguments in total, and each numeric
            // segment must parse or the call throws.
            val id = uri.toString().split("?")[1].toLong()
            val stringDate = uri.toString().split("?")[2]
            val caloriesIntake = uri.toString().split("?")[3].toFloat()
            val caloriesExercise = uri.toString().split("?")[4].toFloat()
            val select = uri.toString().split("?")[5].toInt()
            val cursor = databaseManager.queryDatabase(id, stringDate)
            var update : Long =0
            // use closes the lookup cursor whatever happens. moveToFirst is true only when a row
            // already exists for this id and date.
            if(cursor.use { it.moveToFirst() }){
                // Any select value other than 1 or 2 leaves update at 0 and writes nothing.
                when(select){
                    1 -> update = databaseManager.replaceDatabaseFromStepCounterMorning(
                        id, stringDate, caloriesIntake, caloriesExercise)
                    2 -> update = databaseManager.replaceDatabaseFromStepCounterNight(
                        id, stringDate, caloriesIntake, caloriesExercise)
                }

            }
            else{
                when(select){
                    1 -> update = databaseManager.insertDatabaseFromStepCounterMorning(
                        id, stringDate, caloriesIntake, caloriesExercise)
                    2 -> update = databaseManager.insertDatabaseFromStepCounterNight(
                        id, stringDate, caloriesIntake, caloriesExercise)
                }
            }
            // The Long from DatabaseManager is narrowed to the Int this API returns.
            return update.toInt()
        }
        // A URI without the steps-and-calories prefix changes nothing and reports 0.
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        TODO("Implement this to handle requests to delete one or more rows")
    }

    override fun getType(uri: Uri): String? {
        TODO(
            "Implement this to handle requests for the MIME type of the data" +
                    "at the given URI"
        )
    }
}
