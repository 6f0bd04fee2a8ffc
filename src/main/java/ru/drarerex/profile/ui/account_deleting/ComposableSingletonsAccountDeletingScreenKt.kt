/*
 * Holds a reusable composable lambda that draws the pict_full_arow_left_black_22 drawable as an
 * image without a content description.
 */
package ru.drarerex.profile.ui.account_deleting

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.drarerex.profile.R

object ComposableSingletonsAccountDeletingScreenKt {

    internal val lambda_442776406: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                R.drawable.pict_full_arow_left_black_22
            ),
            contentDescription = null
        )
    }
}
