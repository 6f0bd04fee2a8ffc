/*
 * Lists the icons, which Gson maps from the JSON strings "update" and "maintenance".
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SystemCheckIcon {

    @SerializedName("update")
    UPDATE,

    @SerializedName("maintenance")
    MAINTENANCE, // не работаем
}
