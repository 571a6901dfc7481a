/*
 * Holds typed references to the views of the layout R.layout.fragment_eightteen_dashboard, so
 * callers reach them as fields instead of repeated id lookups. Either inflate overload inflates
 * that layout, optionally adds it to a parent, and hands the root to bind. bind can also be called
 * directly on a view already inflated from that layout. bind looks up each required child by id in
 * a fixed order and builds the binding only when every lookup succeeds; otherwise it throws with
 * the resource name of the first missing id. After construction the fields never change, and
 * getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b3stinc.droid.player.R;
import com.libsdk.utils.SkyRoundCornerLayout;
import com.ixsalin.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding so generic code can ask for getRoot. Each instance is tied to the single
 * hierarchy that bind received; to bind another inflated copy of the layout, call bind again and
 * use the new instance.
 */
public final class EighteenDashboardBinding implements ViewBinding {
    /**
     * Taken from id ll_catch_up, the fifteenth lookup in bind. The layout must place a
     * LinearLayout or subclass there; any other widget type fails bind with a cast error instead
     * of the missing-view message.
     */
    @NonNull
    public final LinearLayout catchUpLayout;

    /**
     * Taken from txt_lable_catchup, a view separate from the ll_catch_up container above. bind
     * requires both, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final TextView catchupLabelText;

    /**
     * Resolved from tv_account_name. Like every text field here it is typed TextView, so a
     * subclass of TextView placed under that id in the layout also binds.
     */
    @NonNull
    public final TextView accountNameText;

    /**
     * Resolved from fl_menulayout and typed FrameLayout, unlike mainLayout, whose fl_ id is typed
     * LinearLayout. Each element type in the layout must match the type declared here.
     */
    @NonNull
    public final FrameLayout menuLayout;

    /**
     * From iv_app_list, distinct from lockAppListIcon at iv_lock_app_list. The two are looked up
     * fourth and sixth, so if both are missing, iv_app_list is the one reported.
     */
    @NonNull
    public final ImageView appListIcon;

    /**
     * From iv_backgroundmanager, looked up fifth in bind, between the app-list icon and the
     * lock-app-list icon.
     */
    @NonNull
    public final ImageView backgroundManagerIcon;

    /**
     * From iv_wifi, the fourteenth lookup and the last ImageView looked up in bind; no later
     * lookup in that order is an ImageView.
     */
    @NonNull
    public final ImageView wifiIcon;

    /**
     * From recycler_connections, typed as the leanback VerticalGridView. The binding only holds
     * the reference; it sets no adapter or other state on the grid.
     */
    @NonNull
    public final VerticalGridView connectionsGrid;

    /**
     * The view handed to bind, cast to FrameLayout and not looked up by id. getRoot returns it,
     * and every other field is a descendant found beneath it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * From app_logo, the first lookup in bind, so its absence is reported before that of any other
     * missing view.
     */
    @NonNull
    public final ImageView appLogo;

    /**
     * From ll_epg. Its label lives at txt_lable_epg in epgLabelText, but bind finds the two
     * independently, and both are required.
     */
    @NonNull
    public final LinearLayout epgLayout;

    /**
     * From txt_lable_epg, one of the txt_lable_ group, which bind looks up in alphabetical order
     * of suffix, from catchup through vpn.
     */
    @NonNull
    public final TextView epgLabelText;

    /**
     * From tv_expire_date, looked up right after tv_account_name. Both use the tv_ prefix but are
     * plain TextView fields, like the txt ones.
     */
    @NonNull
    public final TextView expireDateText;

    /**
     * From ll_favourite. This spelling differs from favoriteText's id txtFavorite, so searching
     * the layout for one spelling will not find the other view.
     */
    @NonNull
    public final LinearLayout favouriteLayout;

    /**
     * From txt_lable_his. It is a different view from historyText at txtHistory, so updating one
     * leaves the other unchanged.
     */
    @NonNull
    public final TextView historyLabelText;

