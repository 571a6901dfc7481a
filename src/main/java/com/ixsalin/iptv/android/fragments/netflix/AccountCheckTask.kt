/*
 * Checks, for one media type, whether the server still offers that category to the account and
 * whether the local database already holds its items, then routes the user. doInBackground reads
 * the serverInfo section that matches mediaType. For an Xtream section the status flag decides
 * activity, and for any other type a non-null m3url does. An active section leads to a count of
 * stored rows for the connection's uid. Only isActive and hasItems carry the result to
 * onPostExecute, which shows the category picker when both are true, opens FetchDataActivity when
 * the account is active but empty, and otherwise reports the account inactive and reopens the
 * dashboard.
 */
package com.ixsalin.iptv.android.fragments.netflix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import ap.CategoryAddListener
import ap.MediaType

import com.b3stinc.droid.player.R
import com.ixsalin.iptv.android.activities.DashBoardActivity
import com.ixsalin.iptv.android.activities.FetchDataActivity
import com.ixsalin.iptv.android.database.AppDatabase
import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment
import com.ixsalin.iptv.android.models.ConnectionInfoModel
import com.ixsalin.iptv.android.models.mode_code.ServerInfo

import tasks.BackgroundTask

class AccountCheckTask(
    private val mediaType: String,
    private val serverInfo: ServerInfo,
    private val context: Context,
    private val connectionInfoModel: ConnectionInfoModel,
    private val row: NetflixEpisodeRow,
    private val categoryCallback: CategoryAddListener
) : BackgroundTask<Void?, Void?>() {
    /**
     * Starts true, so an unknown media type counts as active.
     */
    private var isActive = true
    /**
     * Set only when the matching count is above zero; a count of 0 leaves it false and sends the
     * user to fetch data.
     */
    private var hasItems = false
    override fun doInBackground(vararg params: Void?): Void? {
        // A null section for a known key marks the account inactive, which is the path that ends
        // in the toast and the dashboard.
        when (mediaType) {
            "live" -> {
                if (serverInfo.livetv != null) {
                    // The type compare ignores case, so xtream and XTREAM both take this branch.
                    if (serverInfo.livetv!!.type.equals("Xtream", true)) {
                        isActive = serverInfo.livetv!!.status

                        Log.e("BrowseRowNewFragment", "doInBackground: is ac active:$isActive")

                        isActive = if (isActive) {
                            // Counts live channels stored under the connection's uid.
                            if (AppDatabase.getInstance(context)
                                    .getLiveChannelCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else return null
                    } else {

                        // Outside Xtream the status flag is ignored: a section with an m3url
                        // counts as active even when its status is false.
                        isActive = serverInfo.livetv!!.m3url != null
                        return if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .getLiveChannelCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else null
                    }

                } else {
                    isActive = false
                }
            }
            "movie" -> {
                if (serverInfo.movie != null) {
                    // Same rules as live, counted with getMovieCount.
                    if (serverInfo.movie!!.type.equals("Xtream", true)) {
                        isActive = serverInfo.movie!!.status

                        isActive = if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .getMovieCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else return null
                    } else {
                        isActive = serverInfo.movie!!.m3url != null
                        return if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .getMovieCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else null
                    }

                } else {
                    isActive = false
                }
            }
            "series" -> {
                if (serverInfo.show != null) {
                    // The series key reads the show section and counts with getSeriesCount.
                    if (serverInfo.show!!.type.equals("Xtream", true)) {
                        isActive = serverInfo.show!!.status

                        isActive = if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .getSeriesCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else return null
                    } else {
                        isActive = serverInfo.show!!.m3url != null
                        return if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .getSeriesCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else null


                    }
                } else {
                    isActive = false
                }
            }
            "24_7" -> {
                // The 24_7 key uses jsonMember247 and get247ChannelCount under the same rules.
                if (serverInfo.jsonMember247 != null) {
                    if (serverInfo.jsonMember247!!.type.equals("Xtream", true)) {
                        isActive = serverInfo.jsonMember247!!.status

                        isActive = if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .get247ChannelCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else return null
                    } else {

                        isActive = serverInfo.jsonMember247!!.m3url != null
                        return if (isActive) {
                            if (AppDatabase.getInstance(context)
                                    .get247ChannelCount(connectionInfoModel.uid) > 0
                            ) {
                                hasItems = true
                                return null
                            }
                            return null
                        } else null
                    }


                } else {
                    isActive = false
                }
            }
            else -> return null
        }
        return null
    }

    /**
     * Stays true until doInBackground finds a missing section, an Xtream status of false or a
     * missing m3url.
     */
    fun getActive(): Boolean {
        return isActive
    }

    fun getHasItems(): Boolean {
        return hasItems
    }

    /**
     * Setting either flag between doInBackground and onPostExecute changes which screen
     * onPostExecute opens.
     */
    fun setHasItems(hasItems: Boolean) {
        this.hasItems = hasItems
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * Unknown media types arrive here active and empty, so they open FetchDataActivity with that
     * media type string.
     */
    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        if (isActive) {

            // An active account with stored items skips fetching and goes straight to picking
            // categories.
            if (hasItems) {
                // The host activity must be DashBoardActivity; the cast throws for any other host.
                // The row leaves with its activity, which may end while the count runs; then nothing is
                // shown.
                val activity = (row.activity ?: return) as DashBoardActivity
                // The dialog takes its uid and connection from the activity, not from this task's
                // connectionInfoModel.
                val fragment: CategoryAddFragment = CategoryAddFragment(
                    activity.connectionInfoModel.uid,
                    MediaType.of(mediaType),
                    activity.connectionInfoModel
                )
                // STYLE_NO_FRAME with the You_Dialog theme draws the picker without the default
                // dialog frame.
                fragment.setStyle(
                    DialogFragment.STYLE_NO_FRAME,
                    R.style.You_Dialog
                )
                // Added even after the activity saved its state, so the picker shows when it comes back.
                activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, "CategoryAddFragment").commitAllowingStateLoss()
            } else {
                val intent = Intent(context, FetchDataActivity::class.java)
                // ConnectionInfoModel must be Parcelable or Serializable for this putExtra to
                // compile; media_type carries the type that was checked.
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("isjumptodashboard", true)
                intent.putExtra("fromMain", true)
                intent.putExtra("media_type", mediaType)
                context.startActivity(intent)
            }
        } else {
            Toast.makeText(context, "This account is no longer Active", Toast.LENGTH_SHORT).show()

            // context must be an Activity, since it is cast so it can be finished after the
            // dashboard starts; any other context throws ClassCastException.
            val intent = Intent(context, DashBoardActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
