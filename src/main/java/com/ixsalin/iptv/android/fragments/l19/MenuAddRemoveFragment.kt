/*
 * Shows a dialog docked at the right edge that lists menu entries in a one-column grid and saves
 * edited entries. onCreate stores the context and the two string arguments. onViewCreated fetches
 * the activity-scoped BrowserViewModel, sets the title, configures the grid and hands an empty
 * list plus this fragment to MenuLoadTask. saveMenuModel writes one MenuModel to the database in a
 * background task and then asks the view model to refresh its menus. applyTransitions picks enter
 * transitions from the uiStyle argument and always sets the same exit slide. getAppContext works
 * only after onCreate, and the refresh in saveMenuModel needs onViewCreated to have run.
 */
package com.ixsalin.iptv.android.fragments.l19

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProviders

import ap.ViewModelFactories

import bp.BrowserViewModel

import com.b3stinc.droid.player.R
import com.ixsalin.iptv.android.database.AppDatabase
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.utils.UtilMethods

import tasks.BackgroundTask

import app.vod.BrowseAdapter

/**
 * Turns off lint's restricted-API check for the whole class, which covers the TransitionHelper
 * calls in applyTransitions.
 */
@SuppressLint("RestrictedApi")
class MenuAddRemoveFragment : DialogFragment() {
    /**
     * Filled from ARG_PARAM1 and ARG_PARAM2 in onCreate; both stay null when the fragment has no
     * arguments or a key is missing.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null
    // 0 slides content in from both sides, any other value slides the whole step up
    private var layoutVariant = 0
    /**
     * Null until onViewCreated looks up R.id.recycler_sf; setGridView can replace it from outside.
     */
    private var gridView: VerticalGridView? = null
    /**
     * Only setBrowseAdapter assigns this, so it stays null until outside code supplies an adapter.
     */
    private var browseAdapter: BrowseAdapter? = null
    /**
     * Assigned in onViewCreated; any read before then throws UninitializedPropertyAccessException,
     * so saveMenuModel depends on the view having been created.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    /**
     * Set once in onCreate through setContext and read through getAppContext.
     */
    private lateinit var mContext: Context
    /**
     * Hides the title bar and sets the window animation style; the window!! throws if the dialog
     * has no window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The title feature has to be requested before the dialog gets its content view, which
        // happens later when the fragment's view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Set animations on window
        dialog.window!!.attributes.windowAnimations = R.style.WindowsAnimation

        return dialog
    }

    fun getUnspecifiedOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    private var themedContext: ContextThemeWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // context is always set once this returns.
        val context: Context = requireContext()

        setContext(context)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.e(TAG, "onCreateView: ")
        // attachToRoot is false because the dialog fragment places the view itself.
        return inflater.inflate(
            R.layout.fragment_menu_add_remove, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Resizes and dims the dialog window each time the fragment starts, after the dialog exists.
     */
    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: called")


        // dialog is null when the fragment is not shown as a dialog, and in that case the window
        // is left alone.
        val dialog = dialog

