package com.ixsalin.iptv.android.fragments.l19

import com.ixsalin.iptv.android.models.BaseModel
import com.ixsalin.iptv.android.models.MenuModel

import tasks.BackgroundTask

/**
 * Turns the category picked at a row of the category picker into a shown menu of the fragment's
 * connection, and saves it through the fragment.
 */
class CategoryAddTask(
    private val menuModel: BaseModel,
    private val fragment: CategoryAddFragment,
    private val position: Int
) : BackgroundTask<Void?, MenuModel>() {

    override fun doInBackground(vararg params: Void?): MenuModel {
        val menu = menuModel as MenuModel
        menu.shown = true
        return menu
    }

    override fun onPostExecute(result: MenuModel?) {
        super.onPostExecute(result)
        fragment.saveMenu(result!!)
    }
}
