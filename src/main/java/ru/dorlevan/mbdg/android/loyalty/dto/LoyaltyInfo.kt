package ru.dorlevan.mbdg.android.loyalty.dto

import androidx.annotation.Keep
import java.io.Serializable

/** The card's loyalty (bonus) programme (missing from the tree). */
@Keep
class LoyaltyInfo : Serializable
