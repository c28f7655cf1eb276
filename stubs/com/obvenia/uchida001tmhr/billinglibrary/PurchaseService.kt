/*
 * Stand-in written for this project for the maker's billinglibrary, which no registry serves. It is
 * not a billing service: it never talks to a store and always answers unpaid. Only the members that
 * BillingActivity and DataMainFragment call are here. Purchase and SkuDetails are the real classes
 * of com.android.billingclient:billing.
 */
package com.obvenia.uchida001tmhr.billinglibrary

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

abstract class PurchaseService(private val context: Context, private val activity: Activity) {

    /**
     * The answer to getPurchaseStatus, split into in-app items and subscriptions.
     */
    class PurchaseItems {
        val inapp = SkuTypeItems()
        val subs = SkuTypeItems()
    }

    /**
     * Details of the items that can be bought and the purchases made, of one sku type.
     */
    class SkuTypeItems {
        var skuDetails: MutableList<SkuDetails>? = mutableListOf()
        var purchaseList: MutableList<Purchase>? = mutableListOf()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun informPurchasedStatus(purchaseItems: PurchaseItems)

    abstract fun returnStoredPurchasedInfo(list: List<Purchase>)

    abstract fun informStatusChanged()

    fun getThisContext(): Context {
        return context
    }

    /**
     * Nothing to connect to: reports, on the main thread, that no purchase is stored.
     */
    fun startPurchaseService() {
        mainHandler.post { returnStoredPurchasedInfo(emptyList()) }
    }

    /**
     * Answers on the main thread with no details and no purchases for any of the skus.
     */
    fun getPurchaseStatus(skuList: List<String>) {
        mainHandler.post { informPurchasedStatus(PurchaseItems()) }
    }

    /**
     * No purchase flow exists here, so no purchase completes.
     */
    fun buyItems(skuDetailsList: List<SkuDetails>) {
    }

    /**
     * Nothing is stored, so there is nothing to delete; the status change is still reported.
     */
    fun deleteBoughtInfo() {
        mainHandler.post { informStatusChanged() }
    }
}
