/*
 * Puts a window's soft input mode back when a Compose disposable effect ends.
 */
package ru.drarerex.home.ui.metro_map

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

class SoftInputModeRestorer(
    private val window: Window,
    private val originalMode: Int,
) : DisposableEffectResult {

    /**
     * Writes back the mode saved at construction when the effect is disposed.
     */
    override fun dispose() {
        window.setSoftInputMode(originalMode)
    }
}