    /**
     * From vodserieshg, the final lookup in bind, typed as the leanback HorizontalGridView. When
     * every other view exists but this one is absent, the error names vodserieshg.
     */
    @NonNull
    public final HorizontalGridView vodSeriesGrid;

    /**
     * From txt_lable_vod, a separate view from the llvod container held in vodLayout; both are
     * required by bind.
     */
    @NonNull
    public final TextView vodLabelText;

    /**
     * From iv_lock_app_list, sixth in bind order, looked up after the background-manager icon and
     * before the logout icon.
     */
    @NonNull
    public final ImageView lockAppListIcon;

    /**
     * From txt_lable_livetv, distinct from liveTvText at txtLiveTV. Both are required, and both
     * are plain TextView references.
     */
    @NonNull
    public final TextView liveTvLabelText;

    /**
     * From ll_livetv, the LinearLayout counterpart of the two live-TV text fields; it is the
     * eighteenth lookup in bind.
     */
    @NonNull
    public final LinearLayout liveTvLayout;

    /**
     * From txt_lable_fav. favoriteText at txtFavorite and favouriteLayout at ll_favourite are two
     * further views, each bound separately.
     */
    @NonNull
    public final TextView favLabelText;

    /**
     * From rl_tickerinfo, typed RelativeLayout. tickerInfoLayout at ll_tickerinfo is a different
     * view with a similar id, so the two must not be confused when editing the layout.
     */
    @NonNull
    public final RelativeLayout tickerRelativeLayout;

    /**
     * From txt_lable_search, one of four search-named references, alongside searchIcon,
     * searchLayout and searchText; each is bound from its own id.
     */
    @NonNull
    public final TextView searchLabelText;

    /**
     * From iv_logout, seventh in bind order, looked up after the lock-app-list icon and before
     * iv_radio.
     */
    @NonNull
    public final ImageView logoutIcon;

    /**
     * From progressLoadingVodSeries, the only ProgressBar looked up. A layout using another widget
     * type under that id makes bind throw a cast error.
     */
    @NonNull
    public final ProgressBar vodSeriesProgress;

    /**
     * From iv_setting, in the singular. settingsLayout comes from ll_settings, in the plural,
     * while settingLabelText uses the singular txt_lable_setting.
     */
    @NonNull
    public final ImageView settingIcon;

    /**
     * From txtSeries, distinct from seriesLabelText at txt_lable_series and from seriesLayout at
     * ll_series; all three are required.
     */
    @NonNull
    public final TextView seriesText;

    /**
     * From ll_multi_screen. Its underscore placement differs from the label id
     * txt_lable_multiscreen, so the two ids are not a simple prefix swap.
     */
    @NonNull
    public final LinearLayout multiScreenLayout;

    /**
     * From skyRoundCorner, typed as the library class SkyRoundCornerLayout. bind needs the view
     * under that id to be that class or a subclass.
     */
    @NonNull
    public final SkyRoundCornerLayout roundCornerLayout;

    /**
     * From ll_tickerinfo, the LinearLayout that shares its id suffix with the RelativeLayout in
     * tickerRelativeLayout. Lookups use the full id, so the two never collide.
     */
    @NonNull
    public final LinearLayout tickerInfoLayout;

    /**
     * From viewTempTop, typed as plain View, so any widget type under that id satisfies bind. It
     * is the second-to-last lookup.
     */
    @NonNull
    public final View tempTopView;

    /**
     * From ll_recording, 22nd in bind order. recordingLabelText is the separately bound label at
     * txt_lable_recording.
     */
    @NonNull
    public final LinearLayout recordingLayout;

    /**
     * From ll_recent, looked up between ll_multi_screen and ll_recording. No label field in this
     * binding is paired with it.
     */
    @NonNull
    public final LinearLayout recentLayout;

    /**
     * From txt_tickertitle, looked up just before the MarqueeView at txttickertext.
     */
    @NonNull
    public final TextView tickerTitleText;

    /**
     * From txtHistory, distinct from historyLabelText at txt_lable_his. It is looked up 39th,
     * right after txtFavorite.
     */
    @NonNull
    public final TextView historyText;

