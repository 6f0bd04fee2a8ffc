/*
 * A callback that the avatar page's script calls once its JavaScript is ready.
 */
package ru.drarerex.profile.ui.avatar_web_view

interface IWebAvatarInterface {
    fun onJsReady()
}
