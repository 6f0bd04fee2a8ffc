/*
 * Wraps the Material3 TopAppBar with a styled title, an optional navigation button,
 * caller-supplied actions and a plain background colour. Two parameters control the navigation
 * slot. onNavigationClick decides whether a button exists at all, and navigationIcon only replaces
 * its default left arrow.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.GorodTextStyle

/**
 * The inner call resolves to the Material3 TopAppBar because it passes a composable title and
 * colors, which this function does not accept. The default empty title still composes an empty
 * Text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.White,
) {
    // TextAlign.Center aligns lines within the Text's own width, while the TopAppBar decides where
    // the title slot sits.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = GorodTextStyle.h6.copy(textAlign = TextAlign.Center),
            )
        },
        modifier = modifier,
        navigationIcon = {
            // The navigation button is shown only when a click handler is provided
            if (onNavigationClick != null) {
                IconButton(
                    onClick = { onNavigationClick() },
                ) {
                    // A navigationIcon passed without onNavigationClick is never drawn, because
                    // this branch is reached only inside the non-null check.
                    if (navigationIcon != null) {
                        navigationIcon()
                    } else {
                        // Default left-arrow icon with no content description.
                        Icon(
                            painter = painterResource(R.drawable.pict_arrow_left_black_24),
                            contentDescription = null
                        )
                    }
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
    )
}

@Composable
private fun TopAppBarPreview1() {
    // Exercises the default path: a handler is given and navigationIcon is null, so the built-in
    // arrow appears.
    TopAppBar(
        modifier = Modifier,
        title = "Title",
        onNavigationClick = {
        },
        navigationIcon = null,
    )
}
