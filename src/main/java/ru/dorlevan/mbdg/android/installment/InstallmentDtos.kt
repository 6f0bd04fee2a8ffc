package ru.dorlevan.mbdg.android.installment

import androidx.annotation.Keep
import java.io.Serializable

// The bank SDK's installment payloads (missing from the tree).

@Keep
class InstallmentEstimation : Serializable

@Keep
class InstallmentEstimationRequest : Serializable

@Keep
class InstallmentExecuted : Serializable

@Keep
class InstallmentProduct : Serializable
