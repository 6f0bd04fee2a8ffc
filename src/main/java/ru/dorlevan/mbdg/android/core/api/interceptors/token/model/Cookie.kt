package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable

/** A cookie the bank API returns with an auth reply; missing from the tree. */
@Keep
data class Cookie(val name: String, val value: String) : Serializable
