/*
 * Supplies the save-time screen by returning SaveTimeFragment.newInstance() on every call.
 */
package ru.drarerex.save_time.routers

import ru.drarerex.core.routers.ISaveTimeRouter
import ru.drarerex.save_time.ui.SaveTimeFragment

class SaveTimeRouter: ISaveTimeRouter {

    override fun getSaveTimeFragment(): SaveTimeFragment {
        return SaveTimeFragment.newInstance()
    }
}
