/*
 * Declares system-level calls as RxJava Singles: nav bar, status, call-center status, contacts,
 * app check, links, creatives and tooltip closing. A log upload is the one call exposed as a
 * Flowable.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.entity.CallCenter
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.model.network.SystemCheck
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemStatus

interface ISystemRepository {

    fun getSystemNavBar(): Single<SystemNavBar>

    fun getSystemStatus(): Single<SystemStatus>

    fun getSystemCallCenterStatus(): Single<CallCenter>

    fun getSystemContacts(): Single<SystemContacts>

    fun getSystemAppCheck(): Single<SystemCheck>

    /**
     * Unlike the other lookups, which take a Long, the link id is a String.
     */
    fun getSystemLink(id: String): Single<Link>

    /**
     * The only member returning Flowable, with a Float type argument; it takes no arguments.
     */
    fun sendLogs(): Flowable<Float>

    /**
     * This takes a Long object id, as does closeTooltip, which returns only a BaseResponse.
     */
    fun getCreatives(id: Long): Single<OrdCreatives>

    fun closeTooltip(id: Long): Single<BaseResponse>

}
