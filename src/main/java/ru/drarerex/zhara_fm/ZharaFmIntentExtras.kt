/*
 * Holds the key of the intent extra that asks to open the dashboard.
 */
package ru.drarerex.zhara_fm

object ZharaFmIntentExtras {

    const val OPEN_DASHBOARD = "zhara_fm_open_dashboard"
}
