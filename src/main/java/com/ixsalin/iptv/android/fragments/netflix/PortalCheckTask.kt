/*
 * Decides, for a portal connection, whether to open the category picker or fetch data.
 * doInBackground counts stored live channels, movies or series for the connection's uid, but only
 * when the connection type is exactly portal and the media type is one of those three; every other
 * case skips the count. onPostExecute then shows CategoryAddFragment on the row's activity when
 * items exist and otherwise starts FetchDataActivity. Unlike AccountCheckTask, no server status is
 * checked, so there is no inactive path.
 */
package com.ixsalin.iptv.android.fragments.netflix

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

import ap.CategoryAddListener
import ap.MediaType

import com.b3stinc.droid.player.R
import com.ixsalin.iptv.android.activities.DashBoardActivity
import com.ixsalin.iptv.android.activities.FetchDataActivity
import com.ixsalin.iptv.android.database.AppDatabase
import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment
import com.ixsalin.iptv.android.models.ConnectionInfoModel

import tasks.BackgroundTask

class PortalCheckTask(
    private val connectionInfoModel: ConnectionInfoModel,
    private val mediaType: String,
    private val context: Context,
    private val row: NetflixEpisodeRow,
    private val categoryCallback: CategoryAddListener
) : BackgroundTask<Void?, Void?>() {
    /**
     * Set only by a count above zero; setHasItems can override it before onPostExecute.
     */
    private var hasItems = false
    override fun doInBackground(vararg params: Void?): Void? {
        // The compare is exact and case-sensitive, so a type of Portal skips every count and leads
        // to FetchDataActivity.
        if (connectionInfoModel.type == "portal") {
            if (mediaType == "live") {
                if (AppDatabase.getInstance(context).getLiveChannelCount(connectionInfoModel.uid) > 0) {
                    hasItems = true
                    return null
                }
                return null
            } else if (mediaType == "movie") {
                if (AppDatabase.getInstance(context)
                        .getMovieCount(connectionInfoModel.uid) > 0
                ) {
                    hasItems = true
                    return null
                }
                return null
            } else if (mediaType == "series") {
                if (AppDatabase.getInstance(context).getSeriesCount(
                        connectionInfoModel.uid
                    ) > 0
                ) {
                    hasItems = true
                    return null
                }
                return null
            }
            // A media type such as 24_7 gets no count here, so it ends with FetchDataActivity
            // unless setHasItems changes the flag first.
            return null
        }
        return null
    }

    fun getHasItems(): Boolean {
        return hasItems
    }

    fun setHasItems(hasItems: Boolean) {
        this.hasItems = hasItems
    }

    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        if (hasItems) {

            // The host activity must be DashBoardActivity for the cast that reads its connection.
            // The row leaves with its activity, which may end while the count runs; then nothing is
            // shown.
            val activity = (row.activity ?: return) as DashBoardActivity
            val fragment: CategoryAddFragment = CategoryAddFragment(
                activity.connectionInfoModel.uid,
                MediaType.of(mediaType),
                activity.connectionInfoModel
            )
            // The picker is drawn without a frame in the You_Dialog theme.
            fragment.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.You_Dialog
            )
            // Added even after the activity saved its state, so the picker shows when it comes back.
            activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "CategoryAddFragment").commitAllowingStateLoss()
        } else {
            // Reached for an empty or uncounted category; the connection and the media type go
            // along as extras.
            val intent = Intent(context, FetchDataActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            intent.putExtra("isjumptodashboard", true)
            intent.putExtra("fromMain", true)
            intent.putExtra("media_type", mediaType)
            context.startActivity(intent)
        }
    }
}
