/*
 * Receives management navigation actions; ManagementFragment implements it and hands them to its
 * view model.
 */
package ru.drarerex.subsription.ui.managment

import ru.drarerex.subsription.model.ManagementNavigationAction

interface IManagementNavigation {

    fun onNavigationAction(action: ManagementNavigationAction)

}
