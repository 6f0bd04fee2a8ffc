/*
 * Stand-in for the Edna push_lite SDK's entry point (com.elvevan.android.push_lite.PushLite, not in
 * the tree, not served): the device id and push token BankAuthRepository reads to subscribe the
 * bank's pushes. No push service here: the token is null, so no subscription is made.
 */
package com.elvevan.android.push_lite

import android.content.Context
import android.provider.Settings

class PushLite private constructor(context: Context) {

    val id: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    val token: String? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PushLite = PushLite(context.applicationContext)
    }
}
