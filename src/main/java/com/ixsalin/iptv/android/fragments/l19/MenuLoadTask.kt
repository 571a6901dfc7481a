package com.ixsalin.iptv.android.fragments.l19

import app.vod.BrowseAdapter

import com.ixsalin.iptv.android.activities.DashBoardActivity
import com.ixsalin.iptv.android.database.AppDatabase
import com.ixsalin.iptv.android.models.MenuModel

import tasks.BackgroundTask

/**
 * Loads the menus of the dashboard's connection into the list, then shows them in the fragment's
 * grid; a click flips a menu between shown and hidden and saves it.
 */
class MenuLoadTask(
    private val menuModelList: ArrayList<MenuModel>,
    private val fragment: MenuAddRemoveFragment
) : BackgroundTask<Void?, Void?>() {
    private val connectionId = (fragment.requireActivity() as DashBoardActivity).connectionInfoModel.uid

    override fun doInBackground(vararg params: Void?): Void? {
        menuModelList.addAll(AppDatabase.getInstance(fragment.getAppContext()).getMenus(connectionId))
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        fragment.setBrowseAdapter(BrowseAdapter(fragment.getAppContext(), menuModelList) { _, position ->
            val menu = menuModelList[position]
            menu.shown = !menu.shown
            fragment.getBrowseAdapter()?.notifyItemChanged(position)
            fragment.saveMenuModel(menu)
        })
        fragment.getGridView()?.adapter = fragment.getBrowseAdapter()
    }
}
