/*
 * Wraps the views of the fragment_purple_dashboard layout in typed final fields, so callers reach
 * each one without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each of 43 required children by resource id and throws a NullPointerException
 * naming the first id it cannot find. It then passes every view, with the root cast to
 * FrameLayout, to the constructor. Only bind checks that views are present; the constructor just
 * stores what it receives. The object holds no other state, and getRoot returns the same
 * FrameLayout that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.views.MarqueeView;

/**
 * Immutable holder built once per inflated tree; every field is final and assigned exactly once in
 * the constructor, so a binding never changes which view it points to, even if the tree is later
 * edited.
 */
public final class DashboardBinding implements ViewBinding {
    /**
     * Top-level view of the layout, the same object bind received, narrowed to FrameLayout;
     * getRoot returns this field.
     */
    @NonNull
    public final FrameLayout root;
    /**
     * Eleven icons; appLogo comes from the app_logo id and the other ten from ids prefixed iv_.
     */
    @NonNull
    public final ImageView appLogo, appListIcon, lockAppListIcon, logoutIcon,
            radioIcon, refreshIcon, reminderListIcon, searchIcon, settingIcon, switchAccountIcon, wifiIcon;

    /**
     * Fifteen containers, each found by an ll_ id; tickerInfoLayout (ll_tickerinfo) is a different
     * view from tickerInfoRelativeLayout (rl_tickerinfo).
     */
    @NonNull
    public final LinearLayout catchUpLayout, epgLayout, favouriteLayout, liveTvLayout,
            moviesLayout, multiScreenLayout, recentLayout, recordingLayout, searchLayout,
            seriesLayout, settingsLayout, tickerInfoLayout, timeLayout,upgradeToPremiumLayout,vpnLayout;
    /**
     * Found by rl_tickerinfo; the only RelativeLayout the binding exposes.
     */
    @NonNull
    public final RelativeLayout tickerInfoRelativeLayout;
    /**
     * Fourteen text views: accountNameText and expireDateText come from tv_account_name and
     * tv_expire_date, and the other twelve come from txt_lable_ ids, spelled that way in the
     * resources.
     */
    @NonNull
    public final TextView accountNameText, expireDateText, catchUpLabelText, epgLabelText,
            favouriteLabelText, historyLabelText, liveTvLabelText, multiScreenLabelText,
            recordingLabelText, searchLabelText, seriesLabelText, settingsLabelText,
            vodLabelText, vpnLabelText;
    /**
     * Found by txt_tickertitle, declared apart from the other text fields but looked up and passed
     * the same way.
     */
    @NonNull
    public final TextView tickerTitleText;
    /**
     * Found by txttickertext and typed as MarqueeView rather than TextView, so the view at that id
     * must be that class for bind to succeed.
     */
    @NonNull
    public final MarqueeView tickerText;

