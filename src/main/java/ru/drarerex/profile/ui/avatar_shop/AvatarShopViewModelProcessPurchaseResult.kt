/*
 * Handles the result of the purchase screen. On success it reads an optional link from the
 * returned intent and asks the UI to open it. Whatever the result code, it then reloads
 * characters, backgrounds, purchases and the current item, so the owned and chosen states reflect
 * the purchase.
 */
package ru.drarerex.profile.ui.avatar_shop

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link

private suspend fun Syntax<AvatarShopScreenState, AvatarShopSideEffect>.processPurchaseResult(
    result: ActivityResult,
    viewModel: AvatarShopViewModel,
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val link = result.data?.let {
            // Android 13 (API 33, TIRAMISU) added the typed getParcelableExtra overload. Older
            // versions need the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(
                    "link",
                    Link::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Link>("link")
            }
        }

        if (link != null) {
            postSideEffect(
                AvatarShopSideEffect.OnNavigationAction(
                    MainNavigationAction.OpenByLink(
                        link
                    )
                )
            )
        }
    }

    viewModel.loadCharacters(true)
    viewModel.loadBackgrounds(true)
    viewModel.loadPurchases(true)
    viewModel.loadItem()
}
