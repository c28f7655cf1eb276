/*
 * Shows the stored users as a list that can be added to, renamed, deleted and drag-reordered.
 * onCreateView fills a shared list from the users table, wraps it in ListAdapter and hooks up a
 * DragSortListView. The list's drop listener relinks the stored order through
 * DatabaseQueueManager. Adding and renaming go through popup windows that reject empty and
 * duplicate names before calling the companion's addUser or replaceUserName. Deleting goes through
 * DeleteConfirmationFragment, which also makes sure some user stays current. The adapter, activity
 * and list live in the companion object, so onCreateView must run before those helpers, and the
 * long-pressed row's position travels between handlers through DataCenter.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obvenia.uchida001tmhr.databasequeuemanager.DatabaseQueueManager
import com.obvenia.uchida001tmhr.dragsortlistview.DragSortController
import com.obvenia.uchida001tmhr.dragsortlistview.DragSortListView

class UserManagementFragment : Fragment() {

    /**
     * Companion state is shared by every instance of the fragment and by
     * DeleteConfirmationFragment, which reads adapter and thisActivity from here. Both are
     * assigned only in onCreateView, so the helpers below expect a view to have been created
     * first.
     */
    companion object {

        var adapter: ListAdapter? = null
        private var mPopupWindow: PopupWindow? = null
        private var rootView: View? = null
        var thisActivity: Activity? = null
        /**
         * Backing list for ListAdapter. ArrayAdapter keeps this same list object, so
         * adapter.remove and adapter.insert change it, and items added here directly appear once
         * notifyDataSetChanged runs. Its order follows the rows of queryDatabase_UsersDatabase()
         * at load time.
         */
        private val userList = ArrayList<UserList>()

        /**
         * Inserts the users row, then a settings row keyed by the value that insert returned,
         * filled with default units, color, display mask and the DataCenter standard pressures. It
         * then looks the user up again by name to get its _id, links that id into the order queue
         * and appends it to userList. With adapterFlag false the adapter is not touched, so only
         * then may adapter be null. Returns the value from the users insert, not the looked-up id.
         */
        fun addUser(user: String?, adapterFlag: Boolean): Long {
            val databaseManager = DatabaseManager(thisActivity)
            // DBへ書き込み
            val insertNewUserDatabase: Long
            // Each database call is wrapped in synchronized on the database object DatabaseManager
            // returns, so code that locks the same object cannot interleave with it.
            synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                insertNewUserDatabase = databaseManager.insertDatabase_UsersDatabase(user, 0L, 0L, 0L)
            }
            synchronized(DatabaseManager.getSQLiteDatabase_SettingDatabase()) {
                databaseManager.insertDatabase_SettingDatabase(insertNewUserDatabase, 0F, 0F, 0F, 0F, 0F, "", "", DataCenter.STANDARD_PRESSURE_HIGH, DataCenter.STANDARD_PRESSURE_LOW, 0F, 0F, SettingFragment.MEASURE_BOTH, SettingFragment.TEMPERATURE_UNIT_C, SettingFragment.COLOR_WHITE, false, SettingFragment.DISPLAY_MASK_DEFAULT)
            }
            // insert to queue of user order database
            var userId = 0L
            // Callers reject duplicate names before calling, so the first row matching the name is
            // the new one; if none matches, userId stays 0.
            val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                databaseManager.queryDatabase_UsersDatabase(user)
            }
            if (queryUserDatabase.moveToFirst()) {

                userId = queryUserDatabase.getLong(queryUserDatabase.getColumnIndexOrThrow("_id"))
            }
            queryUserDatabase.close()
            // Arguments are the root table with its _id, prev_id and next_id columns, null, root
            // id 0L, then the users table with its own three columns. The delete dialog and onDrop
            // build the same twelve arguments, so all three places must stay in step.
            val userOrderDatabaseQueueManager = DatabaseQueueManager(DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase(),
                    "users_order_root_database",
                    "_id",
                    "prev_id",
                    "next_id",
                    null,
                    0L,
                    DatabaseManager.getSQLiteDatabase_UsersDatabase(),
                    "users_database",
                    "_id",
                    "prev_id",
                    "next_id")
            userOrderDatabaseQueueManager.queueInit(userId)
            val queryUsersOrderRootDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase()) {
                databaseManager.queryDatabase_UsersOrderRootDatabase()
            }
            // For every root row, the new id is inserted with that row's prev_id as the second
            // argument; with a single root row this runs once.
            if (queryUsersOrderRootDatabase.moveToFirst()) {
                do {
                    val lastUser = queryUsersOrderRootDatabase.getLong(
                            queryUsersOrderRootDatabase.getColumnIndexOrThrow("prev_id"))
                    userOrderDatabaseQueueManager.insert(userId, lastUser)
                } while (queryUsersOrderRootDatabase.moveToNext())
            }
            queryUsersOrderRootDatabase.close()
            // The order is rescanned after each queue change here, in the delete dialog and in
            // onDrop.
            databaseManager.scan_UsersDatabaseOrder()
            val mList = UserList()
            mList.user = user
            mList.userId = userId
            userList.add(mList)
            if (adapterFlag) {
                // Needed because userList was changed directly rather than through the adapter.
                adapter!!.notifyDataSetChanged()
            }
            return insertNewUserDatabase
        }

        /**
         * The database call receives the list position itself, not a user id. The list item is
         * then renamed in place and the adapter refreshed. Empty and duplicate names are checked
         * by the caller.
         */
        fun replaceUserName(position: Int, user: String) {

            val databaseManager = DatabaseManager(thisActivity)

            synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                databaseManager.replaceDatabase_UsersDatabase(position,user)
            }

            val mList: UserList = userList[position]
            mList.user = user
            userList.set(position,mList)
            adapter!!.notifyDataSetChanged()
        }

        /**
         * True when a launchable package with the hard-coded name is installed; the add button
         * then skips the purchase and single-user check entirely.
         */
        fun existNoPurchase(context: Context): Boolean {
            val launcherIntent = context.packageManager.getLaunchIntentForPackage("com.obvenia.uchida001tmhr.nosubscription")
            return launcherIntent != null
        }
    }

    private var mController: DragSortController? = null
    private var mDslv: DragSortListView? = null

    /**
     * Dragging starts on touch-down on a row's drag_handle view. Sorting is on, removal is
     * disabled with FLING_REMOVE set as its mode, and the dragged row floats on light gray.
     */
    private fun buildController(dslv: DragSortListView): DragSortController {

        val controller = DragSortController(dslv)
        controller.dragHandleId = R.id.drag_handle
        controller.setRemoveEnabled(false)
        controller.sortEnabled = true
        controller.dragInitMode = DragSortController.ON_DOWN
        controller.removeMode = DragSortController.FLING_REMOVE
        controller.backgroundColor = Color.LTGRAY

        return controller
    }

    private fun getDrawableResource(id: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, id, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_user_management, container, false)
        // rootView is the context and anchor for every popup, including those opened from the
        // context menu.
        rootView = view
        val navigationTitle = this.getString(R.string.navigation_string_user_management)


        val currentActivity = requireActivity()
        currentActivity.setTitle(navigationTitle)
        // thisActivity is the context for every DatabaseManager created later, including those in
        // the static helpers and in the delete dialog.
        thisActivity = activity

        val databaseManager = DatabaseManager(thisActivity)

        val fab = view.findViewById<FloatingActionButton>(R.id.fab)
        // Unless the package check passes, the purchase table decides. If its first row's
        // purchased equals DB_PURCHASED_NO and at least one user exists, a toast is shown and no
        // popup opens; for example, unpaid with one user is blocked, while unpaid with no users
        // gets the popup. With no purchase row, or any other purchased value, adding proceeds.
        fab.setOnClickListener {
            if (!existNoPurchase(rootView!!.context)) {

                // CHECK PURCHASE AND EXIST OTHER USERS
                val queryPurchaseDatabase = synchronized(DatabaseManager.getSQLiteDatabase_PurchaseDatabase()) {
                    databaseManager.queryDatabase_PurchaseDatabase()
                }
                if (queryPurchaseDatabase.moveToFirst()) {
                    val purchased = queryPurchaseDatabase.getLong(queryPurchaseDatabase.getColumnIndexOrThrow("purchased"))
                    if (purchased == databaseManager.DB_PURCHASED_NO) {
                        val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                            databaseManager.queryDatabase_UsersDatabase()
                        }
                        if (queryUserDatabase.count >= 1) {
                            Toast.makeText(activity, resources.getString(R.string.not_multi_users), Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                        queryUserDatabase.close()
                    }
                }
                queryPurchaseDatabase.close()
            }

            // A new PopupWindow replaces mPopupWindow on each click. The handlers read
            // mPopupWindow at click time, so they act on the latest popup.
            mPopupWindow = PopupWindow(rootView!!.context)
            val layout = layoutInflater.inflate(R.layout.users_setting_user_edit_popup, null)
            val buttonEntry = layout.findViewById<Button>(R.id.buttonUsersSettingPopupRegister)

            buttonEntry.setOnClickListener {
                // The isShowing check ignores clicks that arrive after the popup was dismissed.
                if (mPopupWindow!!.isShowing) {
                    var user: String
                    val userNameText = layout.findViewById<View>(R.id.editTextUsersSettingPopUp) as EditText
                    user = userNameText.text.toString()
                    if (user == "") {
                        Toast.makeText(rootView!!.context, resources.getString(R.string.warning_no_name_of_user), Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    // The typed name is compared to every stored name with exact, case-sensitive
                    // equality, so "Bob" and "bob" can both exist.
                    val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                        databaseManager.queryDatabase_UsersDatabase()
                    }
                    if (queryUserDatabase.moveToFirst()) {
                        do {
                            val selectedUser = queryUserDatabase.getString(queryUserDatabase.getColumnIndexOrThrow("user"))

                            if (user == selectedUser) {
                                var errorMessage = resources.getString(R.string.warning_double_name_of_user_1)
                                errorMessage += user
                                errorMessage += resources.getString(R.string.warning_double_name_of_user_2)
                                Toast.makeText(rootView!!.context, errorMessage, Toast.LENGTH_LONG).show()
                                queryUserDatabase.close()
                                return@setOnClickListener
                            }
                        } while (queryUserDatabase.moveToNext())
                    }
                    queryUserDatabase.close()


                    // adapterFlag is true here because adapter is assigned later in onCreateView,
                    // before any click can happen.
                    addUser(user, true)


                    if (mPopupWindow!!.isShowing) {
                        mPopupWindow!!.dismiss()
                    }
                }
            }

            val buttonCancel = layout.findViewById<Button>(R.id.buttonUsersSettingPopupCancel)

            buttonCancel.setOnClickListener {
                if (mPopupWindow!!.isShowing) {
                    mPopupWindow!!.dismiss()
                }
            }

            mPopupWindow!!.contentView = layout

            mPopupWindow!!.setBackgroundDrawable(getDrawableResource(R.drawable.popup_background))
            mPopupWindow!!.isOutsideTouchable = true
            mPopupWindow!!.isFocusable = true

            // 300 dp is converted to pixels using screen density; at density 2.0 the popup is 600
            // px wide. The y offset 250 is passed as raw pixels.
            val popupWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 300F, resources.displayMetrics).toInt()
            mPopupWindow!!.width = popupWidth
            mPopupWindow!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            mPopupWindow!!.showAtLocation(rootView!!, Gravity.TOP, 0, 250)
        }



        //load user database
        userList.clear()
        var user: String
        var userId: Long
        // userList is cleared first so that repeated onCreateView calls do not duplicate rows.
        // Rows are appended in the order queryDatabase_UsersDatabase() returns them. The edit
        // prefill and the delete dialog find a user by walking that same query to the list index,
        // so the query must keep returning rows in one order.
        val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
            databaseManager.queryDatabase_UsersDatabase()
        }
        if (queryUserDatabase.moveToFirst()) {
            do {
                user = queryUserDatabase.getString(queryUserDatabase.getColumnIndexOrThrow("user"))
                userId = queryUserDatabase.getLong(queryUserDatabase.getColumnIndexOrThrow("_id"))
                val mList = UserList()
                mList.user = user
                mList.userId = userId
                userList.add(mList)
            } while (queryUserDatabase.moveToNext())
        }
        queryUserDatabase.close()

        // The adapter holds userList itself, so adapter changes and list changes are the same
        // data.
        adapter = ListAdapter(rootView!!.context, userList)
        mDslv = view.findViewById(R.id.listViewUsers)
        mDslv!!.adapter = adapter
        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(mDslv!!)

        mController = buildController(mDslv!!)

        // The controller acts as both float-view manager and touch listener, and onDrop updates
        // the stored order after a move.
        mDslv!!.setFloatViewManager(mController)
        mDslv!!.setOnTouchListener(mController)
        mDslv!!.setDragEnabled(true)
        mDslv!!.setDropListener(onDrop)


        return view
    }


    /**
     * Saves the pressed row's adapter position in DataCenter. onContextItemSelected and
     * DeleteConfirmationFragment read it back through a new DataCenter().
     */
    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, view, menuInfo)
        if (view.id == R.id.listViewUsers) {
            menu.setHeaderTitle(resources.getString(R.string.users_setting_edit_context_title))
            val info = menuInfo as AdapterView.AdapterContextMenuInfo
            DataCenter().currentPosition_UsersSetting = info.position
            val inflater = MenuInflater(view.context)
            inflater.inflate(R.menu.menu_context_user_edit, menu)
        }
    }

    /**
     * Edit opens the same popup as adding, prefilled with the current name. Register rejects an
     * empty name or any name already stored, found by a by-name query; keeping the name unchanged
     * also matches its own row. Otherwise it calls replaceUserName. Delete hands over to the
     * confirmation dialog, and every branch returns true.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = DataCenter().currentPosition_UsersSetting

        when (item.itemId) {
            R.id.user_setting_edit_context_edit -> {
                mPopupWindow = PopupWindow(rootView!!.context)
                val layout = layoutInflater.inflate(R.layout.users_setting_user_edit_popup, null)

                val buttonRegister = layout.findViewById<Button>(R.id.buttonUsersSettingPopupRegister)

                buttonRegister.setOnClickListener {
                    if (mPopupWindow!!.isShowing) {
                        var user: String
                        val userNameText = layout.findViewById<EditText>(R.id.editTextUsersSettingPopUp)
                        user = userNameText.text.toString()
                        if (user == "") {

                            Toast.makeText(layout.context, resources.getString(R.string.warning_no_name_of_user), Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        } else {
                            // DB接続
                            val databaseManager = DatabaseManager(thisActivity)
                            val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                                databaseManager.queryDatabase_UsersDatabase(user)
                            }
                            if (queryUserDatabase.moveToFirst()) {

                                var errorMessage = resources.getString(R.string.warning_double_name_of_user_1)
                                errorMessage += user
                                errorMessage += resources.getString(R.string.warning_double_name_of_user_2)
                                Toast.makeText(layout.context, errorMessage, Toast.LENGTH_LONG).show()
                                queryUserDatabase.close()
                                return@setOnClickListener
                            }
                            queryUserDatabase.close()


                            replaceUserName(position,user)


                            if (mPopupWindow!!.isShowing) {
                                mPopupWindow!!.dismiss()
                            }
                        }
                    }
                }

                val buttonCancel = layout.findViewById<Button>(R.id.buttonUsersSettingPopupCancel)

                buttonCancel.setOnClickListener {
                    if (mPopupWindow!!.isShowing) {
                        mPopupWindow!!.dismiss()
                    }
                }


                mPopupWindow!!.contentView = layout
                mPopupWindow!!.setBackgroundDrawable(getDrawableResource(R.drawable.popup_background))

                mPopupWindow!!.isOutsideTouchable = true
                mPopupWindow!!.isFocusable = true

                val popupWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 300F, resources.displayMetrics).toInt()
                mPopupWindow!!.width = popupWidth
                mPopupWindow!!.height = WindowManager.LayoutParams.WRAP_CONTENT

                //show text of old user in edit area of popup window

                var user: String


                val databaseManager = DatabaseManager(thisActivity)
                val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                    databaseManager.queryDatabase_UsersDatabase()
                }
                // Rows are counted from 0, and the text box is filled from the row whose index
                // equals position; if position is past the last row, the box stays empty.
                if (queryUserDatabase.moveToFirst()) {
                    var i = 0
                    do {
                        if (i == position) {
                            val userNameText = layout.findViewById<EditText>(R.id.editTextUsersSettingPopUp)
                            user = queryUserDatabase.getString(queryUserDatabase.getColumnIndexOrThrow("user"))
                            userNameText.setText(user)
                        }
                        i++
                    } while (queryUserDatabase.moveToNext())
                }
                queryUserDatabase.close()
                mPopupWindow!!.showAtLocation(rootView!!, Gravity.TOP, 0, 250)

            }
            // The dialog reads the position from DataCenter when the delete is confirmed.
            R.id.user_setting_edit_context_delete ->
                DeleteConfirmationFragment().show(parentFragmentManager, "")
            else ->
                return true
        }
        return true
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * The positive button does all the work for the user at the saved position; the negative
     * button only closes the dialog.
     */
    class DeleteConfirmationFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(resources.getString(R.string.users_setting_title_delete))
                    .setPositiveButton(resources.getString(R.string.users_setting_message_delete)
                    ) { _, _ ->

                        val position: Int = DataCenter().currentPosition_UsersSetting
                        // delete specific user
                        val databaseManager = DatabaseManager(thisActivity)

                        //get user id
                        var deletingUser: Long =0
                        // Finds the _id at index position by walking the same query that filled
                        // the list; if no row matches, deletingUser stays 0.
                        val queryUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                            databaseManager.queryDatabase_UsersDatabase()
                        }
                        if (queryUserDatabase.moveToFirst()) {
                            var i = 0
                            do {
                                if (i == position) {
                                    deletingUser = queryUserDatabase.getLong(queryUserDatabase.getColumnIndexOrThrow("_id"))
                                }
                                i++
                            } while (queryUserDatabase.moveToNext())
                        }
                        queryUserDatabase.close()

                        //delete user from users order queue database
                        val userOrderDatabaseQueueManager = DatabaseQueueManager(DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase(),
                                "users_order_root_database",
                                "_id",
                                "prev_id",
                                "next_id",
                                null,
                                0L,
                                DatabaseManager.getSQLiteDatabase_UsersDatabase(),
                                "users_database",
                                "_id",
                                "prev_id",
                                "next_id")

                        // Each row found for that id is unlinked from the order queue, before the
                        // order is rescanned and the user's data is deleted.
                        val queryDeletingUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                            databaseManager.queryDatabase_UsersDatabase(deletingUser)
                        }
                        if (queryDeletingUserDatabase.moveToFirst()) {
                            do {
                                val formerValue = queryDeletingUserDatabase.getLong(queryDeletingUserDatabase.getColumnIndexOrThrow("_id"))
                                userOrderDatabaseQueueManager.remove(formerValue)
                            } while (queryDeletingUserDatabase.moveToNext())
                        }
                        queryDeletingUserDatabase.close()
                        databaseManager.scan_UsersDatabaseOrder()

                        // delete all data of the user
                        databaseManager.deleteAllDatabase_ForUser(deletingUser)

                        // refresh List
                        adapter!!.remove(adapter!!.getItem(position))
                        // The adapter removes the object found at position, which also drops it
                        // from userList.
                        adapter!!.notifyDataSetChanged()

                        //check is there exist user
                        var userId: Long




                        // Keeps at least one user and a current user. When no rows remain, a
                        // default-named user is added and made current, so deleting the only user
                        // leaves one new default user. Otherwise, if the current-user row points
                        // at the deleted id, the first remaining row becomes current; the cursor
                        // already sits on that row after moveToFirst.
                        val queryRemainingUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                            databaseManager.queryDatabase_UsersDatabase()
                        }
                        if(!queryRemainingUserDatabase.moveToFirst()){
                            val mdefaultCurrentUserName = getString(R.string.defaultCurrentUserName)
                            userId = addUser(mdefaultCurrentUserName, true)
                            synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                                databaseManager.replaceDatabase_CurrentUserDatabase(userId)
                            }
                        } else {
                            // the deleted current user gives way to the first remaining user
                            val queryCurrentUserDatabase = synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                                databaseManager.queryDatabase_CurrentUserDatabase()
                            }
                            // The && short-circuits, so an empty current-user table is left
                            // unchanged.
                            if (queryCurrentUserDatabase.moveToFirst() && queryCurrentUserDatabase.getLong(queryCurrentUserDatabase.getColumnIndexOrThrow("user")) == deletingUser) {
                                userId = queryRemainingUserDatabase.getLong(queryRemainingUserDatabase.getColumnIndexOrThrow("_id"))
                                synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                                    databaseManager.replaceDatabase_CurrentUserDatabase(userId)
                                }
                            }
                            queryCurrentUserDatabase.close()
                        }
                        queryRemainingUserDatabase.close()


                    }
                    .setNegativeButton(resources.getString(R.string.users_setting_message_cancel)
                    ) { _, _ ->

                    }
            return builder.create()
        }
    }

    /*
 * Custom adapter for list
 */
    class ListAdapter(context: Context, objects: List<UserList>) : ArrayAdapter<UserList>(context, 0, objects) {

        /**
         * Holds only the last bound TextView; each getView call overwrites it.
         */
        private var mUser: TextView? = null

        private val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * Reuses convertView when one is given and inflates the row layout only when it is null. A
         * row whose item is null keeps whatever text the recycled view had.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView1 = convertView

            if (convertView1 == null) {
                convertView1 = mInflater.inflate(R.layout.users_setting_list_item, null)
            }
            val item = getItem(position)

            if (item != null) {
                mUser = convertView1!!.findViewById(R.id.textViewUsersSettingListItem)
                mUser!!.text = item.user
            }

            return convertView1!!
        }
    }

    /**
     * Updates the stored order to match a drop, and from == to changes nothing. Moving down (from
     * < to): the item at to before the move ends up just before the moved item, so its id is the
     * second insert argument; for [A,B,C,D], B from 1 to 3 goes after D, giving [A,C,D,B]. Moving
     * up: the item at to-1 precedes it, or 0L when to is 0, the same value as the queue
     * constructor's seventh argument; D from 3 to 1 goes after A, giving [A,D,B,C].
     */
    private val onDrop = DragSortListView.DropListener { from, to ->
        if (from != to) {
            val databaseManager = DatabaseManager(thisActivity)
            var formerValuePrev: Long
            var formerValueNext: Long
            var formerValueItem: Long

            val userOrderDatabaseQueueManager = DatabaseQueueManager(DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase(),
                    "users_order_root_database",
                    "_id",
                    "prev_id",
                    "next_id",
                    null,
                    0L,
                    DatabaseManager.getSQLiteDatabase_UsersDatabase(),
                    "users_database",
                    "_id",
                    "prev_id",
                    "next_id")
            // item is taken before any removal, so the same object is reinserted at to.
            val item = adapter!!.getItem(from)!!

            if (from < to) {
                formerValueItem = adapter!!.getItem(from)!!.userId
                formerValuePrev = adapter!!.getItem(to)!!.userId

                userOrderDatabaseQueueManager.remove(formerValueItem)
                userOrderDatabaseQueueManager.insert(formerValueItem, formerValuePrev)
                adapter!!.remove(item)
                adapter!!.insert(item, to)

            } else {
                formerValueItem = adapter!!.getItem(from)!!.userId
                formerValueNext = if (to == 0) {
                    0L
                } else {
                    adapter!!.getItem(to - 1)!!.userId
                }
                userOrderDatabaseQueueManager.remove(formerValueItem)
                userOrderDatabaseQueueManager.insert(formerValueItem, formerValueNext)
                adapter!!.remove(item)
                adapter!!.insert(item, to)

            }

            databaseManager.scan_UsersDatabaseOrder()
        }
    }

    /**
     * Row model holding the display name and the database _id; userId 0 means no id was found.
     */
    class UserList {
        var user: String? = null
        var userId: Long = 0
    }
}
