/*
 * Marks the story whose id equals each emitted value as completed in the home screen state.
 */
package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

internal class StoryCompletionCollector(private val intent: Syntax<HomeScreenState, HomeSideEffect>) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        intent.reduce {
            // Built from the state current at the reduce call
            val stories = state.stories.map {
                // Every story with a matching id is marked, and an unknown id changes no story.
                if (it.id == value) {
                    it.copy(completed = true)
                } else {
                    it
                }
            }
            state.copy(
                stories = stories
            )
        }
    }
}