    /**
     * Arguments are positional and many share a type, so swapping two ImageView or TextView
     * arguments here or in bind would still compile but wire a field to the wrong view; keep this
     * list, the field assignments and bind's call in the same order.
     */
    public DashboardBinding(@NonNull FrameLayout rootView,
                            @NonNull ImageView appLogo,
                            @NonNull ImageView appListIcon,
                            @NonNull ImageView lockAppListIcon,
                            @NonNull ImageView logoutIcon,
                            @NonNull ImageView radioIcon,
                            @NonNull ImageView refreshIcon,
                            @NonNull ImageView reminderListIcon,
                            @NonNull ImageView searchIcon,
                            @NonNull ImageView settingIcon,
                            @NonNull ImageView switchAccountIcon,
                            @NonNull ImageView wifiIcon,
                            @NonNull LinearLayout catchUpLayout,
                            @NonNull LinearLayout epgLayout,
                            @NonNull LinearLayout favouriteLayout,
                            @NonNull LinearLayout liveTvLayout,
                            @NonNull LinearLayout moviesLayout,
                            @NonNull LinearLayout multiScreenLayout,
                            @NonNull LinearLayout recentLayout,
                            @NonNull LinearLayout recordingLayout,
                            @NonNull LinearLayout searchLayout,
                            @NonNull LinearLayout seriesLayout,
                            @NonNull LinearLayout settingsLayout,
                            @NonNull LinearLayout tickerInfoLayout,
                            @NonNull LinearLayout timeLayout,
                            @NonNull LinearLayout upgradeToPremiumLayout,
                            @NonNull LinearLayout vpnLayout,
                            @NonNull RelativeLayout tickerInfoRelativeLayout,
                            @NonNull TextView accountNameText,
                            @NonNull TextView expireDateText,
                            @NonNull TextView catchUpLabelText,
                            @NonNull TextView epgLabelText,
                            @NonNull TextView favouriteLabelText,
                            @NonNull TextView historyLabelText,
                            @NonNull TextView liveTvLabelText,
                            @NonNull TextView multiScreenLabelText,
                            @NonNull TextView recordingLabelText,
                            @NonNull TextView searchLabelText,
                            @NonNull TextView seriesLabelText,
                            @NonNull TextView settingsLabelText,
                            @NonNull TextView vodLabelText,
                            @NonNull TextView vpnLabelText,
                            @NonNull TextView tickerTitleText,
                            @NonNull MarqueeView tickerText) {
        // The parameter is named rootView but lands in the field root, which getRoot exposes.
        this.root = rootView;
        this.appLogo = appLogo;
        this.appListIcon = appListIcon;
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
        this.tickerInfoRelativeLayout = tickerInfoRelativeLayout;
        this.accountNameText = accountNameText;
        this.expireDateText = expireDateText;
        this.catchUpLabelText = catchUpLabelText;
        this.epgLabelText = epgLabelText;
        this.favouriteLabelText = favouriteLabelText;
        this.historyLabelText = historyLabelText;
        this.liveTvLabelText = liveTvLabelText;
        this.multiScreenLabelText = multiScreenLabelText;
        this.recordingLabelText = recordingLabelText;
        this.searchLabelText = searchLabelText;
        this.seriesLabelText = seriesLabelText;
        this.settingsLabelText = settingsLabelText;
        this.vodLabelText = vodLabelText;
        this.vpnLabelText = vpnLabelText;
        this.tickerTitleText = tickerTitleText;
        this.tickerText = tickerText;
    }

