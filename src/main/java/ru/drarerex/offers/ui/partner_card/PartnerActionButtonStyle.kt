/*
 * Sets a text view's background to one drawable resource and its text colour to one colour
 * resource, resolved with the view's own context.
 */
package ru.drarerex.offers.ui.partner_card

import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.drarerex.offers.R

fun TextView.applyPartnerActionButtonStyle() {
    setBackgroundResource(R.drawable.rect_blue_0033a0_12)
    setTextColor(ContextCompat.getColor(context, R.color.white_ffffff))
}
