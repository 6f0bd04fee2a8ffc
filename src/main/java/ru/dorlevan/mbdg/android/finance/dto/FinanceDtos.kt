package ru.dorlevan.mbdg.android.finance.dto

import androidx.annotation.Keep
import java.io.Serializable

// The bank SDK's finance API payloads (missing from the tree).

@Keep
class AccountActions : Serializable

@Keep
class FinanceInfo : Serializable

@Keep
class ProductDetails : Serializable

@Keep
class Requisites : Serializable
