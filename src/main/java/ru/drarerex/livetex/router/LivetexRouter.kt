/*
 * Maps the router's request for the chat screen to an intent built by LivetexActivity's own
 * factory.
 */
package ru.drarerex.livetex.router

import android.content.Context
import android.content.Intent
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.livetex.ui.LivetexActivity

class LivetexRouter : ILivetexRouter {

    override fun getLivetexActivity(context: Context): Intent {
        return LivetexActivity.makeIntent(context)
    }
}
