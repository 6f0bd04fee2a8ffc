/*
 * Builds RoundedCornerShape values with corners given as percentages or dp values.
 */
package app.shape.corner

/**
 * Gives every corner 50 percent of the smaller side, so a 100 by 40 shape gets 20 px corners.
 */
val defaultShape: RoundedCornerShape = allPercent(50)


fun allPercent(percent: Int) = all(percent(percent))

fun all(corner: CornerSize): RoundedCornerShape =
    RoundedCornerShape(corner, corner, corner, corner)

fun allDp(size: Float) = all(dp(size))

/**
 * Any corner left unspecified defaults to 0 dp.
 */
fun dpCorners(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f
) = RoundedCornerShape(
    topStart = dp(topStart),
    topEnd = dp(topEnd),
    bottomEnd = dp(bottomEnd),
    bottomStart = dp(bottomStart)
)
