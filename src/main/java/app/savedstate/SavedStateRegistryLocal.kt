package app.savedstate

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

/**
 * CompositionLocal containing the current [SavedStateRegistryOwner] value.
 *
 * Reading it throws [IllegalStateException] if no owner value has been explicitly set.
 */
val savedStateOwner = findSavedStateOwner() ?: staticCompositionLocalOf { missingOwner() }

/**
 * Looks up the platform's LocalSavedStateRegistryOwner by reflection; returns null when it is
 * missing, deprecated or not a [ProvidableCompositionLocal].
 */
private fun findSavedStateOwner(): ProvidableCompositionLocal<SavedStateRegistryOwner>? {
    // Any reflection failure, such as a missing class or method or a null class loader, yields
    // null so the fallback local is used.
    return runCatching {
        val findClass = SavedStateRegistryOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val localSavedStateRegistryOwner = findClass.getMethod("getLocalSavedStateRegistryOwner")
        // A deprecated getter is treated as absent.
        if (localSavedStateRegistryOwner.annotations
                .any { it is Deprecated }
        ) {
            return null
        }
        // The as? cast turns a value of another type into null, but the type argument itself is
        // never checked.
        @Suppress("UNCHECKED_CAST")
        return localSavedStateRegistryOwner.invoke(null) as? ProvidableCompositionLocal<SavedStateRegistryOwner>
    }.getOrNull()
}

/**
 * Default for the fallback local, so reading it without a provider fails here.
 */
private fun missingOwner(): SavedStateRegistryOwner {
    error("CompositionLocal LocalSavedStateRegistryOwner not present")
}
