/*
 * Draws a checkbox as a static image chosen from a state value, in a blue or purple colour set.
 * Each public overload picks three drawable resources and forwards them to the private CheckBox,
 * which maps the CheckBoxType to one of them. The Boolean overloads first turn checked into
 * CHECKED or UNCHECKED. The composable sets no click handling itself, so callers hold the state
 * and can add toggling through modifier.
 */
package ru.drarerex.core_ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.drarerex.core.model.entity.CheckBoxType
import ru.drarerex.core_ui.R

/**
 * Blue set for callers that track all three states, including ERROR.
 */
@Composable
fun BlueCheckBox(
    modifier: Modifier = Modifier,
    type: CheckBoxType
) {
    CheckBox(
        modifier = modifier,
        type = type,
        checkedIcon = R.drawable.pict_cbx_blue_24_active,
        uncheckedIcon = R.drawable.pict_cbx_blue_24_inactive,
        errorIcon = R.drawable.pict_cbx_purple_24_warning
    )
}

@Composable
fun PurpleCheckBox(
    modifier: Modifier = Modifier,
    type: CheckBoxType
) {
    CheckBox(
        modifier = modifier,
        type = type,
        checkedIcon = R.drawable.pict_cbx_purple_24_active,
        uncheckedIcon = R.drawable.pict_cbx_purple_24_inactive,
        errorIcon = R.drawable.pict_cbx_purple_24_warning
    )
}

/**
 * With a Boolean this overload can never show the error icon, since true maps to CHECKED and false
 * to UNCHECKED.
 */
@Composable
fun BlueCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean
) {
    val type = if (checked) CheckBoxType.CHECKED else CheckBoxType.UNCHECKED
    CheckBox(
        modifier = modifier,
        type = type,
        checkedIcon = R.drawable.pict_cbx_blue_24_active,
        uncheckedIcon = R.drawable.pict_cbx_blue_24_inactive,
        errorIcon = R.drawable.pict_cbx_purple_24_warning
    )
}

@Composable
fun PurpleCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean
) {
    val type = if (checked) CheckBoxType.CHECKED else CheckBoxType.UNCHECKED
    CheckBox(
        modifier = modifier,
        type = type,
        checkedIcon = R.drawable.pict_cbx_purple_24_active,
        uncheckedIcon = R.drawable.pict_cbx_purple_24_inactive,
        errorIcon = R.drawable.pict_cbx_purple_24_warning
    )
}

/**
 * The default icons are the purple set and apply only when a caller omits an argument; every
 * public wrapper here passes all three.
 */
@Composable
private fun CheckBox(
    modifier: Modifier = Modifier,
    type: CheckBoxType,
    @DrawableRes checkedIcon: Int = R.drawable.pict_cbx_purple_24_active,
    @DrawableRes uncheckedIcon: Int = R.drawable.pict_cbx_purple_24_inactive,
    @DrawableRes errorIcon: Int = R.drawable.pict_cbx_purple_24_warning
) {
    Image(
        painter = painterResource(
            when (type) {
                CheckBoxType.CHECKED -> checkedIcon
                CheckBoxType.UNCHECKED -> uncheckedIcon
                CheckBoxType.ERROR -> errorIcon
            }
        ),
        contentDescription = null,
        modifier = modifier
    )

}

/**
 * The previews cover the blue checked and unchecked states and all three purple states.
 */
@Composable
@Preview
private fun BlueCheckBoxCheckedPreview() {
    BlueCheckBox(type = CheckBoxType.CHECKED)
}

@Composable
@Preview
private fun BlueCheckBoxUncheckedPreview() {
    BlueCheckBox(type = CheckBoxType.UNCHECKED)
}

@Composable
@Preview
private fun PurpleCheckBoxCheckedPreview() {
    PurpleCheckBox(type = CheckBoxType.CHECKED)
}

@Composable
@Preview
private fun PurpleCheckBoxErrorPreview() {
    PurpleCheckBox(type = CheckBoxType.ERROR)
}

@Composable
@Preview
private fun PurpleCheckBoxUncheckedPreview() {
    PurpleCheckBox(type = CheckBoxType.UNCHECKED)
}
