/*
 * Declares one RxJava 3 call that fetches the CashBack model as a Single.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.CashBack

interface ICashBackRepository {

    fun getCashBack(): Single<CashBack>

}
