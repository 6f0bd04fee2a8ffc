/*
 * Declares a single call that fetches widget data as one RxJava Single of Widget.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.Widget

interface IWidgetRepository {

    fun getWidgetData(): Single<Widget>

}
