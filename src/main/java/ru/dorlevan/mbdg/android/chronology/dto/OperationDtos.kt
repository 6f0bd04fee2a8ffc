package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep
import java.io.Serializable

// The bank SDK's operation history (chronology) payloads (missing from the tree).

@Keep
class OperationDetails : Serializable

@Keep
class OperationHistoryItem : Serializable
