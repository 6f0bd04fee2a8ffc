package ru.dorlevan.mbdg.android.documents

import androidx.annotation.Keep
import java.io.Serializable

/** The DKBO (bank service agreement) document list: fields still to be signed (missing from the tree). */
@Keep
data class DkboItem(val fields: List<DkboField>?) : Serializable

@Keep
data class DkboField(val name: String?) : Serializable