        if (dialog != null) {

            // Width is 35 percent of the screen, multiplied before dividing to keep integer
            // precision: 1280 * 35 / 100 gives 448, whereas 1280 / 100 * 35 would give 420.
            val width = UtilMethods.getScreenWidth(context)
            dialog.window!!.setLayout(width * 35 / 100, WindowManager.LayoutParams.MATCH_PARENT)
            // With full height and END|BOTTOM gravity, the panel sits along the end edge of the
            // screen.
            dialog.window!!.setGravity(Gravity.END or Gravity.BOTTOM)

            val window = dialog.window
            val windowParams = window!!.attributes

            // Halves the dimming of what lies behind the dialog; the attributes are assigned back
            // on the next line because the window applies changed attributes when they are set.
            windowParams.dimAmount = 0.5f
            window.attributes = windowParams


            // Animations
            window.setWindowAnimations(R.style.WindowsAnimation)
        }
    }

    /**
     * The view model is scoped to the activity, so other fragments of that activity get the same
     * BrowserViewModel instance this one refreshes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        if (activity != null) {
            val factory = ViewModelFactories.getInstance(activity)
            val viewModel =
                 ViewModelProviders.of(activity, factory).get(
                    BrowserViewModel::class.java
                )
            if (viewModel != null) {
                mBrowserViewModel = viewModel


                // getView() returns the view passed in here, and the title text comes from the
                // string resource through the context saved in onCreate.
                val textView = getView()?.findViewById<TextView>(R.id.step_fragment_title)
                textView?.text = getAppContext().resources.getString(R.string.select_menu)


                gridView = view.findViewById(R.id.recycler_sf)
                // One column with 10-pixel gaps makes the grid a vertical list.
                gridView?.setNumColumns(1)
                gridView?.horizontalSpacing = 10
                gridView?.verticalSpacing = 10

                // The list is handed to MenuLoadTask empty, together with this fragment.
                val menuModelList = ArrayList<MenuModel>()

                MenuLoadTask(menuModelList, this@MenuAddRemoveFragment).execute()


            } else {
                // Reached when the provider yields no view model; the activity check below covers
                // a fragment with no activity.
                throw Exception("Invalid Activity")
            }
        } else {
            throw Exception("Invalid Activity")
        }


    }

    fun setContext(context: Context) {
        this.mContext = context
    }

    fun getAppContext(): Context {
        return mContext
    }

    fun setBrowseAdapter(browseAdapter: BrowseAdapter?) {
        this.browseAdapter = browseAdapter
    }

    fun getBrowseAdapter(): BrowseAdapter? {
        return browseAdapter
    }


    fun setGridView(gridView: VerticalGridView?) {
        this.gridView = gridView
    }

    fun getGridView(): VerticalGridView? {
        return gridView
    }

    companion object {

        /**
         * No uiStyle is put into the arguments here, so getUiStyle returns UI_STYLE_DEFAULT for
         * fragments built this way.
         */
        fun newInstance(param1: String?, param2: String?): MenuAddRemoveFragment {
            val fragment = MenuAddRemoveFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "MenuAddRemoveFragment"
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Key read by getUiStyle; its values 0, 1 and 2 select the LEFT, MIDDLE and DEFAULT
         * branches of applyTransitions.
         */
        const val ARG_UI_STYLE = "uiStyle"
        const val UI_STYLE_DEFAULT = 2
        const val UI_STYLE_LEFT = 0
        const val UI_STYLE_MIDDLE = 1
    }

    /**
     * Runs updateMenuModel in doInBackground and calls refreshMenus only after it returns, so the
     * view model reloads menus that already include this change.
     */
    fun saveMenuModel(menuModel: MenuModel) {
        object : BackgroundTask<Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                AppDatabase.getInstance(getAppContext()).updateMenuModel(menuModel)
                return null
            }

            override fun onPostExecute(v: Void?) {
                super.onPostExecute(v)
                mBrowserViewModel.refreshMenus()
            }
        }.execute()

    }


    /**
     * Falls back to UI_STYLE_DEFAULT both when there are no arguments and when the bundle lacks
     * ARG_UI_STYLE.
     */
    fun getUiStyle(): Int {
        val arguments = arguments
        return arguments?.getInt(ARG_UI_STYLE, UI_STYLE_DEFAULT) ?: UI_STYLE_DEFAULT
    }

    /**
     * Sets enter and shared-element transitions by UI style, then the exit slide for every style.
     * A style outside 0 to 2 matches no branch and leaves the current enter transitions unchanged;
     * only the exit is set.
     */
    fun applyTransitions() {

        Log.e(TAG, "onProvideFragmentTransitions: .......1")


        Log.e(TAG, "onProvideFragmentTransitions: .......2")
        // Only the UI_STYLE_MIDDLE branch reads this flag.
        val useCenter = layoutVariant == 0
        when (getUiStyle()) {
            UI_STYLE_LEFT -> {

                Log.e(TAG, "onProvideFragmentTransitions: .......3")
                // Step content slides in from the end, backgrounds are excluded
                val slide = TransitionHelper.createFadeAndShortSlide(
                    Gravity.END
                )
                // Excluding both backgrounds keeps them still while the content slides.
                TransitionHelper.exclude(slide, R.id.guidedstep_background, true)
                TransitionHelper.exclude(
                    slide,
                    R.id.guidedactions_sub_list_background,
                    true
                )
                enterTransition = slide


                // Sub list background fades as a shared element
                val fade = TransitionHelper.createFadeTransition(
                    TransitionHelper.FADE_IN or TransitionHelper.FADE_OUT
                )
                // The fade touches only the sub-list background, which is what the shared-element
                // set animates.
                TransitionHelper.include(
                    fade,
                    R.id.guidedactions_sub_list_background
                )

                // Shared elements change bounds without reparenting
                val changeBounds = TransitionHelper.createChangeBounds(
                    false
                )

                // Shared elements: fade and bounds change run together
                val sharedElementSet = TransitionHelper.createTransitionSet(
                    false
                )
                TransitionHelper.addTransition(
                    sharedElementSet,
                    fade
                )
                TransitionHelper.addTransition(
                    sharedElementSet,
                    changeBounds
                )
                setSharedElementEnterTransition(sharedElementSet)
            }
            UI_STYLE_MIDDLE -> {

                Log.e(TAG, "onProvideFragmentTransitions: .......4")
                if (useCenter) {

                    Log.e(TAG, "onProvideFragmentTransitions: .......5")
                    // Background fades in
                    val fade = TransitionHelper.createFadeTransition(
                        TransitionHelper.FADE_IN or TransitionHelper.FADE_OUT
                    )
                    TransitionHelper.include(
                        fade,
                        R.id.guidedstep_background
                    )

                    // Content and Action slides from two sides to center
                    val slide = TransitionHelper.createFadeAndShortSlide(Gravity.START or Gravity.END)
                    // The slide targets only the content and action roots, leaving the background
                    // to the fade.
                    TransitionHelper.include(
                        slide,
                        R.id.content_fragment
                    )
                    TransitionHelper.include(
                        slide,
                        R.id.action_fragment_root
                    )

                    // Step Enter transition is combination of fade and slide
                    val together = TransitionHelper.createTransitionSet(
                        false
                    )
                    TransitionHelper.addTransition(together, fade)
                    TransitionHelper.addTransition(together, slide)
                    enterTransition = together
                } else {

                    Log.e(TAG, "onProvideFragmentTransitions: .......6")
                    // Whole step slides in from the bottom
                    val slide = TransitionHelper.createFadeAndShortSlide(
                        Gravity.BOTTOM
                    )
                    // Here the slide targets the whole step root, background included, so nothing
                    // fades separately.
                    TransitionHelper.include(
                        slide,
                        R.id.guidedstep_background_view_root
                    )

                    val together = TransitionHelper.createTransitionSet(
                        false
                    )
                    TransitionHelper.addTransition(together, slide)
                    enterTransition = together
                }

                // No shared element
                sharedElementEnterTransition = null
            }
            UI_STYLE_DEFAULT -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......7")
                // Clearing both makes the step appear with no enter animation.
                enterTransition = null
                sharedElementEnterTransition = null
            }
        }

        // Exit slides toward the start, backgrounds are excluded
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
        // The exit slide uses the same exclusions as the LEFT enter slide, so backgrounds stay in
        // place when the step leaves.
        setExitTransition(exitSlide)
        Log.e(TAG, "onProvideFragmentTransitions: .......8")

    }


}
