// Stand-in for ExtendedSpans (me.saket.extendedspans, not served): ExtendedSpans, RoundedCornerSpanPainter
// and Modifier.drawBehind, the members the top-up success screen calls. extend() takes the span
// backgrounds out of the text and keeps their ranges; once the text is laid out, drawBehind paints a
// rounded rectangle of that colour behind each line of each range, widened by the painter's padding.
package me.saket.extendedspans

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.drawBehind as drawBehindContent

abstract class ExtendedSpanPainter

class RoundedCornerSpanPainter(
    val cornerRadius: TextUnit = 8.sp,
    val stroke: Stroke? = null,
    val padding: TextPaddingValues = TextPaddingValues(),
    val topMargin: TextUnit = 0.sp,
    val bottomMargin: TextUnit = 0.sp,
) : ExtendedSpanPainter() {
    data class TextPaddingValues(val horizontal: TextUnit = 0.sp, val vertical: TextUnit = 0.sp)
    data class Stroke(val color: Color, val width: TextUnit = 1.sp)
}

class ExtendedSpans(vararg painters: ExtendedSpanPainter) {
    /**
     * Only the first RoundedCornerSpanPainter is kept and any other painter is dropped, whereas
     * the library runs every painter passed to ExtendedSpans, such as its squiggly underline
     * painter.
     */
    private val painter = painters.filterIsInstance<RoundedCornerSpanPainter>().firstOrNull()
    private var backgrounds: List<AnnotatedString.Range<Color>> = emptyList()
    internal val layout = mutableStateOf<TextLayoutResult?>(null)

    fun extend(text: AnnotatedString): AnnotatedString {
        backgrounds = text.spanStyles.filter { it.item.background != Color.Unspecified }
            .map { AnnotatedString.Range(it.item.background, it.start, it.end) }
        return buildAnnotatedString {
            append(text.text)
            text.spanStyles.forEach { addStyle(it.item.copy(background = Color.Unspecified), it.start, it.end) }
            text.paragraphStyles.forEach { addStyle(it.item, it.start, it.end) }
            text.getStringAnnotations(0, text.length).forEach { addStringAnnotation(it.tag, it.item, it.start, it.end) }
        }
    }

    fun onTextLayout(result: TextLayoutResult) {
        layout.value = result
    }

    internal fun draw(scope: androidx.compose.ui.graphics.drawscope.DrawScope) = with(scope) {
        val result = layout.value ?: return@with
        val radius = (painter?.cornerRadius ?: 0.sp).toPx()
        // Only the horizontal padding widens each box; this stub ignores the painter's vertical
        // padding, stroke and top and bottom margins, all of which the library's
        // RoundedCornerSpanPainter applies.
        val padding = (painter?.padding?.horizontal ?: 0.sp).toPx()
        backgrounds.forEach { range ->
            val end = range.end.coerceAtMost(result.layoutInput.text.length)
            if (range.start >= end) return@forEach
            val firstLine = result.getLineForOffset(range.start)
            val lastLine = result.getLineForOffset(end - 1)
            for (line in firstLine..lastLine) {
                val from = maxOf(range.start, result.getLineStart(line))
                val to = minOf(end, result.getLineEnd(line))
                if (from >= to) continue
                val left = minOf(result.getHorizontalPosition(from, true), result.getHorizontalPosition(to, true))
                val right = maxOf(result.getHorizontalPosition(from, true), result.getHorizontalPosition(to, true))
                drawRoundRect(
                    color = range.item,
                    topLeft = Offset(left - padding, result.getLineTop(line)),
                    size = Size(right - left + padding * 2, result.getLineBottom(line) - result.getLineTop(line)),
                    cornerRadius = CornerRadius(radius, radius),
                )
            }
        }
    }
}

fun Modifier.drawBehind(spans: ExtendedSpans): Modifier = drawBehindContent { spans.draw(this) }
