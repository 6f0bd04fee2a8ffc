// Stand-in for the resource class of com.androidadvance:topsnackbar (not served here): the one id
// the app looks up in a TSnackbar's view.
package com.androidadvance.topsnackbar

object R {
    object id {
        @JvmField
        val snackbar_text: Int = android.view.View.generateViewId()
    }
}
