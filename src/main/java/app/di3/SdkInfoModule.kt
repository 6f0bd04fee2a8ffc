/*
 * Builds SdkInfoImpl, whose constructor takes options before tracker, the reverse of this method's
 * parameter order.
 */
package app.di3

import android.content.Context
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import sdkdata.SdkInfoImpl
import sdkinfo.SdkInfo

class SdkInfoModule {

    fun provideSdkInfo(
        context: Context,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository
    ): SdkInfo =
        SdkInfoImpl(context, ecomSdkOptionsRepository, tracker)
}
