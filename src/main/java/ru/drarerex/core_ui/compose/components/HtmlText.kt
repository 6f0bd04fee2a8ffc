/*
 * Shows HTML-formatted text in Compose by hosting a classic TextView, with the string converted
 * through the fromHtml extension on the given context.
 */
package ru.drarerex.core_ui.compose.components

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.utils.fromHtml

@Composable
fun HtmlText(modifier: Modifier = Modifier, context: Context, html: String, color: Int = R.color.black_000000) {
    // The factory runs once per view, so color, size and font are set only here; update re-parses
    // just the html on recomposition.
    AndroidView(modifier = modifier, factory = { viewContext ->
        TextView(viewContext).apply {
            text = context.fromHtml(html)
            setTextColor(ContextCompat.getColor(context, color))
            // TextView reads this value in scaled pixels (sp).
            textSize = 16f
            typeface = ResourcesCompat.getFont(context, R.font.wix_display_regular)
        }
    }, update = { it.text = context.fromHtml(html) })
}
