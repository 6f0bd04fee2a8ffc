package ru.drarerex.core.model.network

import oj.c_2

data class ZharaFmTrack(
    val uniqueid: String?,
    val artist: String?,
    val title: String?,
    val cover: String?,
    @field:c_2("cover_webp")
    val coverWebp: String?,
    @field:c_2("last_modified")
    val lastModified: Long?,
)
