/*
 * Wraps the views of the fragment_dashboard_nine layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. The inflate overloads build the
 * layout from resources and pass its root to bind, and bind can also be called on a root that
 * already exists. bind looks up every required child in a fixed order and stops at the first one
 * it cannot find, throwing an error that names that view's resource id. A binding object is
 * therefore only returned when all of its view fields are filled. The root view must be a
 * FrameLayout, because bind casts it to one when it builds the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.views.LiveHorizontalGridView;
import com.ixsalin.iptv.android.views.MarqueeView;
import com.ixsalin.iptv.android.views.SevenDashboardTextView;

/**
 * Holds no state beyond the view references it is built with. Every field is final, so a fresh
 * binding is needed each time the layout is inflated again.
 */
public final class FragmentDashboardNineBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; every other field is a descendant
   * that bind found under it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each field from here down matches an id looked up in bind, and its declared type is the type
   * the lookup result is assigned to. A name's prefix says nothing reliable about the type:
   * llFirst is a ConstraintLayout, and most ll-prefixed fields are SevenDashboardTextView.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivAppList;

  @NonNull
  public final ImageView ivLockAppList;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivReminderList;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final SevenDashboardTextView llAddapps1;

  @NonNull
  public final SevenDashboardTextView llAppList;

  @NonNull
  public final SevenDashboardTextView llCatchUp;

  @NonNull
  public final SevenDashboardTextView llEpg;

  @NonNull
  public final SevenDashboardTextView llFavourite;

  @NonNull
  public final SevenDashboardTextView llLivetv;

  @NonNull
  public final SevenDashboardTextView llMovies;

  @NonNull
  public final SevenDashboardTextView llMultiScreen;

  @NonNull
  public final SevenDashboardTextView llRecent;

  @NonNull
  public final SevenDashboardTextView llRecording;

  @NonNull
  public final SevenDashboardTextView llRefreshdata;

  @NonNull
  public final SevenDashboardTextView llSearch;

  @NonNull
  public final SevenDashboardTextView llSeries;

  @NonNull
  public final SevenDashboardTextView llSettings;

  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SevenDashboardTextView llVpn;

  @NonNull
  public final ConstraintLayout llFirst;

  @NonNull
  public final LinearLayout llPlaylist;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  @NonNull
  public final LiveHorizontalGridView rvApps;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountName1;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDate1;

  @NonNull
  public final TextView txtTickerTitle;

  @NonNull
  public final MarqueeView txtTickerText;

  /**
   * Declared as a plain View, so callers get only View methods unless they add a cast.
   */
  @NonNull
  public final View viewNotFound;

  public FragmentDashboardNineBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList,
      @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout, @NonNull ImageView ivRadio,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llAccount, @NonNull SevenDashboardTextView llAddapps1,
      @NonNull SevenDashboardTextView llAppList, @NonNull SevenDashboardTextView llCatchUp,
      @NonNull SevenDashboardTextView llEpg, @NonNull SevenDashboardTextView llFavourite,
      @NonNull SevenDashboardTextView llLivetv, @NonNull SevenDashboardTextView llMovies,
      @NonNull SevenDashboardTextView llMultiScreen, @NonNull SevenDashboardTextView llRecent,
      @NonNull SevenDashboardTextView llRecording, @NonNull SevenDashboardTextView llRefreshdata,
      @NonNull SevenDashboardTextView llSearch, @NonNull SevenDashboardTextView llSeries,
      @NonNull SevenDashboardTextView llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull SevenDashboardTextView llVpn,
      @NonNull ConstraintLayout llFirst, @NonNull LinearLayout llPlaylist,
      @NonNull ProgressBar progressBarPlayer, @NonNull RelativeLayout rlTickerinfo,
      @NonNull LiveHorizontalGridView rvApps, @NonNull TextureView textureView,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountName1,
      @NonNull TextView tvExpireDate, @NonNull TextView tvExpireDate1,
      @NonNull TextView txtTickerTitle, @NonNull MarqueeView txtTickerText,
      @NonNull View viewNotFound) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.flPlayer = flPlayer;
    this.ivAppList = ivAppList;
    this.ivLockAppList = ivLockAppList;
    this.ivLogout = ivLogout;
    this.ivRadio = ivRadio;
    this.ivRefresh = ivRefresh;
    this.ivReminderList = ivReminderList;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivWifi = ivWifi;
    this.llAccount = llAccount;
    this.llAddapps1 = llAddapps1;
    this.llAppList = llAppList;
    this.llCatchUp = llCatchUp;
    this.llEpg = llEpg;
    this.llFavourite = llFavourite;
    this.llLivetv = llLivetv;
    this.llMovies = llMovies;
    this.llMultiScreen = llMultiScreen;
    this.llRecent = llRecent;
    this.llRecording = llRecording;
    this.llRefreshdata = llRefreshdata;
    this.llSearch = llSearch;
    this.llSeries = llSeries;
    this.llSettings = llSettings;
    this.llTickerinfo = llTickerinfo;
    this.llTime = llTime;
    this.llVpn = llVpn;
    this.llFirst = llFirst;
    this.llPlaylist = llPlaylist;
    this.progressBarPlayer = progressBarPlayer;
    this.rlTickerinfo = rlTickerinfo;
    this.rvApps = rvApps;
    this.textureView = textureView;
    this.tvAccountName = tvAccountName;
    this.tvAccountName1 = tvAccountName1;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDate1 = tvExpireDate1;
    this.txtTickerTitle = txtTickerTitle;
    this.txtTickerText = txtTickerText;
    this.viewNotFound = viewNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout attributes on the layout's root
    // element have no parent to resolve against and are ignored. The caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. Passing parent still lets the root's layout attributes produce LayoutParams
    // suited to that parent's type.
    View root = inflater.inflate(R.layout.fragment_dashboard_nine, parent, false);
    // Attaching is done by hand after inflation, and parent must then be non-null, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups happen in bind, so a layout that lacks any required id fails here with the
    // exception from bind.
    return bind(root);
  }

  /**
   * Works on any root that holds this layout's ids, not only on one made by inflate, and returns a
   * new binding object on each call.
   */
  @NonNull
  public static FragmentDashboardNineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below with id still set to the failed lookup. When every lookup succeeds, the
    // return inside the block means the code after it never runs.
    missingId: {
      // id is assigned before each lookup rather than passed inline, because its value must
      // outlive the block for the error message.
      id = R.id.app_logo;
      // findChildViewById is generic, so its result is cast to the variable's declared type on
      // assignment. A view that has this id but a different class fails with ClassCastException
      // instead of the missing-view error.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id lies under rootView.
      if (appLogo == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If both fl_player and
      // iv_logout were absent, only fl_player would be named in the error.
      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
      if (ivAppList == null) {
        break missingId;
      }

      id = R.id.iv_lock_app_list;
      ImageView ivLockAppList = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAppList == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView ivReminderList = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderList == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_addapps1;
      SevenDashboardTextView llAddapps1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddapps1 == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      SevenDashboardTextView llAppList = ViewBindings.findChildViewById(rootView, id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      SevenDashboardTextView llCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      SevenDashboardTextView llEpg = ViewBindings.findChildViewById(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      SevenDashboardTextView llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      SevenDashboardTextView llLivetv = ViewBindings.findChildViewById(rootView, id);
      if (llLivetv == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      SevenDashboardTextView llMovies = ViewBindings.findChildViewById(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      SevenDashboardTextView llMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      SevenDashboardTextView llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      SevenDashboardTextView llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_refreshdata;
      SevenDashboardTextView llRefreshdata = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshdata == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SevenDashboardTextView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_series;
      SevenDashboardTextView llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      SevenDashboardTextView llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout llTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (llTickerinfo == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      SevenDashboardTextView llVpn = ViewBindings.findChildViewById(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

      // The llfirst and llplaylist ids are spelled differently from their field names. Renaming an
      // id in the layout means changing the R.id reference here, not the field.
      id = R.id.llfirst;
      ConstraintLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llplaylist;
      LinearLayout llPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llPlaylist == null) {
        break missingId;
      }

      id = R.id.progressBar_player;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTickerinfo == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      LiveHorizontalGridView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others. It is still searched for
      // under rootView in the same way, so the layout must hold a TextureView with that id.
      id = com.vastads.vastads.R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name1;
      TextView tvAccountName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName1 == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date1;
      TextView tvExpireDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate1 == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView txtTickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTickerTitle == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      MarqueeView txtTickerText = ViewBindings.findChildViewById(rootView, id);
      if (txtTickerText == null) {
        break missingId;
      }

      // Last required view; once it is found, every local holds a non-null view.
      id = R.id.viewnotfound;
      View viewNotFound = ViewBindings.findChildViewById(rootView, id);
      if (viewNotFound == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a root that is not a FrameLayout fails
      // here with ClassCastException rather than a missing-view message. The arguments are
      // positional and many share a type, so swapping two SevenDashboardTextView or ImageView
      // arguments would compile but bind views to the wrong fields.
      return new FragmentDashboardNineBinding((FrameLayout) rootView, appLogo, flPlayer, ivAppList,
          ivLockAppList, ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting,
          ivSwitchAccount, ivWifi, llAccount, llAddapps1, llAppList, llCatchUp, llEpg, llFavourite,
          llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llRefreshdata, llSearch,
          llSeries, llSettings, llTickerinfo, llTime, llVpn, llFirst, llPlaylist, progressBarPlayer,
          rlTickerinfo, rvApps, textureView, tvAccountName, tvAccountName1, tvExpireDate,
          tvExpireDate1, txtTickerTitle, txtTickerText, viewNotFound);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing fl_player gives a message ending in id/fl_player.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat, and the error is thrown as NullPointerException,
    // so no binding is ever returned for a partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
