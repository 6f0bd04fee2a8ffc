/*
 * Track record parsed by Gson. Field-targeted SerializedName maps the snake_case keys, and the
 * other properties use their own names as keys.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

data class ZharaFmTrack(
    val uniqueid: String?,
    val artist: String?,
    val title: String?,
    val cover: String?,
    @field:SerializedName("cover_webp")
    val coverWebp: String?,
    @field:SerializedName("last_modified")
    val lastModified: Long?,
)
