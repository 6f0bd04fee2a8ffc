package ru.drarerex.core.repositories

import kr.f_2
import kr.p_2

import ru.drarerex.core.model.entity.CallCenter
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.model.network.SystemCheck
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.model.network.SystemNavBar

interface ISystemRepository {

    fun getSystemNavBar(): p_2<SystemNavBar>

    fun getSystemCallCenterStatus(): p_2<CallCenter>

    fun getSystemContacts(): p_2<SystemContacts>

    fun getSystemAppCheck(): p_2<SystemCheck>

    /**
     * Link ids are Strings, while creatives and tooltips use Long ids.
     */
    fun getSystemLink(id: String): p_2<Link>

    /**
     * The only member returning f_2, with a Float type argument; it takes no arguments.
     */
    fun sendLogs(): f_2<Float>

    fun getCreatives(id: Long): p_2<OrdCreatives>

    fun closeTooltip(id: Long): p_2<BaseResponse>

}
