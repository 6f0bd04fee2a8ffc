/*
 * Lists the kinds of value a cheque form field can hold.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsChequeFormFieldType {
    /**
     * Gson matches these exact lowercase names, and any other value gives a null field type.
     */
    @SerializedName("datetime")
    DATE_TIME,
    @SerializedName("float")
    FLOAT,
    @SerializedName("number")
    NUMBER,
    @SerializedName("string")
    STRING,
}
