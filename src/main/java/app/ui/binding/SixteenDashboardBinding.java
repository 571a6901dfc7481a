/*
 * Holds direct references to every view the dashboard layout must contain, so they are looked up
 * once instead of through repeated findViewById calls. A caller either inflates the layout with
 * one of the inflate overloads, which hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up each required id in a fixed order. The first id it cannot
 * find stops the whole binding with an exception naming that id, so any instance that is returned
 * has every field filled. After construction the object never changes: all fields are final, and
 * getRoot returns the same root that was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b3stinc.droid.player.R;
import com.libsdk.utils.SkyRoundCornerLayout;
import com.ixsalin.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * has only final fields, so an instance is never changed after bind builds it.
 */
public final class SixteenDashboardBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy. bind casts the view it receives to ConstraintLayout only after
   * all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind. If this view is absent, no other lookup runs and the error message
   * names app_logo.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clNavigation;

  @NonNull
  public final ConstraintLayout clVod;

  @NonNull
  public final FrameLayout flMenulayout;

  @NonNull
  public final ImageView ivAppList;

  @NonNull
  public final ImageView ivBackgroundmanager;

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

  /**
   * Resolved from R.id.iv_search. The trailing 2 is only in the field name, so search the layout
   * for the id without it.
   */
  @NonNull
  public final ImageView ivSearch2;

  /**
   * Resolved from R.id.iv_setting, which is singular and has no 2, unlike the field name.
   */
  @NonNull
  public final ImageView ivSettings2;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llCatchUp2;

  @NonNull
  public final LinearLayout llEpg2;

  @NonNull
  public final LinearLayout llFavourite2;

  @NonNull
  public final LinearLayout llLiveTv2;

  @NonNull
  public final LinearLayout llMovies2;

  @NonNull
  public final LinearLayout llMultiScreen2;

  @NonNull
  public final LinearLayout llRecent2;

  @NonNull
  public final LinearLayout llRecording2;

  @NonNull
  public final LinearLayout llSearch2;

  /**
   * Comes from R.id.ll_series, while llSeries3 comes from R.id.llSeries. These are two separate
   * ids, and swapping them would bind the wrong container.
   */
  @NonNull
  public final LinearLayout llSeries2;

  @NonNull
  public final LinearLayout llSeries3;

  @NonNull
  public final LinearLayout llSettings2;

  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUpgradeToPremium2;

  @NonNull
  public final LinearLayout llVpn;

  /**
   * Resolved from R.id.llvod, which is all lower case with no underscore.
   */
  @NonNull
  public final LinearLayout llVod2;

  @NonNull
  public final ProgressBar progressLoadingSeries2;

  @NonNull
  public final ProgressBar progressLoadingVodSeries2;

  /**
   * A leanback HorizontalGridView, which is a RecyclerView subclass. It lists nothing until an
   * adapter is set on it.
   */
  @NonNull
  public final HorizontalGridView recyclerConnections;

  /**
   * A RelativeLayout from R.id.rl_tickerinfo. It is a different view and a different type from
   * llTickerinfo, which is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlTickerinfo2;

  @NonNull
  public final HorizontalGridView seriesHG2;

  /**
   * Typed as the library's SkyRoundCornerLayout. bind's lookup fails with ClassCastException if
   * the view with this id has another class.
   */
  @NonNull
  public final SkyRoundCornerLayout skyRoundCorner2;

  @NonNull
  public final TextView tvAccountName2;

  @NonNull
  public final TextView tvExpireDate2;

  /**
   * Typed as ImageView even though the name starts with txt, so TextView methods such as setText
   * are not available on it. txtPlay and txtTrailer are the same.
   */
  @NonNull
  public final ImageView txtFav;

  @NonNull
  public final TextView txtImdb2;

  @NonNull
  public final TextView txtLableCatchup2;

  @NonNull
  public final TextView txtLableEpg2;

  @NonNull
  public final TextView txtLableFav2;

  @NonNull
  public final TextView txtLableHis2;

  @NonNull
  public final TextView txtLableLivetv2;

  @NonNull
  public final TextView txtLableMultiscreen2;

  @NonNull
  public final TextView txtLableRecording2;

  @NonNull
  public final TextView txtLableSearch2;

  @NonNull
  public final TextView txtLableSeries2;

  @NonNull
  public final TextView txtLableSetting2;

  @NonNull
  public final TextView txtLableVod2;

  /**
   * Has no 2 suffix, unlike the other label fields. It maps to R.id.txt_lable_vpn.
   */
  @NonNull
  public final TextView txtLableVpn;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final ImageView txtPlay;

  @NonNull
  public final TextView txtRating2;

  @NonNull
  public final TextView txtRecentlyMovies2;

  @NonNull
  public final TextView txtRecentlySeries2;

  @NonNull
  public final TextView txtSeriesNoData2;

  @NonNull
  public final TextView txtTickertitle2;

  @NonNull
  public final ImageView txtTrailer;

  @NonNull
  public final TextView txtVodNoData2;

  /**
   * Typed as MarqueeView and resolved from R.id.txttickertext. Any change to its type must also
   * change the matching local in bind and the constructor parameter.
   */
  @NonNull
  public final MarqueeView txttickertext2;

  /**
   * Resolved from R.id.vodserieshg. It is separate from seriesHG2, which comes from R.id.seriesHG.
   */
  @NonNull
  public final HorizontalGridView vodserieshg2;

  public SixteenDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ConstraintLayout clBottomLayout,
      @NonNull ConstraintLayout clNavigation, @NonNull ConstraintLayout clVod,
      @NonNull FrameLayout flMenulayout, @NonNull ImageView ivAppList,
      @NonNull ImageView ivBackgroundmanager, @NonNull ImageView ivLockAppList,
      @NonNull ImageView ivLogout, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch2,
      @NonNull ImageView ivSettings2, @NonNull ImageView ivSwitchAccount,
      @NonNull ImageView ivWifi,
      @NonNull LinearLayout llCatchUp2, @NonNull LinearLayout llEpg2,
      @NonNull LinearLayout llFavourite2, @NonNull LinearLayout llLiveTv2,
      @NonNull LinearLayout llMovies2, @NonNull LinearLayout llMultiScreen2,
      @NonNull LinearLayout llRecent2, @NonNull LinearLayout llRecording2,
      @NonNull LinearLayout llSearch2, @NonNull LinearLayout llSeries2,
      @NonNull LinearLayout llSeries3, @NonNull LinearLayout llSettings2,
      @NonNull LinearLayout llTickerinfo, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llUpgradeToPremium2, @NonNull LinearLayout llVpn,
      @NonNull LinearLayout llVod2,
      @NonNull ProgressBar progressLoadingSeries2, @NonNull ProgressBar progressLoadingVodSeries2,
      @NonNull HorizontalGridView recyclerConnections,
      @NonNull RelativeLayout rlTickerinfo2, @NonNull HorizontalGridView seriesHG2,
      @NonNull SkyRoundCornerLayout skyRoundCorner2, @NonNull TextView tvAccountName2,
      @NonNull TextView tvExpireDate2, @NonNull ImageView txtFav, @NonNull TextView txtImdb2,
      @NonNull TextView txtLableCatchup2, @NonNull TextView txtLableEpg2,
      @NonNull TextView txtLableFav2, @NonNull TextView txtLableHis2,
      @NonNull TextView txtLableLivetv2, @NonNull TextView txtLableMultiscreen2,
      @NonNull TextView txtLableRecording2, @NonNull TextView txtLableSearch2,
      @NonNull TextView txtLableSeries2, @NonNull TextView txtLableSetting2,
      @NonNull TextView txtLableVod2, @NonNull TextView txtLableVpn,
      @NonNull TextView txtName2, @NonNull ImageView txtPlay, @NonNull TextView txtRating2,
      @NonNull TextView txtRecentlyMovies2, @NonNull TextView txtRecentlySeries2,
      @NonNull TextView txtSeriesNoData2, @NonNull TextView txtTickertitle2,
      @NonNull ImageView txtTrailer,
      @NonNull TextView txtVodNoData2, @NonNull MarqueeView txttickertext2,
      @NonNull HorizontalGridView vodserieshg2) {
    // Each assignment only copies a reference and does not touch the view. Building an instance
    // therefore changes nothing on screen.
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.clBottomLayout = clBottomLayout;
    this.clNavigation = clNavigation;
    this.clVod = clVod;
    this.flMenulayout = flMenulayout;
    this.ivAppList = ivAppList;
    this.ivBackgroundmanager = ivBackgroundmanager;
    this.ivLockAppList = ivLockAppList;
    this.ivLogout = ivLogout;
    this.ivRadio = ivRadio;
    this.ivRefresh = ivRefresh;
    this.ivReminderList = ivReminderList;
    this.ivSearch2 = ivSearch2;
    this.ivSettings2 = ivSettings2;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivWifi = ivWifi;
    this.llCatchUp2 = llCatchUp2;
    this.llEpg2 = llEpg2;
    this.llFavourite2 = llFavourite2;
    this.llLiveTv2 = llLiveTv2;
    this.llMovies2 = llMovies2;
    this.llMultiScreen2 = llMultiScreen2;
    this.llRecent2 = llRecent2;
    this.llRecording2 = llRecording2;
    this.llSearch2 = llSearch2;
    this.llSeries2 = llSeries2;
    this.llSeries3 = llSeries3;
    this.llSettings2 = llSettings2;
    this.llTickerinfo = llTickerinfo;
    this.llTime = llTime;
    this.llUpgradeToPremium2 = llUpgradeToPremium2;
    this.llVpn = llVpn;
    this.llVod2 = llVod2;
    this.progressLoadingSeries2 = progressLoadingSeries2;
    this.progressLoadingVodSeries2 = progressLoadingVodSeries2;
    this.recyclerConnections = recyclerConnections;
    this.rlTickerinfo2 = rlTickerinfo2;
    this.seriesHG2 = seriesHG2;
    this.skyRoundCorner2 = skyRoundCorner2;
    this.tvAccountName2 = tvAccountName2;
    this.tvExpireDate2 = tvExpireDate2;
    this.txtFav = txtFav;
    this.txtImdb2 = txtImdb2;
    this.txtLableCatchup2 = txtLableCatchup2;
    this.txtLableEpg2 = txtLableEpg2;
    this.txtLableFav2 = txtLableFav2;
    this.txtLableHis2 = txtLableHis2;
    this.txtLableLivetv2 = txtLableLivetv2;
    this.txtLableMultiscreen2 = txtLableMultiscreen2;
    this.txtLableRecording2 = txtLableRecording2;
    this.txtLableSearch2 = txtLableSearch2;
    this.txtLableSeries2 = txtLableSeries2;
    this.txtLableSetting2 = txtLableSetting2;
    this.txtLableVod2 = txtLableVod2;
    this.txtLableVpn = txtLableVpn;
    this.txtName2 = txtName2;
    this.txtPlay = txtPlay;
    this.txtRating2 = txtRating2;
    this.txtRecentlyMovies2 = txtRecentlyMovies2;
    this.txtRecentlySeries2 = txtRecentlySeries2;
    this.txtSeriesNoData2 = txtSeriesNoData2;
    this.txtTickertitle2 = txtTickertitle2;
    this.txtTrailer = txtTrailer;
    this.txtVodNoData2 = txtVodNoData2;
    this.txttickertext2 = txttickertext2;
    // The last assignment. Java requires every final field to be assigned exactly once before the
    // constructor returns, and this list meets that rule.
    this.vodserieshg2 = vodserieshg2;
  }

  /**
   * Part of the ViewBinding contract, so generic code can reach the root without knowing this
   * class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view captured at construction, which is the same object passed to bind.
    // Attaching it shows the whole dashboard with every bound child.
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater ignores the root's layout_* attributes when it has no
   * parent to build LayoutParams from, and the view stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent must be false here, because the parent is null and could not receive the
    // view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_sixteen_dashboard and binds it. When a parent is given, it supplies the
   * root's LayoutParams during inflation even though it is not yet holding the view.
   */
  @NonNull
  public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose. With true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.fragment_sixteen_dashboard, parent, false);
    // The view is attached here, after inflation, so root is still the layout's own top view.
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding. If bind then throws, a root that was already added to
    // parent stays attached.
    return bind(root);
  }

  /**
   * Checks that every required view exists among rootView's descendants and builds the binding
   * from them. It accepts any view tree that has these ids, not only one made by inflate. On the
   * first id it cannot find it throws, so it never returns a partly bound object.
   */
  @NonNull
  public static SixteenDashboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // The labeled block works like a shared exit. Every failed lookup breaks out to the error code
    // below it, and only a run where every lookup succeeds reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup, not after. When a check fails, id therefore still holds
      // the id that was not found.
      id = R.id.app_logo;
      // findChildViewById returns null when nothing matches instead of throwing, which is why each
      // result is tested explicitly.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first missing id is reported. If several views
      // are absent, adding the reported one makes the next call report the next missing id.
      id = R.id.clBottomLayout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.clNavigation;
      ConstraintLayout clNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clNavigation == null) {
        break missingId;
      }

      id = R.id.clVod;
      ConstraintLayout clVod = ViewBindings.findChildViewById(rootView, id);
      if (clVod == null) {
        break missingId;
      }

      id = R.id.fl_menulayout;
      FrameLayout flMenulayout = ViewBindings.findChildViewById(rootView, id);
      if (flMenulayout == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      // A view with this id but of another class is not reported as missing. The implicit generic
      // cast to ImageView throws ClassCastException instead.
      ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
      if (ivAppList == null) {
        break missingId;
      }

      id = R.id.iv_backgroundmanager;
      ImageView ivBackgroundmanager = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundmanager == null) {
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

      // The local takes the field's name rather than the id's, because it is passed by position to
      // the constructor at the end.
      id = R.id.iv_search;
      ImageView ivSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch2 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings2 == null) {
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

      id = R.id.ll_catch_up;
      LinearLayout llCatchUp2 = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp2 == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      LinearLayout llEpg2 = ViewBindings.findChildViewById(rootView, id);
      if (llEpg2 == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      LinearLayout llFavourite2 = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite2 == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      LinearLayout llLiveTv2 = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTv2 == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      LinearLayout llMovies2 = ViewBindings.findChildViewById(rootView, id);
      if (llMovies2 == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      LinearLayout llMultiScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen2 == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent2 = ViewBindings.findChildViewById(rootView, id);
      if (llRecent2 == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout llRecording2 = ViewBindings.findChildViewById(rootView, id);
      if (llRecording2 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (llSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout llSeries2 = ViewBindings.findChildViewById(rootView, id);
      if (llSeries2 == null) {
        break missingId;
      }

      // llSeries and the ll_series id looked up just above are distinct ids, and both must be
      // present in the layout.
      id = R.id.llSeries;
      LinearLayout llSeries3 = ViewBindings.findChildViewById(rootView, id);
      if (llSeries3 == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (llSettings2 == null) {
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

      id = R.id.ll_upgrade_to_premium;
      LinearLayout llUpgradeToPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeToPremium2 == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      LinearLayout llVpn = ViewBindings.findChildViewById(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

      // The id is llvod, while the local and field are named llVod2. Keep this in mind when
      // renaming either one.
      id = R.id.llvod;
      LinearLayout llVod2 = ViewBindings.findChildViewById(rootView, id);
      if (llVod2 == null) {
        break missingId;
      }

      id = R.id.progressLoadingSeries;
      ProgressBar progressLoadingSeries2 = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSeries2 == null) {
        break missingId;
      }

      id = R.id.progressLoadingVodSeries;
      ProgressBar progressLoadingVodSeries2 = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingVodSeries2 == null) {
        break missingId;
      }

      // The grid is only found here. Its adapter and layout settings are not touched by the
      // binding.
      id = R.id.recycler_connections;
      HorizontalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnections == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTickerinfo2 == null) {
        break missingId;
      }

      id = R.id.seriesHG;
      HorizontalGridView seriesHG2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesHG2 == null) {
        break missingId;
      }

      // This lookup fails with ClassCastException rather than a null result if the layout uses a
      // different class for this id.
      id = R.id.skyRoundCorner;
      SkyRoundCornerLayout skyRoundCorner2 = ViewBindings.findChildViewById(rootView, id);
      if (skyRoundCorner2 == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName2 == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate2 == null) {
        break missingId;
      }

      // Looked up as ImageView, so the txtFav id must refer to an image view in the layout. A
      // TextView with this id would throw ClassCastException here.
      id = R.id.txtFav;
      ImageView txtFav = ViewBindings.findChildViewById(rootView, id);
      if (txtFav == null) {
        break missingId;
      }

      id = R.id.txtImdb;
      TextView txtImdb2 = ViewBindings.findChildViewById(rootView, id);
      if (txtImdb2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_catchup;
      TextView txtLableCatchup2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableCatchup2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_epg;
      TextView txtLableEpg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableEpg2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_fav;
      TextView txtLableFav2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableFav2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_his;
      TextView txtLableHis2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableHis2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_livetv;
      TextView txtLableLivetv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableLivetv2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_multiscreen;
      TextView txtLableMultiscreen2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableMultiscreen2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_recording;
      TextView txtLableRecording2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableRecording2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_search;
      TextView txtLableSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableSearch2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_series;
      TextView txtLableSeries2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableSeries2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_setting;
      TextView txtLableSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableSetting2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_vod;
      TextView txtLableVod2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLableVod2 == null) {
        break missingId;
      }

      id = R.id.txt_lable_vpn;
      TextView txtLableVpn = ViewBindings.findChildViewById(rootView, id);
      if (txtLableVpn == null) {
        break missingId;
      }

      // The id has no 2 suffix, while the local and field are named txtName2.
      id = R.id.txtName;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txtPlay;
      ImageView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating2 == null) {
        break missingId;
      }

      id = R.id.txtRecentlyMovies;
      TextView txtRecentlyMovies2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentlyMovies2 == null) {
        break missingId;
      }

      id = R.id.txtRecentlySeries;
      TextView txtRecentlySeries2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentlySeries2 == null) {
        break missingId;
      }

      id = R.id.txtSeriesNoData;
      TextView txtSeriesNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesNoData2 == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView txtTickertitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTickertitle2 == null) {
        break missingId;
      }

      id = R.id.txtTrailer;
      ImageView txtTrailer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrailer == null) {
        break missingId;
      }

      id = R.id.txtVodNoData;
      TextView txtVodNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVodNoData2 == null) {
        break missingId;
      }

      // The last lookups. Every id up to here has already been found, so failing here means only
      // this view and the one below are left to check.
      id = R.id.txttickertext;
      MarqueeView txttickertext2 = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext2 == null) {
        break missingId;
      }

      // The final check. Once it passes, control reaches the return and never falls through to the
      // exception below.
      id = R.id.vodserieshg;
      HorizontalGridView vodserieshg2 = ViewBindings.findChildViewById(rootView, id);
      if (vodserieshg2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout comes after the
      // searches, so a root of a different type passes every check and then throws
      // ClassCastException here rather than the missing-view exception. The arguments must keep
      // the constructor's parameter order.
      return new SixteenDashboardBinding((ConstraintLayout) rootView, appLogo, clBottomLayout,
          clNavigation, clVod, flMenulayout, ivAppList, ivBackgroundmanager, ivLockAppList,
          ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch2, ivSettings2, ivSwitchAccount,
          ivWifi, llCatchUp2, llEpg2, llFavourite2, llLiveTv2, llMovies2,
          llMultiScreen2, llRecent2, llRecording2, llSearch2, llSeries2, llSeries3, llSettings2,
          llTickerinfo, llTime, llUpgradeToPremium2, llVpn, llVod2, progressLoadingSeries2,
          progressLoadingVodSeries2, recyclerConnections,
          rlTickerinfo2, seriesHG2, skyRoundCorner2, tvAccountName2, tvExpireDate2, txtFav,
          txtImdb2, txtLableCatchup2, txtLableEpg2, txtLableFav2, txtLableHis2, txtLableLivetv2,
          txtLableMultiscreen2, txtLableRecording2, txtLableSearch2, txtLableSeries2,
          txtLableSetting2, txtLableVod2, txtLableVpn, txtName2, txtPlay, txtRating2,
          txtRecentlyMovies2, txtRecentlySeries2, txtSeriesNoData2, txtTickertitle2, txtTrailer,
          txtVodNoData2, txttickertext2, vodserieshg2);
    }
    // Turns the failed id into its full resource name in Android's package:type/entry form. For
    // example, if the iv_logout lookup fails, id still holds R.id.iv_logout and the name ends in
    // ":id/iv_logout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with empty fields. The
    // message includes the resource name, so the failing view can be found in the layout without
    // stepping through the code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