    /**
     * Passing a null parent means the root's layout_ attributes are not turned into LayoutParams,
     * so the caller sizes the view when it adds it somewhere.
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never used in the attach
        // step.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and optionally attaches to parent; callers that pass true must also pass a non-null
     * parent.
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, even when attachToParent is true; the parent is still
        // given so LayoutParams of the parent's type are built from the root's XML.
        View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
        // Attaching is done by hand after inflation, so the returned root is the inflated layout
        // itself and not the parent.
        if (attachToParent) parent.addView(root);
        // bind runs whether or not the view was attached, so both paths check the same set of
        // required ids.
        return bind(root);
    }

    /**
     * Looks up every required child in a fixed order and stops at the first missing one; the
     * rootView must also be a FrameLayout, or the cast at the end throws ClassCastException after
     * all lookups have passed.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so missingId always reports the id whose lookup
        // just returned null.
        int id;

        // Lookups search the root's descendants for the id; if two children share an id, the first
        // match found is the one bound.
        id = R.id.app_logo;
        // A view with this ID but of another class fails with ClassCastException, not with the
        // missing-view message.
        ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
        // The message names the resource, for example "Missing required view with ID:
        // <package>:id/app_logo", which locates the missing view faster than the raw integer
        // would.
        if (appLogo == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_app_list;
        ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
        if (appListIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_lock_app_list;
        ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
        if (lockAppListIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_logout;
        ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
        if (logoutIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_radio;
        ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
        if (radioIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_refresh;
        ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
        if (refreshIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_reminder_list;
        ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
        if (reminderListIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_search;
        ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
        if (searchIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_setting;
        ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
        if (settingIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_switch_account;
        ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
        if (switchAccountIcon == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.iv_wifi;
        ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
        if (wifiIcon == null) throw new NullPointerException(missingId(rootView, id));

        // The container ids start here; each follows the same find-then-check pattern, so adding a
        // view means one more block plus a field, a constructor parameter and an argument in the
        // same position.
        id = R.id.ll_catch_up;
        LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
        if (catchUpLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_epg;
        LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
        if (epgLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_favourite;
        LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
        if (favouriteLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_livetv;
        LinearLayout liveTvLayout = ViewBindings.findChildViewById(rootView, id);
        if (liveTvLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_movies;
        LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
        if (moviesLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_multi_screen;
        LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
        if (multiScreenLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_recent;
        LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
        if (recentLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_recording;
        LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
        if (recordingLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_search;
        LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_series;
        LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
        if (seriesLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_settings;
        LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
        if (settingsLayout == null) throw new NullPointerException(missingId(rootView, id));

        // ll_tickerinfo and rl_tickerinfo below are separate ids; both must exist in the layout.
        id = R.id.ll_tickerinfo;
        LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
        if (tickerInfoLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_time;
        LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
        if (timeLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_upgrade_to_premium;
        LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
        if (upgradeToPremiumLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_vpn;
        LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
        if (vpnLayout == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.rl_tickerinfo;
        RelativeLayout tickerInfoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
        if (tickerInfoRelativeLayout == null) throw new NullPointerException(missingId(rootView, id));

        // From here on the targets are TextViews; the type comes from the variable each result is
        // assigned to.
        id = R.id.tv_account_name;
        TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
        if (accountNameText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.tv_expire_date;
        TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
        if (expireDateText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_catchup;
        TextView catchUpLabelText = ViewBindings.findChildViewById(rootView, id);
        if (catchUpLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_epg;
        TextView epgLabelText = ViewBindings.findChildViewById(rootView, id);
        if (epgLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_fav;
        TextView favouriteLabelText = ViewBindings.findChildViewById(rootView, id);
        if (favouriteLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_his;
        TextView historyLabelText = ViewBindings.findChildViewById(rootView, id);
        if (historyLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_livetv;
        TextView liveTvLabelText = ViewBindings.findChildViewById(rootView, id);
        if (liveTvLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_multiscreen;
        TextView multiScreenLabelText = ViewBindings.findChildViewById(rootView, id);
        if (multiScreenLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_recording;
        TextView recordingLabelText = ViewBindings.findChildViewById(rootView, id);
        if (recordingLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_search;
        TextView searchLabelText = ViewBindings.findChildViewById(rootView, id);
        if (searchLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_series;
        TextView seriesLabelText = ViewBindings.findChildViewById(rootView, id);
        if (seriesLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_setting;
        TextView settingsLabelText = ViewBindings.findChildViewById(rootView, id);
        if (settingsLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_vod;
        TextView vodLabelText = ViewBindings.findChildViewById(rootView, id);
        if (vodLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_lable_vpn;
        TextView vpnLabelText = ViewBindings.findChildViewById(rootView, id);
        if (vpnLabelText == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_tickertitle;
        TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
        if (tickerTitleText == null) throw new NullPointerException(missingId(rootView, id));

        // The last lookup; because the variable is a MarqueeView, the generic lookup casts to that
        // class on assignment.
        id = R.id.txttickertext;
        MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
        if (tickerText == null) throw new NullPointerException(missingId(rootView, id));

        // The root cast happens only here, so a layout whose top view is not a FrameLayout fails
        // after all 43 children were found, not at the start.
        return new DashboardBinding((FrameLayout) rootView, appLogo, appListIcon, lockAppListIcon,
                logoutIcon, radioIcon, refreshIcon, reminderListIcon, searchIcon, settingIcon,
                switchAccountIcon, wifiIcon, catchUpLayout, epgLayout, favouriteLayout, liveTvLayout,
                moviesLayout, multiScreenLayout, recentLayout, recordingLayout, searchLayout,
                seriesLayout, settingsLayout,tickerInfoLayout,timeLayout,upgradeToPremiumLayout,
                vpnLayout,tickerInfoRelativeLayout,accountNameText,expireDateText,catchUpLabelText,
                epgLabelText,favouriteLabelText,historyLabelText,liveTvLabelText,multiScreenLabelText,
                 recordingLabelText,searchLabelText,seriesLabelText,settingsLabelText,vodLabelText,
                vpnLabelText, tickerTitleText,tickerText
                );
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Builds the error text for bind's NullPointerExceptions; the id must come from this app's
     * resources, since getResourceName resolves it through the root's Resources.
     */
    private static String missingId(View root, int id) {
        return "Missing required view with ID: " + root.getResources().getResourceName(id);
    }
}
