/*
 * Declares one factory that builds an activity Intent from a Context.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent

interface ILivetexRouter {
    fun getLivetexActivity(context: Context): Intent
}
