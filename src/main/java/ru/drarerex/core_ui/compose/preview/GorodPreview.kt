package ru.drarerex.core_ui.compose.preview

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 *
 * Аннотация для превью
 *
 * Пример использования:
 *
 * ```
 * @Composable
 * @GorodPreview
 * private fun ExamplePreview() {
 * }
 * ```
 * */
@Retention(AnnotationRetention.RUNTIME)
annotation class GorodPreview
