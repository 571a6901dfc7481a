/*
 * Shows a dimmed side panel that lists the categories of one media type for a given uid, and hands
 * the chosen category to CategoryAddTask. The constructor packs uid, media type and connection
 * info into the arguments bundle, and read-only properties fetch them back on each access.
 * onCreate captures the context. onViewCreated then resolves the activity-scoped BrowserViewModel,
 * loads the categories in a background task and binds them to a one-column grid once the load
 * finishes. saveMenu writes a MenuModel to the database and then asks the shared view model to
 * refresh its menus.
 */
package com.ixsalin.iptv.android.fragments.l19

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider

import ap.MediaType
import ap.ViewModelFactories

import bp.BrowserViewModel

import com.b3stinc.droid.player.R
import com.ixsalin.iptv.android.database.AppDatabase
import com.ixsalin.iptv.android.models.BaseModel
import com.ixsalin.iptv.android.models.ConnectionInfoModel
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.utils.UtilMethods

import app.vod.MenuAdapter

import tasks.BackgroundTask

/**
 * Suppresses the restricted-API lint check for the leanback TransitionHelper calls made in this
 * class.
 */
@SuppressLint("RestrictedApi")

class CategoryAddFragment() :
    DialogFragment() {
    // The fragment manager rebuilds a shown dialog through the no-argument constructor, so the
    // picker's values travel in its arguments.
    constructor(uid: Long, mediaType: MediaType, connectionInfoModel: ConnectionInfoModel) : this() {
        arguments = Bundle().apply {
            putLong("uid", uid)
            putSerializable("mediaType", mediaType)
            putSerializable("connectionInfoModel", connectionInfoModel)
        }
    }
    /**
     * Each read goes back to the arguments bundle, and requireArguments throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val uid: Long get() = requireArguments().getLong("uid")
    /**
     * The cast assumes the bundle holds a MediaType under this key, which the three-argument
     * constructor stores.
     */
    private val mediaType: MediaType get() = requireArguments().getSerializable("mediaType") as MediaType
    private val connectionInfoModel: ConnectionInfoModel get() = requireArguments().getSerializable("connectionInfoModel") as ConnectionInfoModel
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Nothing here changes guidedStyle from 0, so the entrance-animation case takes its
     * fade-and-slide branch.
     */
    private var guidedStyle = 0
   var  gridView: VerticalGridView? = null
    /**
     * Assigned only when the category load finishes, so it stays null until then.
     */
    var  adapter: MenuAdapter? = null
    private lateinit var browserViewModel: BrowserViewModel
    /**
     * Assigned in onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     * Both background tasks and the view setup depend on it.
     */
    lateinit var mContext: Context
    private var contextThemeWrapper: ContextThemeWrapper? = null

    private val uiStyleInt: Int
        get() {
            // With no arguments bundle the style falls back to UI_STYLE_ACTIVITY_ROOT. That case
            // clears both enter transitions.
            val bundle = arguments ?: return UI_STYLE_ACTIVITY_ROOT
            // The three-argument constructor stores no uiStyle key, so for those dialogs this
            // returns UI_STYLE_ACTIVITY_ROOT (2).
            return bundle.getInt(KEY_UI_STYLE, UI_STYLE_ACTIVITY_ROOT)
        }

    @SuppressLint("RestrictedApi")
     fun onProvideFragmentTransitions() {

        Log.e(TAG, "onProvideFragmentTransitions: .......1")
        Log.e(TAG, "onProvideFragmentTransitions: .......2")
        // Chooses the enter and shared-element enter transitions by style. The exit transition
        // below is set the same way for every style.
        when (uiStyleInt) {
            UI_STYLE_ACTIVITY_ROOT -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......7")
                enterTransition = null
                sharedElementEnterTransition = null
            }
            UI_STYLE_ENTRANCE_ANIMATION -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......4")
                if (guidedStyle == 0) {
                    Log.e(TAG, "onProvideFragmentTransitions: .......5")
                    // The background view only fades, while the content and action roots get a
                    // short horizontal slide with fade.
                    val fade = TransitionHelper.createFadeTransition(TransitionHelper.FADE_IN or TransitionHelper.FADE_OUT)
                    TransitionHelper.include(
                        fade,
                        R.id.guidedstep_background
                    )
                    val slide = TransitionHelper.createFadeAndShortSlide(Gravity.START or Gravity.END)
                    TransitionHelper.include(
                        slide,
                        R.id.content_fragment
                    )
                    TransitionHelper.include(
                        slide,
                        R.id.action_fragment_root
                    )
                    // Passing false makes the set play the fade and the slide together rather than
                    // one after another.
                    val transitionSet = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(transitionSet, fade)
                    TransitionHelper.addTransition(transitionSet, slide)
                    enterTransition = transitionSet
                } else {
                    Log.e(TAG, "onProvideFragmentTransitions: .......6")
                    // With a non-zero guided style, only the background root slides and fades in
                    // from the bottom.
                    val slide = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    TransitionHelper.include(
                        slide,
                        R.id.guidedstep_background_view_root
                    )
                    val transitionSet = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(transitionSet, slide)
                    enterTransition = transitionSet
                }

                sharedElementEnterTransition = null
            }
            UI_STYLE_REPLACE -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......3")
                val slide = TransitionHelper.createFadeAndShortSlide(Gravity.END)
                // Both background views are excluded from the slide, so they stay in place while
                // the content slides in from the end.
                TransitionHelper.exclude(
                    slide,
                    R.id.guidedstep_background,
                    true
                )
                TransitionHelper.exclude(
                    slide,
                    R.id.guidedactions_sub_list_background,
                    true
                )
                enterTransition = slide
                val fade = TransitionHelper.createFadeTransition(TransitionHelper.FADE_IN or TransitionHelper.FADE_OUT)
                TransitionHelper.include(
                    fade,
                    R.id.guidedactions_sub_list_background
                )
                // The shared-element set fades the sub-list background and animates size and
                // position changes at the same time.
                val changeBounds = TransitionHelper.createChangeBounds(false)
                val sharedElementSet = TransitionHelper.createTransitionSet(false)
                TransitionHelper.addTransition(sharedElementSet, fade)
                TransitionHelper.addTransition(sharedElementSet, changeBounds)
                sharedElementEnterTransition = sharedElementSet
            }
        }
        // For every style the exit slide moves toward the start and leaves both background views
        // out.
        val exitSlide = TransitionHelper.createFadeAndShortSlide(Gravity.START)
        TransitionHelper.exclude(
            exitSlide,
            R.id.guidedstep_background,
            true
        )
        TransitionHelper.exclude(
            exitSlide,
            R.id.guidedactions_sub_list_background,
            true
        )
        exitTransition = exitSlide
        Log.e(TAG, "onProvideFragmentTransitions: .......8")
    }

    fun defaultValue(): Int {
        return -1
    }

    private fun startCategoryTask(menuModel: BaseModel, position: Int) {
        // Passes the chosen model, this fragment and its grid position to CategoryAddTask and runs
        // it at once.
        CategoryAddTask(menuModel,this,position).execute()
    }
    internal fun saveMenu(menuModel: MenuModel) {

        // The insert is done in doInBackground and refreshMenus in onPostExecute, so the refresh
        // only follows a finished insert. browserViewModel must already be set by onViewCreated
        // when this is called.
        object : BackgroundTask<Void, Void>() {

            override fun doInBackground(vararg params: Void): Void? {
                AppDatabase.getInstance(mContext).insertMenu(menuModel)
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)

                browserViewModel.refreshMenus()
            }
        }.execute()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the dialog receives its content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // Assumes the dialog has a window. The same animation style is applied again in onStart.
        window!!.attributes.windowAnimations = R.style.WindowsAnimation
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws if the fragment is not attached.
        mContext= requireContext()
        // The constructor writes neither param key, so for dialogs built through it both values
        // stay null.
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        Log.e(TAG, "onCreateView: ")
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu_add_remove, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: called")
        val dialog = dialog
        // dialog is null when the fragment is not shown as a dialog, so the window is only styled
        // in dialog mode.
        if (dialog != null) {
            val screenWidth = UtilMethods.getScreenWidth(context)
            // The width is 35% of the screen, multiplied before dividing so integer math keeps
            // precision: 1920 px gives 1920*35/100 = 672 px. Full height with END|BOTTOM gravity
            // pins the panel to the trailing edge.
            dialog.window!!.setLayout(screenWidth * 35 / 100, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setGravity(Gravity.END or Gravity.BOTTOM)
            // The attributes are read, changed and assigned back so that the window applies the
            // new dim amount.
            val windowParams = dialog.window!!.attributes
            windowParams.dimAmount = 0.5f    // changes dim of the background
            dialog.window!!.attributes = windowParams
            dialog.window!!.setWindowAnimations(R.style.WindowsAnimation)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The view model is scoped to the activity so that its refreshMenus() reaches the screen that
        // opened this dialog. Without an activity the fragment cannot work, so it throws.
        val activity = activity
        if (activity != null) {
            val viewModel =  ViewModelProvider(activity, ViewModelFactories.getInstance(activity)).get(
                BrowserViewModel::class.java
            )
            if (viewModel != null) {
                browserViewModel = viewModel }else{
                throw  Exception("Invalid Activity")
            }
        }else{
            throw  Exception("Invalid Activity")
        }

        val tvAcAbout = view.findViewById<TextView>(R.id.tv_ac_about)
        // The safe call skips the title when the layout lacks this view.
        tvAcAbout?.text = mContext.resources.getString(R.string.select_category)

        gridView = view.findViewById(R.id.recycler_sf)
        gridView?.setNumColumns(1)
        gridView?.setHorizontalSpacing(10)
        gridView?.setVerticalSpacing(10)

        // Filled only inside doInBackground and handed to the adapter only in onPostExecute, so
        // the grid never sees a half-filled list.
        val menuList = ArrayList<BaseModel>()
        object : BackgroundTask<Void, Void>() {

            override fun doInBackground(vararg params: Void): Void? {
                // Only CHANNEL, VOD and SHOW load categories. Any other media type leaves the list
                // empty, and the grid shows no rows.
                when (mediaType) {
                    MediaType.CHANNEL -> menuList.addAll(
                        AppDatabase.getInstance(
                            mContext
                        ).getChannelCategories(uid)
                    )
                    MediaType.VOD -> menuList.addAll(
                        AppDatabase.getInstance(
                            mContext
                        ).getVodCategories(uid)
                    )
                    MediaType.SHOW -> menuList.addAll(
                        AppDatabase.getInstance(
                            mContext
                        ).getSeriesCategories(uid)
                    )
                    else -> {
                    }
                }
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                // The click lambda looks up the item by position in the same list and starts the
                // category task with that item and position.
                adapter = MenuAdapter(
                    mContext, menuList
                ) { view, position ->
                        startCategoryTask(menuList[position],position)
                }
                gridView?.setAdapter(adapter)
            }
        }.execute()


    }


    companion object {

        const val UI_STYLE_REPLACE = 0
        const val UI_STYLE_ENTRANCE_ANIMATION = 1
        const val UI_STYLE_ACTIVITY_ROOT = 2

        const val TAG = "CategoryAddFragment"

        const val KEY_UI_STYLE = "uiStyle"

        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

    }

}
