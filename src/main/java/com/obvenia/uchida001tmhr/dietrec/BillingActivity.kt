/*
 * Shows the Play Billing items that can still be bought and those already bought, lets the user
 * buy checked items, and colours the screen from the current user's saved setting. onCreate fills
 * skuList, starts a purchase service and calls displayList to ask for the purchase status of those
 * SKUs. When informPurchasedStatus is called with the result, it removes bought SKUs from the
 * details, rebuilds both list adapters, records a purchased yes/no flag in the database and caches
 * the remaining SkuDetails for the purchase button. Views, lists, adapters and context are shared
 * through the companion object, so the nested service and adapter classes reach them without an
 * activity reference. binding and mContext must be set in onCreate before any service callback or
 * adapter listener runs.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obvenia.uchida001tmhr.billinglibrary.PurchaseService
import com.obvenia.uchida001tmhr.dietrec.databinding.ActivityBillingBinding

/**
 * Screen for buying and listing items; it also handles the toolbar up button by finishing itself.
 */
class BillingActivity : AppCompatActivity() {
    /**
     * Static state shared by the nested service and adapter classes; it outlives a single activity
     * instance, and onCreate overwrites binding and mContext each time the screen is created.
     */
    companion object {
        private lateinit var binding: ActivityBillingBinding
        /**
         * SKU ids whose status is requested through getPurchaseStatus; onCreate clears and refills
         * it.
         */
        var skuList = ArrayList<String>()
        lateinit var listAdapterBuyable: ArrayAdapter<ItemBeanBuyable>
        lateinit var listAdapterBought: ArrayAdapter<ItemBeanBought>
        private var listBuyable = mutableListOf<ItemBeanBuyable>()
        private var listBought = mutableListOf<ItemBeanBought>()
        lateinit var mContext: Context

        /**
         * The single SKU id that onCreate puts in skuList and uses as the key of descriptionMap.
         */
        const val subs_1_month = "activate_multi_users_function"

        /**
         * Details of items not yet bought, in-app first and then subscriptions; the purchase
         * button matches checked rows against this list by SKU id.
         */
        private var skuDetailsListBuyable: List<SkuDetails> = emptyList()
        /**
         * Maps a subscription period string from SkuDetails to the suffix shown after the price; a
         * period not listed here makes getValue throw NoSuchElementException, e.g. "P3M".
         */
        val converter = mapOf("P1M" to "/1month", "P6M" to "/6months", "P1Y" to "/1year")
        /**
         * SKU id to description text, shown in the confirmation dialog when a subscription row is
         * checked.
         */
        var descriptionMap = mapOf<String, String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        mContext = this

        // The companion list survives recreation of the activity, so it is cleared first; without
        // that each rotation would append the same SKU again.
        skuList.clear()
        skuList.add(subs_1_month)

        // Built here and not in the companion because it needs the activity's resources.
        descriptionMap = mapOf(subs_1_month to resources.getString(R.string.subs_function_01))

        title = resources.getString(R.string.navigation_string_purchase)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Local subclass with no overrides; it takes all its callbacks from MyPurchaseServiceBase.
        class MyPurchaseServiceInPurchase(context: Context, activity: Activity) : MyPurchaseServiceBase(context, activity)

        val purchase = MyPurchaseServiceInPurchase(applicationContext, this)
        // The service is started before displayList asks for the status, which arrives later in
        // informPurchasedStatus.
        purchase.startPurchaseService()
        displayList()

        // Reloads the purchase status through the running service after the stored info is deleted
        class MyPurchaseServiceAfterDeleteInfo(context: Context, activity: Activity) : MyPurchaseServiceBase(context, activity) {
            // Asks again through the purchase instance created above in onCreate, not through this
            // new instance.
            override fun informStatusChanged() {
                purchase.getPurchaseStatus(skuList)
            }
        }

        // Collects the cached SkuDetails of every checked row by matching SKU ids; e.g. rows A
        // (checked) and B with cached details for A and B give list [A]. A checked row whose SKU
        // is not in the cache is skipped.
        binding.buttonPurchase.setOnClickListener {
            val list = ArrayList<SkuDetails>()
            if (listBuyable.isNotEmpty()) {
                for (itemBuyable in listBuyable) {
                    if (itemBuyable.isChecked) {
                        for (skuDetails in skuDetailsListBuyable) {
                            if (itemBuyable.itemId == skuDetails.sku) {
                                list.add(skuDetails)
                            }
                        }
                    }
                }
            }
            // Nothing is bought when no row is checked; otherwise a fresh service instance starts
            // the purchase flow for the collected items.
            if (list.isNotEmpty()) {
                MyPurchaseServiceInPurchase(applicationContext, this).buyItems(list)
            }
        }
        // On every touch event this re-reads the current user's colour setting to pick the pressed
        // and released drawables for this button.
        binding.buttonPurchase.setOnTouchListener { view, event ->
            val button: Button = binding.buttonPurchase
            val actionFromMotionEvent = event.action
            val databaseManager = DatabaseManager(this)
            val cursor1 = databaseManager.queryDatabase_CurrentUserDatabase()
            // User id stays 0 when the current-user table has no row.
            var currentUser: Long = 0
            if (cursor1.moveToFirst()) {
                currentUser = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
            }
            cursor1.close()
            val cursor2 = databaseManager.queryDatabase_SettingDatabase(currentUser)
            // Stays 0 when the user has no setting row, which falls through to the white
            // drawables.
            var settingColor = 0
            if (cursor2.moveToFirst()) {
                settingColor = cursor2.getInt(cursor2.getColumnIndexOrThrow("background_color"))
            }
            cursor2.close()
            var buttonPressed = R.drawable.button_white_pressed
            var buttonUnPressed = R.drawable.button_white_unpressed
            // The stored value may be either a small code 2 to 6 or the id of a radio button, so
            // both forms are accepted; e.g. 3 gives green, while 0, 1 or any other value keeps
            // white.
            when (settingColor) {
                2, R.id.radioButtonSkyBlue -> {
                    buttonPressed = R.drawable.button_skyblue_pressed
                    buttonUnPressed = R.drawable.button_skyblue_unpressed
                }
                3, R.id.radioButtonGreen -> {
                    buttonPressed = R.drawable.button_green_pressed
                    buttonUnPressed = R.drawable.button_green_unpressed
                }
                4, R.id.radioButtonYellow -> {
                    buttonPressed = R.drawable.button_yellow_pressed
                    buttonUnPressed = R.drawable.button_yellow_unpressed
                }
                5, R.id.radioButtonOrange -> {
                    buttonPressed = R.drawable.button_orange_pressed
                    buttonUnPressed = R.drawable.button_orange_unpressed
                }
                6, R.id.radioButtonPink -> {
                    buttonPressed = R.drawable.button_pink_pressed
                    buttonUnPressed = R.drawable.button_pink_unpressed
                }
            }
            // Only press and release change the drawable; other actions such as move leave it
            // unchanged.
            if (actionFromMotionEvent == MotionEvent.ACTION_DOWN) {
                button.background = ResourcesCompat.getDrawable(resources, buttonPressed, theme)
            } else if (actionFromMotionEvent == MotionEvent.ACTION_UP) {
                button.background = ResourcesCompat.getDrawable(resources, buttonUnPressed, theme)
            }
            // Returning false leaves the event unconsumed, so the click listener above still runs.
            false
        }

        // Uses the subclass whose informStatusChanged reloads the status through the service
        // started in onCreate.
        binding.buttonDeleteBoughtInfo.setOnClickListener {
            val purchaseServiceAfterDeleteInfo = MyPurchaseServiceAfterDeleteInfo(applicationContext, this)
            purchaseServiceAfterDeleteInfo.deleteBoughtInfo()
        }
        // Same colour lookup and pressed/released switching as the purchase button's touch
        // listener.
        binding.buttonDeleteBoughtInfo.setOnTouchListener { view, event ->
            val button: Button = binding.buttonDeleteBoughtInfo
            val actionFromMotionEvent = event.action
            val databaseManager = DatabaseManager(this)
            val cursor1 = databaseManager.queryDatabase_CurrentUserDatabase()
            var currentUser: Long = 0
            if (cursor1.moveToFirst()) {
                currentUser = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
            }
            cursor1.close()
            val cursor2 = databaseManager.queryDatabase_SettingDatabase(currentUser)
            var settingColor = 0
            if (cursor2.moveToFirst()) {
                settingColor = cursor2.getInt(cursor2.getColumnIndexOrThrow("background_color"))
            }
            cursor2.close()
            var buttonPressed = R.drawable.button_white_pressed
            var buttonUnPressed = R.drawable.button_white_unpressed
            when (settingColor) {
                2, R.id.radioButtonSkyBlue -> {
                    buttonPressed = R.drawable.button_skyblue_pressed
                    buttonUnPressed = R.drawable.button_skyblue_unpressed
                }
                3, R.id.radioButtonGreen -> {
                    buttonPressed = R.drawable.button_green_pressed
                    buttonUnPressed = R.drawable.button_green_unpressed
                }
                4, R.id.radioButtonYellow -> {
                    buttonPressed = R.drawable.button_yellow_pressed
                    buttonUnPressed = R.drawable.button_yellow_unpressed
                }
                5, R.id.radioButtonOrange -> {
                    buttonPressed = R.drawable.button_orange_pressed
                    buttonUnPressed = R.drawable.button_orange_unpressed
                }
                6, R.id.radioButtonPink -> {
                    buttonPressed = R.drawable.button_pink_pressed
                    buttonUnPressed = R.drawable.button_pink_unpressed
                }
            }
            if (actionFromMotionEvent == MotionEvent.ACTION_DOWN) {
                button.background = ResourcesCompat.getDrawable(resources, buttonPressed, theme)
            } else if (actionFromMotionEvent == MotionEvent.ACTION_UP) {
                button.background = ResourcesCompat.getDrawable(resources, buttonUnPressed, theme)
            }
            false
        }

        // Applies the same colour setting to the status bar, toolbar, content area and both
        // buttons.
        val dataCenter = DataCenter()
        val contentView = findViewById<View>(R.id.content_billing)
        val toolBarView = findViewById<View>(R.id.toolbar)
        val databaseManager = DatabaseManager(this)
        val cursor1 = databaseManager.queryDatabase_CurrentUserDatabase()
        var currentUser: Long = 0
        if (cursor1.moveToFirst()) {
            currentUser = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
        }
        cursor1.close()
        val cursor2 = databaseManager.queryDatabase_SettingDatabase(currentUser)
        var settingColor = 0
        if (cursor2.moveToFirst()) {
            settingColor = cursor2.getInt(cursor2.getColumnIndexOrThrow("background_color"))
        }
        cursor2.close()
        // colorBackground is passed to DataCenter, while the three strings are parsed with
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        val colorBackground: Int
        val colorStatusBar: String
        val colorToolBar: String
        val colorBackGround: String
        val colorButton: Int
        when (settingColor) {
            2, R.id.radioButtonSkyBlue -> {
                colorBackground = dataCenter.BG_SKYBLUE
                colorStatusBar = dataCenter.COLOR_SKYBLUE_STATUSBAR
                colorToolBar = dataCenter.COLOR_SKYBLUE_TOOLBAR
                colorBackGround = dataCenter.COLOR_SKYBLUE_VIEW
                colorButton = R.drawable.button_skyblue_unpressed
            }
            3, R.id.radioButtonGreen -> {
                colorBackground = dataCenter.BG_GREEN
                colorStatusBar = dataCenter.COLOR_GREEN_STATUSBAR
                colorToolBar = dataCenter.COLOR_GREEN_TOOLBAR
                colorBackGround = dataCenter.COLOR_GREEN_VIEW
                colorButton = R.drawable.button_green_unpressed
            }
            4, R.id.radioButtonYellow -> {
                colorBackground = dataCenter.BG_YELLOW
                colorStatusBar = dataCenter.COLOR_YELLOW_STATUSBAR
                colorToolBar = dataCenter.COLOR_YELLOW_TOOLBAR
                colorBackGround = dataCenter.COLOR_YELLOW_VIEW
                colorButton = R.drawable.button_yellow_unpressed
            }
            5, R.id.radioButtonOrange -> {
                colorBackground = dataCenter.BG_ORANGE
                colorStatusBar = dataCenter.COLOR_ORANGE_STATUSBAR
                colorToolBar = dataCenter.COLOR_ORANGE_TOOLBAR
                colorBackGround = dataCenter.COLOR_ORANGE_VIEW
                colorButton = R.drawable.button_orange_unpressed
            }
            6, R.id.radioButtonPink -> {
                colorBackground = dataCenter.BG_PINK
                colorStatusBar = dataCenter.COLOR_PINK_STATUSBAR
                colorToolBar = dataCenter.COLOR_PINK_TOOLBAR
                colorBackGround = dataCenter.COLOR_PINK_VIEW
                colorButton = R.drawable.button_pink_unpressed
            }
            else -> {
                // White is the default for 0, 1 or any value not matched above.
                colorBackground = dataCenter.BG_WHITE
                colorStatusBar = dataCenter.COLOR_WHITE_STATUSBAR
                colorToolBar = dataCenter.COLOR_WHITE_TOOLBAR
                colorBackGround = dataCenter.COLOR_WHITE_VIEW
                colorButton = R.drawable.button_white_unpressed
            }
        }
        dataCenter.setBackGroundColor(colorBackground)
        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor(colorStatusBar)
        toolBarView.setBackgroundColor(Color.parseColor(colorToolBar))
        contentView.setBackgroundColor(Color.parseColor(colorBackGround))
        // Both buttons start with the released drawable that the touch listeners switch back to on
        // release.
        binding.buttonPurchase.background = ResourcesCompat.getDrawable(resources, colorButton, theme)
        binding.buttonDeleteBoughtInfo.background = ResourcesCompat.getDrawable(resources, colorButton, theme)
    }

