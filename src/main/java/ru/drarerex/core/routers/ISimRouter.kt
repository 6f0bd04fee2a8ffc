/*
 * Declares two factories, each building an activity Intent from a Context.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent

interface ISimRouter {
    fun getSimActivity(context: Context): Intent
    fun getPromoActivity(context: Context): Intent
}
