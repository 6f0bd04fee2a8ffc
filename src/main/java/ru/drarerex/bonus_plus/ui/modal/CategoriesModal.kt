/*
 * Shows the categories as a checklist in a bottom sheet that opens fully expanded, skipping the
 * half-open step. The picked ids live in state remembered inside the sheet, so the caller learns
 * of changes only through the done button. Because remember has no key, a new selectedCategories
 * passed while the sheet stays composed does not reseed the draft.
 */
package ru.drarerex.bonus_plus.ui.modal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drarerex.bonus_plus.R
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.BlueCheckBox
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

/**
 * The category filter sheet of the Bonus+ lists: a draft selection seeded from selectedCategories
 * (matched by id), toggled row by row, cleared by reset; "done" hands the draft to onDoneClick and
 * closes, a swipe or outside tap only closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoriesModal(
    categories: List<CategoryResponse>,
    selectedCategories: List<CategoryResponse>,
    onDismiss: () -> Unit,
    onDoneClick: (List<CategoryResponse>) -> Unit,
) {
    // Ids are compared, not whole objects, so a selected category whose other fields differ from
    // its entry in categories still shows as checked. A selected id that is absent from categories
    // stays in the set but is never shown or returned.
    val selected = remember { mutableStateOf(selectedCategories.map { it.id }.toSet()) }
    // onDismiss runs both on a swipe or outside tap and right after done, so the caller should
    // take the sheet out of composition there.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = stringResource(R.string.bonus_plus_categories), style = GorodTextStyle.h2)
            Spacer(Modifier.weight(1f))
            // Reset empties only the draft; the caller's selection is unchanged until done is
            // pressed.
            Text(
                text = stringResource(R.string.bonus_plus_categories_reset),
                modifier = Modifier.clickableNoRipple { selected.value = emptySet() },
                style = GorodTextStyle.h5.copy(color = Blue_0033A0),
            )
        }
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
            categories.forEach { category ->
                Row(
                    modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)
                        .clickableNoRipple {
                            // The set is replaced rather than changed in place, so the state write
                            // triggers recomposition. With ids {1, 4}, tapping id 4 gives {1} and
                            // tapping id 7 gives {1, 4, 7}.
                            val ids = selected.value
                            selected.value = if (category.id in ids) ids - category.id else ids + category.id
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null name shows as empty text, and the row can still be tapped.
                    Text(modifier = Modifier.weight(1f), text = category.name.orEmpty(), style = GorodTextStyle.h5)
                    // Only checked is passed in; the row's click is what flips it.
                    BlueCheckBox(checked = category.id in selected.value)
                }
            }
            Spacer(Modifier.height(24.dp))
            // The result follows the order of categories, not the order of taps. A duplicate id in
            // categories appears once per entry.
            ButtonState(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.bonus_plus_categories_done),
                enabledBackground = Blue_0033A0,
                onClick = {
                    onDoneClick(categories.filter { it.id in selected.value })
                    onDismiss()
                },
            )
        }
    }
}