    /**
     * From viewTempBottom, a plain View reference like tempTopView, and looked up immediately
     * before it.
     */
    @NonNull
    public final View tempBottomView;

    /**
     * From iv_radio, eighth in bind order, between the logout and refresh icons.
     */
    @NonNull
    public final ImageView radioIcon;

    /**
     * From txt_lable_recording, one of the txt_lable_ labels. It is required like every other
     * field, so deleting it from the layout breaks bind at that point in the order.
     */
    @NonNull
    public final TextView recordingLabelText;

    /**
     * From txt_lable_multiscreen. Its container is multiScreenLayout, at the differently spelled
     * id ll_multi_screen.
     */
    @NonNull
    public final TextView multiScreenLabelText;

    /**
     * From txtFavorite, the spelling without the u, unlike favouriteLayout's ll_favourite. The
     * Java field names follow the same split.
     */
    @NonNull
    public final TextView favoriteText;

    /**
     * From text_no_data_found, the only id here with the text_ prefix. It is still an ordinary
     * TextView reference; the binding sets no text or visibility on it.
     */
    @NonNull
    public final TextView noDataText;

    /**
     * From ll_time, 27th in bind order, typed LinearLayout.
     */
    @NonNull
    public final LinearLayout timeLayout;

    /**
     * From ll_movies. moviesText at txtMovies is the only other movies-named field.
     */
    @NonNull
    public final LinearLayout moviesLayout;

    /**
     * From fl_mainlayout, but typed LinearLayout. The layout must therefore declare a LinearLayout
     * there, despite the fl_ prefix it shares with the FrameLayout menuLayout. It is the second
     * lookup in bind.
     */
    @NonNull
    public final LinearLayout mainLayout;

    /**
     * From txtLiveTV, 52nd in bind order, looked up after all the txt_lable_ labels.
     */
    @NonNull
    public final TextView liveTvText;

    /**
     * From iv_switch_account, thirteenth in bind order, just before iv_wifi.
     */
    @NonNull
    public final ImageView switchAccountIcon;

    /**
     * From txt_lable_series, found after searchLabelText and before settingLabelText.
     */
    @NonNull
    public final TextView seriesLabelText;

    /**
     * From ll_search, the LinearLayout container among the four search-named references.
     */
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * From iv_refresh, ninth in bind order.
     */
    @NonNull
    public final ImageView refreshIcon;

    /**
     * From ll_vpn, 29th in bind order. vpnLabelText at txt_lable_vpn is its separately bound
     * label.
     */
    @NonNull
    public final LinearLayout vpnLayout;

    /**
     * From ll_settings, in the plural, while the icon and label ids use the singular setting.
     */
    @NonNull
    public final LinearLayout settingsLayout;

    /**
     * From txttickertext, typed as MarqueeView rather than TextView, so the layout must declare
     * that class or a subclass under this id.
     */
    @NonNull
    public final MarqueeView tickerText;

    /**
     * From txtMovies, looked up after txtLiveTV and before txtSearch.
     */
    @NonNull
    public final TextView moviesText;

    /**
     * From txtSearch, separate from searchLabelText at txt_lable_search and from searchLayout at
     * ll_search.
     */
    @NonNull
    public final TextView searchText;

    /**
     * From llvod, which has no underscore, unlike the other ll_ ids. A layout element renamed to
     * ll_vod would fail bind with the missing-view message.
     */
    @NonNull
    public final LinearLayout vodLayout;

    /**
     * From iv_reminder_list, tenth in bind order.
     */
    @NonNull
    public final ImageView reminderListIcon;

    /**
     * From ll_upgrade_to_premium, 28th in bind order, typed LinearLayout.
     */
    @NonNull
    public final LinearLayout upgradeToPremiumLayout;

    /**
     * From txt_lable_vpn, the last label looked up before the txt-prefixed texts that start at
     * txtLiveTV.
     */
    @NonNull
    public final TextView vpnLabelText;