    /**
     * A new service instance requests the status of skuList; the result is handled by
     * informPurchasedStatus, which fills both lists.
     */
    private fun displayList() {
        class MyPurchaseServiceInPurchase(context: Context, activity: Activity) : MyPurchaseServiceBase(context, activity)

        val purchaseServiceInPurchaseForList = MyPurchaseServiceInPurchase(applicationContext, this)
        purchaseServiceInPurchaseForList.getPurchaseStatus(skuList)
    }

    /**
     * The up arrow enabled in onCreate closes this screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared callbacks of every purchase service created here; they update the companion lists,
     * adapters and the purchased flag in the database.
     */
    open class MyPurchaseServiceBase(context: Context, activity: Activity) : PurchaseService(context, activity) {
        /**
         * Removes every in-app and subscription SkuDetails whose SKU appears in a purchase, then
         * rebuilds both lists from what remains and from the purchases.
         */
        override fun informPurchasedStatus(purchaseItems: PurchaseService.PurchaseItems) {
            // Remove the details of items that are already purchased from the buyable lists
            val deleteInappDetailsIndex = mutableListOf<Int>()
            if (!purchaseItems.inapp.skuDetails.isNullOrEmpty()) {
                if (!purchaseItems.inapp.purchaseList.isNullOrEmpty()) {
                    // Records the index of each detail that matches the first SKU of any purchase;
                    // e.g. details [A, B, C] with purchases [B] give indices [1].
                    for (i in purchaseItems.inapp.skuDetails!!.iterator().withIndex()) {
                        for (purchase in purchaseItems.inapp.purchaseList!!) {
                            if (purchase.skus[0] == i.value.sku) {
                                deleteInappDetailsIndex.add(i.index)
                            }
                        }
                    }
                    // Removal runs from the highest index down so earlier removals do not shift
                    // the later indices; e.g. indices [0, 2] remove 2 first, then 0.
                    deleteInappDetailsIndex.asReversed().forEach { delIndex ->
                        purchaseItems.inapp.skuDetails!!.removeAt(delIndex)
                    }
                }
            }

            // The same index list is reused for subscriptions, so it must be emptied first or
            // in-app indices would be removed from the subscription details.
            deleteInappDetailsIndex.clear()
            if (!purchaseItems.subs.skuDetails.isNullOrEmpty()) {
                if (!purchaseItems.subs.purchaseList.isNullOrEmpty()) {
                    for (i in purchaseItems.subs.skuDetails!!.iterator().withIndex()) {
                        for (purchase in purchaseItems.subs.purchaseList!!) {
                            if (purchase.skus[0] == i.value.sku) {
                                deleteInappDetailsIndex.add(i.index)
                            }
                        }
                    }
                    deleteInappDetailsIndex.asReversed().forEach { delIndex ->
                        purchaseItems.subs.skuDetails!!.removeAt(delIndex)
                    }
                }
            }

            // The buyable list is built from the details after the bought SKUs were removed, and
            // the bought list is built from the purchases.
            displayBuyableList(purchaseItems)
            displayBoughtList(purchaseItems)

            // The cache is replaced only when both detail lists are non-null; otherwise the
            // previous cache stays in use by the purchase button.
            if (purchaseItems.inapp.skuDetails != null && purchaseItems.subs.skuDetails != null) {
                skuDetailsListBuyable = purchaseItems.inapp.skuDetails!! + purchaseItems.subs.skuDetails!!
            }
        }

