/*
 * Lists the button actions, and Gson maps each constant to and from the JSON string given in its
 * SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsScannerHelpModalButtonType {
    @SerializedName("cheque_form")
    CHEQUE_FORM,

    @SerializedName("upload_photo")
    UPLOAD_PHOTO,

    @SerializedName("scan")
    SCAN
}
