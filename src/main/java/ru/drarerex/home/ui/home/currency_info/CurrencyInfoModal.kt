/*
 * Shows a bottom sheet that explains one currency type, using a view model built for that type.
 * The sheet opens fully expanded, logs once on entry, and renders the collected title, HTML body
 * and button label. Dismissing by swipe or tapping outside calls onDismiss directly. The button
 * first animates the sheet closed and only then calls onDismiss.
 */
package ru.drarerex.home.ui.home.currency_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.home.model.CurrencyType
import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrencyInfoModal(
    type: CurrencyType,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A random key that is remembered gives each appearance of the modal its own view model
    // instead of reusing one cached under the class name. It stays stable across recompositions
    // while the sheet is shown.
    val key = remember { UUID.randomUUID().toString() }
    val viewModel = koinViewModel<CurrencyInfoViewModel>(key = key) { parametersOf(type) }

    // Keyed on Unit, so log runs once each time the modal enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.log()
    }

    val state by viewModel.collectAsState()

    // dragHandle is null because the content draws its own handle bar.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // invokeOnCompletion fires when the hide job ends, whether it finished or was cancelled,
        // so onDismiss still runs if the animation is interrupted.
        CurrencyInfoModalContent(
            title = state.title,
            body = state.body,
            btnLabel = state.btnLabel,
            onClick = {
                // Hide the sheet first, then report dismissal
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
        )
    }
}

/**
 * Stateless and driven only by plain strings and a callback, so it can be previewed without a view
 * model.
 */
@Composable
private fun CurrencyInfoModalContent(
    title: String,
    body: String,
    btnLabel: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A 32 by 3 dp pill that stands in for the sheet's drag handle.
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .align(Alignment.CenterHorizontally)
                .width(32.dp)
                .height(3.dp)
                .background(
                    color = Grey_A9B0C3,
                    shape = RoundedCornerShape(50.dp),
                ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = title,
            style = GorodTextStyle.h2,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The body is parsed as HTML, so markup in the text becomes styled spans rather than
        // literal tags.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = AnnotatedString.fromHtml(body),
            style = GorodTextStyle.h5,
        )

        Spacer(modifier = Modifier.height(16.dp))

        ButtonState(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = btnLabel,
            onClick = onClick,
        )

        Spacer(modifier = Modifier.height(28.dp))
    }
}

/**
 * Renders the content with sample strings and a no-op click, with no view model involved.
 */
@Preview
@Composable
private fun CurrencyInfoModalContentPreview() {
    CurrencyInfoModalContent(
        title = "Жетоны",
        body = "Жетоны - ециница учета",
        btnLabel = "Понятно",
        onClick = {},
    )
}