        /**
         * Left empty, so stored purchase info returned here does not change either list.
         */
        override fun returnStoredPurchasedInfo(list: List<Purchase>) {

        }

        /**
         * Re-queries skuList on any status change, which leads back to informPurchasedStatus.
         */
        override fun informStatusChanged() {
            getPurchaseStatus(skuList)
        }

        /**
         * Builds a new list on each call and binds a new adapter to it; skuType 1 marks in-app
         * rows and 2 marks subscription rows.
         */
        private fun displayBuyableList(purchaseItems: PurchaseService.PurchaseItems) {
            listBuyable = mutableListOf()
            if (!purchaseItems.inapp.skuDetails.isNullOrEmpty()) {
                for (skuDetailsInapp in purchaseItems.inapp.skuDetails!!) {
                    val itemBeanBuyable = ItemBeanBuyable()
                    itemBeanBuyable.itemId = skuDetailsInapp.sku
                    itemBeanBuyable.price = skuDetailsInapp.price
                    itemBeanBuyable.priceCurrencyCode = skuDetailsInapp.priceCurrencyCode
                    itemBeanBuyable.skuType = 1
                    listBuyable.add(itemBeanBuyable)
                }
            }
            if (!purchaseItems.subs.skuDetails.isNullOrEmpty()) {
                for (skuDetailsSubs in purchaseItems.subs.skuDetails!!) {
                    val itemBeanBuyable = ItemBeanBuyable()
                    itemBeanBuyable.itemId = skuDetailsSubs.sku
                    itemBeanBuyable.price = skuDetailsSubs.price
                    // period is set only for subscriptions; in-app rows leave it uninitialized,
                    // and the adapter reads it only for skuType 2.
                    itemBeanBuyable.period = converter.getValue(skuDetailsSubs.subscriptionPeriod)
                    itemBeanBuyable.priceCurrencyCode = skuDetailsSubs.priceCurrencyCode
                    itemBeanBuyable.skuType = 2
                    listBuyable.add(itemBeanBuyable)
                }
            }
            // Stored in the companion so the checkbox listeners in ListAdapterBuyable can call
            // notifyDataSetChanged on the adapter currently in use.
            listAdapterBuyable = ListAdapterBuyable(getThisContext(), listBuyable)
            binding.listViewBuyableList.adapter = listAdapterBuyable
        }

