/*
 * Drives CategoriesModal in a Compose test rule under Robolectric and checks what reaches its done
 * and dismiss callbacks. A rule chain registers ComponentActivity with the shadow package manager
 * first, and only then lets the compose rule launch it as the host. open sets the content and
 * returns a reader of the captured result. Each test clicks rows and buttons by their visible
 * text, then reads the done list and the dismiss count.
 */
package ru.drarerex.bonus_plus.ui.modal

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.CategoryResponse

// The categories sheet: rows toggle a draft seeded from the current choice; reset empties it; done hands it on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesModalTest {

    /**
     * This is not annotated as a rule itself. It runs only inside the chain below, so the activity
     * is registered before the rule launches it.
     */
    private val compose = createComposeRule()

    // The rule's host (ComponentActivity) is in no manifest: Robolectric's package manager learns it first.
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val host = ComponentName(app, ComponentActivity::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(host)
            // Besides the activity entry, the host gets a MAIN/LAUNCHER intent filter.
            shadowOf(app.packageManager).addIntentFilterForActivity(host,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }).around(compose)

    /**
     * There are three categories with ids 1, 2 and 3, named "Category 1" to "Category 3". The
     * tests find the rows by these names.
     */
    private val categories = (1L..3L).map { CategoryResponse(null, "Category $it", it) }

    /**
     * The returned lambda reads the captured vars when it is called, so calling it after the
     * clicks sees the latest values. done stays null until the done callback fires.
     */
    private fun open(selected: List<CategoryResponse>): () -> Pair<List<CategoryResponse>?, Int> {
        var done: List<CategoryResponse>? = null
        var dismissed = 0
        compose.setContent { CategoriesModal(categories, selected, { dismissed++ }, { done = it }) }
        return { done to dismissed }
    }

    @Test
    fun toggledRowsAreHandedOnInListOrderAndTheSheetCloses() {
        // Category 3 starts chosen. Clicking 1 adds it, clicking 3 removes it and clicking 2 adds
        // it, so the draft ends with ids 1 and 2.
        val result = open(listOf(categories[2]))
        compose.onNodeWithText("Category 1").performClick()
        compose.onNodeWithText("Category 3").performClick()
        compose.onNodeWithText("Category 2").performClick()
        compose.onNodeWithText("Done").performClick()
        assertEquals(listOf(1L, 2L), result().first?.map { it.id })
        // Pressing Done fires the dismiss callback exactly once.
        assertEquals(1, result().second)
    }

    @Test
    fun resetEmptiesTheChoice() {
        // Every category is preselected, so an empty result can only come from Reset.
        val result = open(categories)
        compose.onNodeWithText("Reset").performClick()
        compose.onNodeWithText("Done").performClick()
        assertEquals(emptyList<Long>(), result().first?.map { it.id })
    }
}
