package ru.drarerex.core_ui.widgets

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Pages that leave to the left move at 30% speed and sink below the incoming page. Pages beyond
 * one width on either side are hidden.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // Логика эффекта "Глубина"
        if (position < -1f) { // [-Infinity, -1)
            // Страница вне экрана слева
            view.alpha = 0f

        } else if (position <= 0f) { // [-1, 0]
            // Страница уходит влево, сдвигаем ее обратно вправо для эффекта слоя
            view.alpha = 1f
            // Example: width 1000, position -0.5 gives +150, so the page shifts only 350 px left
            // instead of 500.
            view.translationX = view.width * -position * 0.3f // Параллакс
            view.translationZ = -1f // "Опускаем" ее за новую страницу

        } else if (position <= 1f) { // (0, 1]
            // Страница поверх (становится на место), без смещения
            view.alpha = 1f
            view.translationX = 0f
            view.translationZ = 0f

        } else { // (1, +Infinity]
            // Страница вне экрана справа
            view.alpha = 0f
        }
    }
}