    /**
     * From ll_series, 24th in bind order, between ll_search and ll_settings.
     */
    @NonNull
    public final LinearLayout seriesLayout;

    /**
     * From txt_lable_setting, in the singular, looked up after txt_lable_series and before
     * txt_lable_vod.
     */
    @NonNull
    public final TextView settingLabelText;

    /**
     * From iv_search, eleventh in bind order, between the reminder-list and setting icons.
     */
    @NonNull
    public final ImageView searchIcon;

    public EighteenDashboardBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView appLogo,
                                    @NonNull LinearLayout mainLayout, @NonNull FrameLayout menuLayout,
                                    @NonNull ImageView appListIcon, @NonNull ImageView backgroundManagerIcon,
                                    @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
                                    @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
                                    @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
                                    @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
                                    @NonNull ImageView wifiIcon, @NonNull LinearLayout catchUpLayout,
                                    @NonNull LinearLayout epgLayout, @NonNull LinearLayout favouriteLayout,
                                    @NonNull LinearLayout liveTvLayout, @NonNull LinearLayout moviesLayout,
                                    @NonNull LinearLayout multiScreenLayout, @NonNull LinearLayout recentLayout,
                                    @NonNull LinearLayout recordingLayout, @NonNull LinearLayout searchLayout,
                                    @NonNull LinearLayout seriesLayout, @NonNull LinearLayout settingsLayout,
                                    @NonNull LinearLayout tickerInfoLayout, @NonNull LinearLayout timeLayout,
                                    @NonNull LinearLayout upgradeToPremiumLayout, @NonNull LinearLayout vpnLayout,
                                    @NonNull LinearLayout vodLayout, @NonNull ProgressBar vodSeriesProgress,
                                    @NonNull VerticalGridView connectionsGrid,
                                    @NonNull RelativeLayout tickerRelativeLayout,
                                    @NonNull SkyRoundCornerLayout roundCornerLayout, @NonNull TextView noDataText,
                                    @NonNull TextView accountNameText, @NonNull TextView expireDateText,
                                    @NonNull TextView favoriteText, @NonNull TextView historyText,
                                    @NonNull TextView catchupLabelText, @NonNull TextView epgLabelText,
                                    @NonNull TextView favLabelText, @NonNull TextView historyLabelText,
                                    @NonNull TextView liveTvLabelText, @NonNull TextView multiScreenLabelText,
                                    @NonNull TextView recordingLabelText, @NonNull TextView searchLabelText,
                                    @NonNull TextView seriesLabelText, @NonNull TextView settingLabelText,
                                    @NonNull TextView vodLabelText, @NonNull TextView vpnLabelText,
                                    @NonNull TextView liveTvText, @NonNull TextView moviesText,
                                    @NonNull TextView searchText, @NonNull TextView seriesText,
                                    @NonNull TextView tickerTitleText, @NonNull MarqueeView tickerText,
                                    @NonNull View tempBottomView, @NonNull View tempTopView,
                                    @NonNull HorizontalGridView vodSeriesGrid) {
        // Assignments keep references only, so each field aliases a view inside the hierarchy.
        // Changes made through a field appear on that view, and holding the binding keeps those
        // views reachable.
        this.rootLayout = rootLayout;
        this.appLogo = appLogo;
        this.mainLayout = mainLayout;
        this.menuLayout = menuLayout;
        this.appListIcon = appListIcon;
        this.backgroundManagerIcon = backgroundManagerIcon;
        this.lockAppListIcon = lockAppListIcon;
        this.logoutIcon = logoutIcon;
        this.radioIcon = radioIcon;
        this.refreshIcon = refreshIcon;
        this.reminderListIcon = reminderListIcon;
        this.searchIcon = searchIcon;
        this.settingIcon = settingIcon;
        this.switchAccountIcon = switchAccountIcon;
        this.wifiIcon = wifiIcon;
        this.catchUpLayout = catchUpLayout;
        this.epgLayout = epgLayout;
        this.favouriteLayout = favouriteLayout;
        this.liveTvLayout = liveTvLayout;
        this.moviesLayout = moviesLayout;
        this.multiScreenLayout = multiScreenLayout;
        this.recentLayout = recentLayout;
        this.recordingLayout = recordingLayout;
        this.searchLayout = searchLayout;
        this.seriesLayout = seriesLayout;
        this.settingsLayout = settingsLayout;
        this.tickerInfoLayout = tickerInfoLayout;
        this.timeLayout = timeLayout;
        this.upgradeToPremiumLayout = upgradeToPremiumLayout;
        this.vpnLayout = vpnLayout;
        this.vodLayout = vodLayout;
        this.vodSeriesProgress = vodSeriesProgress;
        this.connectionsGrid = connectionsGrid;
        this.tickerRelativeLayout = tickerRelativeLayout;
        this.roundCornerLayout = roundCornerLayout;
        this.noDataText = noDataText;
        this.accountNameText = accountNameText;
        this.expireDateText = expireDateText;
        this.favoriteText = favoriteText;
        this.historyText = historyText;
        this.catchupLabelText = catchupLabelText;
        this.epgLabelText = epgLabelText;
        this.favLabelText = favLabelText;
        this.historyLabelText = historyLabelText;
        this.liveTvLabelText = liveTvLabelText;
        this.multiScreenLabelText = multiScreenLabelText;
        this.recordingLabelText = recordingLabelText;
        this.searchLabelText = searchLabelText;
        this.seriesLabelText = seriesLabelText;
        this.settingLabelText = settingLabelText;
        this.vodLabelText = vodLabelText;
        this.vpnLabelText = vpnLabelText;
        this.liveTvText = liveTvText;
        this.moviesText = moviesText;
        this.searchText = searchText;
        this.seriesText = seriesText;
        this.tickerTitleText = tickerTitleText;
        this.tickerText = tickerText;
        this.tempBottomView = tempBottomView;
        this.tempTopView = tempTopView;
        this.vodSeriesGrid = vodSeriesGrid;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind cast from its argument, satisfying ViewBinding.
        // For a binding made through inflate, this is the view inflated from the layout, never the
        // parent.
        return rootLayout;
    }

    @NonNull
    public static EighteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build LayoutParams for the
        // root, and the root's layout_ attributes are dropped. The caller must supply params when
        // adding getRoot to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. parent may be null only while attachToParent is false,
     * because the attach branch calls addView on it directly.
     */
    @NonNull
    public static EighteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; with true it would return parent, and bind would search and cast the wrong view.
        // A non-null parent still lets the inflater build matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_eightteen_dashboard, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation attaches it as attachToRoot true would,
            // while root stays the returned view. With a null parent, this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so when a required view is missing, the exception is
        // thrown while root is already a child of parent.
        return bind(root);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static EighteenDashboardBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and never reset. When a check fails and control drops
        // out of the nested ifs, id still names the view that was not found, and the failing path
        // reads it at the end.
        int id = R.id.app_logo;
        // findChildViewById searches only the children of rootView and returns null for a root
        // that is not a ViewGroup, so the root's own id is never matched. Its generic result is
        // cast to the variable's type at this assignment, so a view of the wrong class throws
        // ClassCastException here instead of reaching the missing-view message.
        ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
        // Each check nests the next lookup inside it, so lookups stop at the first absence and
        // later ids are never queried.
        if (appLogo != null) {
            id = R.id.fl_mainlayout;
            // If the layout repeats an id, each child is searched depth-first in child order, so
            // the first match is bound and later duplicates are ignored.
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout != null) {
                id = R.id.fl_menulayout;
                FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
                if (menuLayout != null) {
                    id = R.id.iv_app_list;
                    ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
                    if (appListIcon != null) {
                        id = R.id.iv_backgroundmanager;
                        ImageView backgroundManagerIcon = ViewBindings.findChildViewById(rootView, id);
                        if (backgroundManagerIcon != null) {
                            id = R.id.iv_lock_app_list;
                            ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
                            if (lockAppListIcon != null) {
                                id = R.id.iv_logout;
                                ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
                                if (logoutIcon != null) {
                                    id = R.id.iv_radio;
                                    ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (radioIcon != null) {
                                        id = R.id.iv_refresh;
                                        ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (refreshIcon != null) {
                                            id = R.id.iv_reminder_list;
                                            ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (reminderListIcon != null) {
                                                id = R.id.iv_search;
                                                ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (searchIcon != null) {
                                                    id = R.id.iv_setting;
                                                    ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (settingIcon != null) {
                                                        id = R.id.iv_switch_account;
                                                        ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (switchAccountIcon != null) {
                                                            id = R.id.iv_wifi;
                                                            ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (wifiIcon != null) {
                                                                id = R.id.ll_catch_up;
                                                                LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (catchUpLayout != null) {
                                                                    id = R.id.ll_epg;
                                                                    LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (epgLayout != null) {
                                                                        id = R.id.ll_favourite;
                                                                        LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (favouriteLayout != null) {
                                                                            id = R.id.ll_livetv;
                                                                            LinearLayout liveTvLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (liveTvLayout != null) {
                                                                                id = R.id.ll_movies;
                                                                                LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (moviesLayout != null) {
                                                                                    id = R.id.ll_multi_screen;
                                                                                    LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (multiScreenLayout != null) {
                                                                                        id = R.id.ll_recent;
                                                                                        LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (recentLayout != null) {
                                                                                            id = R.id.ll_recording;
                                                                                            LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recordingLayout != null) {
                                                                                                id = R.id.ll_search;
                                                                                                LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (searchLayout != null) {
                                                                                                // From here the indentation stops growing, but the
                                                                                                // nesting continues: each if still encloses every
                                                                                                // later lookup and the final return.
                                                                                                id = R.id.ll_series;
                                                                                                LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seriesLayout != null) {
                                                                                                id = R.id.ll_settings;
                                                                                                LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (settingsLayout != null) {
                                                                                                id = R.id.ll_tickerinfo;
                                                                                                LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tickerInfoLayout != null) {
                                                                                                id = R.id.ll_time;
                                                                                                LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (timeLayout != null) {
                                                                                                id = R.id.ll_upgrade_to_premium;
                                                                                                LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (upgradeToPremiumLayout != null) {
                                                                                                id = R.id.ll_vpn;
                                                                                                LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vpnLayout != null) {
                                                                                                id = R.id.llvod;
                                                                                                LinearLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vodLayout != null) {
                                                                                                id = R.id.progressLoadingVodSeries;
                                                                                                ProgressBar vodSeriesProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vodSeriesProgress != null) {
                                                                                                id = R.id.recycler_connections;
                                                                                                VerticalGridView connectionsGrid = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (connectionsGrid != null) {
                                                                                                id = R.id.rl_tickerinfo;
                                                                                                RelativeLayout tickerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tickerRelativeLayout != null) {
                                                                                                id = R.id.skyRoundCorner;
                                                                                                SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (roundCornerLayout != null) {
                                                                                                id = R.id.text_no_data_found;
                                                                                                TextView noDataText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (noDataText != null) {
                                                                                                id = R.id.tv_account_name;
                                                                                                TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (accountNameText != null) {
                                                                                                id = R.id.tv_expire_date;
                                                                                                TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (expireDateText != null) {
                                                                                                id = R.id.txtFavorite;
                                                                                                TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (favoriteText != null) {
                                                                                                id = R.id.txtHistory;
                                                                                                TextView historyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (historyText != null) {
                                                                                                id = R.id.txt_lable_catchup;
                                                                                                TextView catchupLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (catchupLabelText != null) {
                                                                                                id = R.id.txt_lable_epg;
                                                                                                TextView epgLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (epgLabelText != null) {
                                                                                                id = R.id.txt_lable_fav;
                                                                                                TextView favLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (favLabelText != null) {
                                                                                                id = R.id.txt_lable_his;
                                                                                                TextView historyLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (historyLabelText != null) {
                                                                                                id = R.id.txt_lable_livetv;
                                                                                                TextView liveTvLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveTvLabelText != null) {
                                                                                                id = R.id.txt_lable_multiscreen;
                                                                                                TextView multiScreenLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (multiScreenLabelText != null) {
                                                                                                id = R.id.txt_lable_recording;
                                                                                                TextView recordingLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (recordingLabelText != null) {
                                                                                                id = R.id.txt_lable_search;
                                                                                                TextView searchLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (searchLabelText != null) {
                                                                                                id = R.id.txt_lable_series;
                                                                                                TextView seriesLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seriesLabelText != null) {
                                                                                                id = R.id.txt_lable_setting;
                                                                                                TextView settingLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (settingLabelText != null) {
                                                                                                id = R.id.txt_lable_vod;
                                                                                                TextView vodLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vodLabelText != null) {
                                                                                                id = R.id.txt_lable_vpn;
                                                                                                TextView vpnLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vpnLabelText != null) {
                                                                                                id = R.id.txtLiveTV;
                                                                                                TextView liveTvText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveTvText != null) {
                                                                                                id = R.id.txtMovies;
                                                                                                TextView moviesText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (moviesText != null) {
                                                                                                id = R.id.txtSearch;
                                                                                                TextView searchText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (searchText != null) {
                                                                                                id = R.id.txtSeries;
                                                                                                TextView seriesText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seriesText != null) {
                                                                                                id = R.id.txt_tickertitle;
                                                                                                TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tickerTitleText != null) {
                                                                                                id = R.id.txttickertext;
                                                                                                MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tickerText != null) {
                                                                                                id = R.id.viewTempBottom;
                                                                                                View tempBottomView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tempBottomView != null) {
                                                                                                id = R.id.viewTempTop;
                                                                                                View tempTopView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tempTopView != null) {
                                                                                                id = R.id.vodserieshg;
                                                                                                HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vodSeriesGrid != null) {
                                                                                                // Reached only when every lookup returned non-null.
                                                                                                // The root is cast to FrameLayout only now, so a
                                                                                                // root of another type throws ClassCastException
                                                                                                // after all lookups succeed, not the missing-view
                                                                                                // error. Arguments follow the constructor's
                                                                                                // parameter order.
                                                                                                return new EighteenDashboardBinding((FrameLayout) rootView, appLogo,
                                                                                                        mainLayout, menuLayout, appListIcon, backgroundManagerIcon,
                                                                                                        lockAppListIcon, logoutIcon, radioIcon, refreshIcon,
                                                                                                        reminderListIcon, searchIcon, settingIcon, switchAccountIcon,
                                                                                                        wifiIcon, catchUpLayout, epgLayout, favouriteLayout,
                                                                                                        liveTvLayout, moviesLayout, multiScreenLayout, recentLayout,
                                                                                                        recordingLayout, searchLayout, seriesLayout, settingsLayout,
                                                                                                        tickerInfoLayout, timeLayout, upgradeToPremiumLayout, vpnLayout,
                                                                                                        vodLayout, vodSeriesProgress, connectionsGrid,
                                                                                                        tickerRelativeLayout, roundCornerLayout, noDataText,
                                                                                                        accountNameText, expireDateText, favoriteText, historyText,
                                                                                                        catchupLabelText, epgLabelText, favLabelText, historyLabelText,
                                                                                                        liveTvLabelText, multiScreenLabelText, recordingLabelText,
                                                                                                        searchLabelText, seriesLabelText, settingLabelText,
                                                                                                        vodLabelText, vpnLabelText, liveTvText, moviesText, searchText,
                                                                                                        seriesText, tickerTitleText, tickerText, tempBottomView,
                                                                                                        tempTopView, vodSeriesGrid);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check failed, with id holding that lookup's id. getResourceName gives
        // package:type/entry; for example, with ll_epg and txtMovies both absent, lookups stop at
        // the sixteenth id and the name ends in id/ll_epg. An id absent from the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that handle a missing view must catch that
        // type. The message is the fixed prefix joined with the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
