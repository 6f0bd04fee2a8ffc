package ru.drarerex.home.ui.home

import dw.g_2
import n30.e_2

/**
 * If userData is null it stays null, so the avatar is dropped.
 */
internal class AvatarCollector(private val intent: e_2<HomeScreenState, HomeSideEffect>) :
    g_2<String?> {
    override suspend fun emit(value: String?) {
        intent.d {
            it.a().copy(
                userData = it.a().userData?.copy(avatarUrl = value)
            )
        }
    }
}
