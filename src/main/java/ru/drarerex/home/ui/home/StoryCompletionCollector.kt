package ru.drarerex.home.ui.home

import dw.g_2
import n30.e_2

internal class StoryCompletionCollector(private val intent: e_2<HomeScreenState, HomeSideEffect>) :
    g_2<Long> {
    override suspend fun emit(value: Long) {
        // Built from the state read before the reduce call
        val stories = intent.b().stories.map {
            // Stories match by id, so every story with that id is marked; with no match the list
            // is unchanged.
            if (it.id == value) {
                it.copy(isCompleted = true)
            } else {
                it
            }
        }
        intent.d {
            it.a().copy(
                stories = stories
            )
        }
    }
}