        /**
         * Lists every in-app and subscription purchase by its first SKU, then stores
         * DB_PURCHASED_YES if there is at least one purchase, otherwise DB_PURCHASED_NO.
         */
        private fun displayBoughtList(purchaseItems: PurchaseService.PurchaseItems) {
            listBought = mutableListOf()
            if (!purchaseItems.inapp.purchaseList.isNullOrEmpty()) {
                for (purchaseInapp in purchaseItems.inapp.purchaseList!!) {
                    val itemBeanBought = ItemBeanBought()
                    itemBeanBought.itemId = purchaseInapp.skus[0]
                    itemBeanBought.skuType = 1
                    listBought.add(itemBeanBought)
                }
            }
            if (!purchaseItems.subs.purchaseList.isNullOrEmpty()) {
                for (purchaseSubs in purchaseItems.subs.purchaseList!!) {
                    val itemBeanBought = ItemBeanBought()
                    itemBeanBought.itemId = purchaseSubs.skus[0]
                    itemBeanBought.skuType = 2
                    listBought.add(itemBeanBought)
                }
            }
            val databaseManager = DatabaseManager(getThisContext())
            if (listBought.isEmpty()) {
                // Both writes lock on the shared database object from DatabaseManager, so other
                // code locking on the same object cannot write the purchase table at the same
                // time.
                synchronized(DatabaseManager.getSQLiteDatabase_PurchaseDatabase()) {
                    databaseManager.replaceDatabase_PurchaseDatabase(databaseManager.DB_PURCHASED_NO)
                }
            } else {
                synchronized(DatabaseManager.getSQLiteDatabase_PurchaseDatabase()) {
                    databaseManager.replaceDatabase_PurchaseDatabase(databaseManager.DB_PURCHASED_YES)
                }
            }
            // Uses the activity context saved in onCreate.
            listAdapterBought = ListAdapterBought(mContext, listBought)
            binding.listViewBoughtItemList.adapter = listAdapterBought
        }
    }

