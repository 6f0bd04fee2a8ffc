package ru.drarerex.core.type

import z1.d0_2

class PageInfo {
    companion object {
        /**
         * The literal "PageInfo" repeats the class name and is the only argument.
         */
        val type: d0_2 = d0_2.a_2("PageInfo").a()
    }
}
