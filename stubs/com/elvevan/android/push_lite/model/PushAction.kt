// Stand-in for the Edna push_lite SDK's notification action (not served): what a notification
// tap carries to NotificationHandlingActivity.
package com.elvevan.android.push_lite.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PushAction(val messageId: String?, val notificationId: Int) : Parcelable