    /**
     * Renders buyable rows, choosing the in-app or subscription layout by skuType; a new view is
     * inflated on every call rather than reusing convertView. The view fields hold only the views
     * of the most recently drawn row.
     */
    class ListAdapterBuyable(context: Context, private val objects: MutableList<ItemBeanBuyable>) : ArrayAdapter<ItemBeanBuyable>(context, 0, objects) {
        private val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private var mCheckBoxBuyableItem: CheckBox? = null
        private var mTextViewBuyableItem: TextView? = null
        private var mTextViewBuyableItemPeriod: TextView? = null
        private var mTextViewBuyableItemPrice: TextView? = null

        /**
         * Counts the list passed in, which is the same list the parent ArrayAdapter holds.
         */
        override fun getCount(): Int = objects.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var itemView = convertView
            val itemBeanBuyable = getItem(position)
            if (itemBeanBuyable != null) {
                if (itemBeanBuyable.skuType == 1) {
                    itemView = mInflater.inflate(R.layout.billing_buyable_list_item_inapp, null)
                } else {
                    itemView = mInflater.inflate(R.layout.billing_buyable_list_item_subs, null)
                }
                if (itemView != null) {
                    mTextViewBuyableItem = itemView.findViewById(R.id.textViewBuyableItem)
                    mTextViewBuyableItem!!.text = itemBeanBuyable.itemId
                    mTextViewBuyableItemPrice = itemView.findViewById(R.id.textViewBuyableItemPrice)
                    mTextViewBuyableItemPrice!!.text = itemBeanBuyable.price
                    if (itemBeanBuyable.skuType == 2) {
                        mTextViewBuyableItemPeriod = itemView.findViewById(R.id.textViewBuyableItemPeriod)
                        mTextViewBuyableItemPeriod!!.text = itemBeanBuyable.period
                    }
                    mCheckBoxBuyableItem = itemView.findViewById(R.id.checkBoxBuyableItem)
                    // The saved checked state is applied before the listener is attached, so
                    // drawing a row does not fire the listener or reopen the dialog.
                    mCheckBoxBuyableItem!!.isChecked = itemBeanBuyable.isChecked
                    // Unchecking clears the item at once; checking an in-app item sets it at once,
                    // while checking a subscription first shows a confirmation dialog.
                    mCheckBoxBuyableItem!!.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            if (itemBeanBuyable.skuType == 2) {
                                val resources = context.resources
                                // Built from the description for the SKU, then price and period
                                // together, e.g. a price text followed by "/1month".
                                val builderMessage = resources.getString(R.string.subs_message_01) +
                                        descriptionMap[itemBeanBuyable.itemId].toString() + "\n" +
                                        resources.getString(R.string.subs_message_02) + itemBeanBuyable.price + itemBeanBuyable.period + "\n" +
                                        resources.getString(R.string.subs_message_03) +
                                        "\n" + resources.getString(R.string.subs_message_04)
                                // The dialog is built on the activity context from the companion;
                                // Buy keeps the row checked and No clears it.
                                val alertDialog = AlertDialog.Builder(mContext)
                                        .setMessage(builderMessage)
                                        .setPositiveButton(R.string.subs_buy) { _, _ ->
                                            itemBeanBuyable.isChecked = true
                                            // Refreshing redraws the rows, so each checkbox is set
                                            // from the item's isChecked value.
                                            listAdapterBuyable.notifyDataSetChanged()
                                        }
                                        .setNegativeButton(R.string.subs_no) { _, _ ->
                                            itemBeanBuyable.isChecked = false
                                            listAdapterBuyable.notifyDataSetChanged()
                                        }
                                alertDialog.show()
                            } else {
                                // In-app items need no confirmation and are marked as checked
                                // directly.
                                itemBeanBuyable.isChecked = true
                                listAdapterBuyable.notifyDataSetChanged()
                            }
                        } else {
                            itemBeanBuyable.isChecked = false
                            listAdapterBuyable.notifyDataSetChanged()
                        }
                    }
                }
            }
            return itemView!!
        }
    }

    /**
     * Renders bought rows with the in-app or subscription layout; only in-app rows get a checkbox,
     * and it writes its state into the item.
     */
    class ListAdapterBought(context: Context, private val objects: MutableList<ItemBeanBought>) : ArrayAdapter<ItemBeanBought>(context, 0, objects) {
        private val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private var mCheckBoxPurchaseItem: CheckBox? = null
        private var mTextViewPurchaseItem: TextView? = null

        override fun getCount(): Int = objects.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var itemView = convertView
            val itemBeanBought = getItem(position)
            if (itemBeanBought != null) {
                if (itemBeanBought.skuType == 1) {
                    itemView = mInflater.inflate(R.layout.billing_bought_list_item_inapp, null)
                } else {
                    itemView = mInflater.inflate(R.layout.billing_bought_list_item_subs, null)
                }
                if (itemView != null) {
                    mTextViewPurchaseItem = itemView.findViewById(R.id.textViewBoughtItem)
                    mTextViewPurchaseItem!!.text = itemBeanBought.itemId
                    if (itemBeanBought.skuType == 1) {
                        mCheckBoxPurchaseItem = itemView.findViewById(R.id.checkBoxBoughtItem)
                        // The checkbox always starts unchecked when the row is drawn, whatever
                        // isChecked holds, and it is set before the listener is attached.
                        mCheckBoxPurchaseItem!!.isChecked = false
                        mCheckBoxPurchaseItem!!.setOnCheckedChangeListener { _, isChecked -> itemBeanBought.isChecked = isChecked }
                    }
                }
            }
            return itemView!!
        }
    }

    /**
     * Row model for a buyable item: skuType 1 is in-app, 2 is a subscription and 0 is unset;
     * isChecked records the user's choice for the purchase button.
     */
    class ItemBeanBuyable {
        lateinit var itemId: String
        lateinit var price: String
        lateinit var priceCurrencyCode: String
        var isChecked : Boolean = false
        lateinit var period : String
        var skuType : Int = 0
    }

    /**
     * Row model for a bought item; skuType follows the same 1/2 coding, and isChecked is written
     * by the checkbox on in-app rows.
     */
    class ItemBeanBought {
        lateinit var itemId: String
        var isChecked : Boolean = false
        var skuType : Int = 0
    }
}
