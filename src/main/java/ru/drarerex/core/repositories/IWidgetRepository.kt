package ru.drarerex.core.repositories

import kr.p_2

import ru.drarerex.core.model.network.Widget

interface IWidgetRepository {

    /**
     * Takes no arguments, so the data is not scoped by any caller-supplied id.
     */
    fun getWidgetData(): p_2<Widget>

}
