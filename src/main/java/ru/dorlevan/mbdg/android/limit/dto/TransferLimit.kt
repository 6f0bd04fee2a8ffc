package ru.dorlevan.mbdg.android.limit.dto

import androidx.annotation.Keep
import java.io.Serializable

/** Transfer limits for the asked transfer types (missing from the tree). */
@Keep
class TransferLimit : Serializable
