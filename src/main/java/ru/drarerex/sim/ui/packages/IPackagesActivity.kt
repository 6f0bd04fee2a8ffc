package ru.drarerex.sim.ui.packages

import androidx.fragment.app.DialogFragment

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Packages

/**
 * Methods without a strategy annotation are queued with AddToEndSingleStrategy in
 * IPackagesActivity$$State, so the latest call is replayed when a view attaches.
 */
interface IPackagesActivity : MvpView {

    fun showPackagesLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    )

    fun showPackages(packages: Packages, position: Int)

    fun showActionState(
        loadingState: LoadingState,
        errorMessage: String?
    )

    /**
     * The calls below run once and are not replayed after the view is recreated.
     */
    @OneExecution
    fun showDialog(dialog: DialogFragment)

    @OneExecution
    fun openPayment()

    @OneExecution
    fun closeResult(link: Link?)
}
