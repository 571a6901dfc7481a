/*
 * A RecyclerView adapter that shows movie, series and episode cards in one row, each sized from a
 * container view, with filtering, sorting and focus highlighting. The list passed in is shown as
 * items, and a snapshot copy, allItems, is what filtering searches. A tap goes to the host's
 * listener. A long press loads external players from the database and then opens a popup menu
 * whose choices play, cast, open details, toggle a favourite or remove a history entry. Database
 * work runs in BackgroundTask steps with UI updates afterwards. A favourite change can then send a
 * server request, whose body is read from adapter fields that updateFavourite fills and resetState
 * clears.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b3stinc.droid.player.R;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardSixTeenFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import common.AppConstants;
import common.CastManager;

import events.FavouriteChangedEvent;

import helpers.DialogHelper;
import helpers.Dialogs;
import helpers.PlaybackHelper;
import helpers.ViewAnimator;

import network.ApiCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import tasks.ApiTask;
import tasks.BackgroundTask;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Each card's actions depend on the hosting context. Three activity types (MovieSeriesActivity,
 * DashBoardActivity and UniversalSearchHistoryLiveActivity) supply the connection used for
 * playback, cast and details. In any other context those menu choices do nothing, while favourite
 * and history changes still run.
 */
public class VodSeriesListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "VodSeriesListAdapter";
    public final int viewModeOne = 1;
    public final int viewModeTwo = 2;
    /**
     * Scale given to the card that has focus; SCALE_NORMAL puts the previously focused card back
     * to full size.
     */
    public static final float SCALE_FOCUSED = 1.1f;
    public static final float SCALE_NORMAL = 1.0f;
    public Context context;
    public ConnectionInfoModel connectionInfo;
    /**
     * Taken from the application when the adapter is created. buildRequest and the sync check at
     * the end of updateFavourite read it, and that check lets a null value through without a
     * request.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public ItemActionListener listener;
    public boolean showTitle;
    public Drawable defaultDrawable;
    public boolean isFirstBind = true;
    /**
     * The displayed list, counted by getItemCount. It is the same object the caller passed in, not
     * a copy, so filterItems and removeFromRecent also change the caller's list.
     */
    public List<BaseModel> items;
    /**
     * Snapshot of the list passed to the constructor or to replaceItems. filterItems always
     * rebuilds items from this copy.
     */
    public List<BaseModel> allItems;
    public View headerView;
    /**
     * Read nowhere; kept from the constructor.
     */
    public String sourceTag = "";
    /**
     * The one card currently scaled up. It is shared by all holders so that any focus listener can
     * shrink the previous card before enlarging its own.
     */
    public View focusedView;
    /**
     * Parent view whose width and measured height applyGridWidth reads to size every card.
     */
    public View containerView;
    public LayoutInflater inflater;
    /**
     * Holds at most one long-press menu: showPopupMenu dismisses the previous one before creating
     * another, and every option click dismisses it.
     */
    public PopupWindow popupWindow;
    /**
     * Chooses which of the two favourite flags buildRequest turns into the reqtype value.
     */
    public boolean isVodItem = false;
    /**
     * The fields from here to seriesId describe the favourite request in flight. updateFavourite
     * fills them, buildRequest reads them, and resetState clears them.
     */
    public String streamId = "";
    public String streamType = "";
    public String connectionId = "";
    public boolean vodFavouriteState = false;
    public boolean seriesFavouriteState = false;
    public String seriesId = "";
    /**
     * Title of the focused card, kept so that its selected state can be cleared when focus moves
     * to another card.
     */
    public TextView selectedTextView = null;
    /**
     * Mode read by the comparator in sortItems: 1 by number, 2 newest first, 3 A to Z, 4 Z to A.
     * sortItems replaces it with the saved preference when the list's first element is a movie or
     * series.
     */
    public int sortMode = 2;



    /**
     * items is kept by reference, while allItems is a new ArrayList holding the same elements.
     * Clearing items later therefore does not empty the snapshot. The inflater is obtained once
     * here for onCreateViewHolder.
     */
    public VodSeriesListAdapter4(
            Context context,
            List<BaseModel> items,
            ItemActionListener listener,
            ConnectionInfoModel connectionInfo,
            Drawable defaultDrawable,
            boolean showTitle,
            String sourceTag,
            View containerView
    ) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items); // Initialize copy

        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.defaultDrawable = defaultDrawable;
        this.showTitle = showTitle;
        this.sourceTag = sourceTag;
        this.containerView = containerView;
    }

    /**
     * Rebuilds items from allItems on every call, so narrowing, widening or clearing the query
     * always starts from the full snapshot. A null or empty query restores every element after
     * sorting the snapshot in place by the saved mode. A non-empty query keeps the snapshot's
     * current order and keeps items whose name, or title for episodes, contains the query,
     * ignoring case. Example: "Star" becomes "star", which matches "Lone Star" but not "Moon".
     */
    public void filterItems(String query) {

        // Needed because both branches only append; without it the new result would follow the old
        // contents.
        items.clear();

        if (query == null || query.isEmpty()) {
            // Sorting happens only on this unfiltered path. The sorted order stays in allItems, so
            // later filtered results follow it too.
            sortItems(allItems);
            items.addAll(allItems);
        } else {

            String filterText = query.toLowerCase();

            for (BaseModel item : allItems) {
                String target = null;

                if (item instanceof VodModel) {
                    target = ((VodModel) item).getName();

                } else if (item instanceof SeriesModel) {
                    target = ((SeriesModel) item).getName();

                } else if (item instanceof SeriesInfoModel.Episodes) {
                    target = ((SeriesInfoModel.Episodes) item).getTitle();
                }

                // target stays null for any other item type and for a null name, so such items are
                // dropped from every non-empty search.
                if (target != null && target.toLowerCase().contains(filterText.toLowerCase())) {
                    items.add(item);
                }
            }

        }

        // A full refresh is used because any position may have changed.
        notifyDataSetChanged();
    }


    /**
     * Used only by syncRecentFavourites. ApiTask calls buildRequest to get the body, which reads
     * the adapter's request fields at that moment. Both onSuccess and onError clear those fields
     * with resetState, so they hold values only between a favourite change and the end of its
     * request.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {

        @Override
        public void onStream(@Nullable InputStream response) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }

        @Override
        public void onError(String message, int code) {
            Log.e(TAG, "onError: called");
            resetState();

        }

        // Sends the connection's name, address and credentials plus the app name from
        // remoteConfig, with "favorite_" prefixed to the ids. A movie change leaves seriesId
        // empty, so series_id is sent empty. A series change leaves streamId empty, so stream_id
        // is just the prefix. reqtype inverts the stored state: adding a movie sets
        // vodFavouriteState to true, the negation is false, and reqtype is "add"; a removal gives
        // "del". Series follow the same rule through seriesFavouriteState.
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id",  seriesId.equals("")?"" :"favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVodItem ? !vodFavouriteState : !seriesFavouriteState) ? "del" : "add")
                    .build();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();
        }
    };

    /**
     * Returns every request field to its default of empty strings and false flags. It runs at the
     * start of each favourite change and after the request ends. An empty streamType is what the
     * sync check in updateFavourite treats as nothing to send.
     */
    public final void resetState() {
        isVodItem = false;
        vodFavouriteState = false;
        seriesFavouriteState = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Builds the menu as a list of label strings, then matches the clicked label against the same
     * string resources to choose the action, so option order only affects display. Movies get
     * play, info, a favourite toggle, optional cast and optional remove-from-recent. Series get
     * info, the toggle and optional remove-from-recent. Episodes get play and optional cast.
     * Movies and episodes also list each external player except the saved preferred one, and Close
     * is always last. The click handler keeps item, holder and position from this call.
     */
    public final void showPopupMenu(View anchor, List<ExternalPlayerModel> players, VodViewHolder holder, BaseModel item, int position) {
        // Only one popup exists at a time, so the old one is dismissed before the field is
        // replaced.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Width comes from a dimension resource and height wraps the option list. The final true
        // makes the window focusable, so it takes key and D-pad input while open.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        List<String> options = new ArrayList<>();

        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            // The label follows the model's current flag, which updateFavourite also sets. The
            // same item therefore offers remove after an add and add after a remove.
            if (((VodModel) item).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            // Cast is offered only while CastManager holds a session object.
            if (CastManager.castSession != null){
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            // Removal from recent appears only when the universal search screen is in its history
            // mode.
            if (context instanceof UniversalSearchHistoryLiveActivity &&((UniversalSearchHistoryLiveActivity)context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity &&((UniversalSearchHistoryLiveActivity)context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));

            if (CastManager.castSession != null){
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Player entries are added only when a player list was loaded; series items never get
        // them.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && players != null) {
            String preferredPlayer = "";
            if (item instanceof VodModel) {
                preferredPlayer = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                preferredPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }

            for (int i = 0; i < players.size(); i++) {
                // The preferred package is left out because plain Play already uses it. Example:
                // with preferred "a.b" and players "a.b" and "c.d", only "c.d" is added.
                boolean isPreferred = preferredPlayer.equals(players.get(i).getPlayer_package_name());
                if (!isPreferred) {
                    options.add(players.get(i).getPlayer_package_name());
                }
            }
        }

        // Close matches no branch in the handler below, so choosing it only reaches the final
        // dismiss.
        options.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new OptionsAdapter(context, options, new OptionsAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(OptionsAdapter.MenuViewHolder menuHolder, int menuPosition) {
                // The label at menuPosition is the only input the handler uses to pick an action.
                String selectedOption = options.get(menuPosition);
                // The preference is read again at click time, so a change made while the menu is
                // open is used. Series items get an empty player.
                String preferredPlayer;
                if (item instanceof VodModel) {
                    preferredPlayer = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    preferredPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
                } else {
                    preferredPlayer = "";
                }

                // Each of the three host activities supplies its own connection. Episodes carry no
                // parental flag in this code, so they always play directly.
                if (selectedOption.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean parentalOfMovie = false;
                        if (item instanceof VodModel) {
                            parentalOfMovie = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            parentalOfMovie = ((SeriesModel) item).isParental_control();
                        }

                        // The PIN dialog is shown only when both hold: the item is flagged and
                        // parental control is enabled for this activity's PIN. Example: a flagged
                        // movie with parental control disabled plays at once.
                        boolean isParentalEnable = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).parentalPin);

                        if (!parentalOfMovie || !isParentalEnable) {
                            PlaybackHelper.play(
                                    context,
                                    ((MovieSeriesActivity) context).connectionInfoModel,
                                    item,
                                    preferredPlayer,
                                    null,
                                    false
                            );
                        } else {
                            // Playback starts only from onVerified; cancelling leaves the item
                            // unplayed.
                            DialogHelper.showParentalDialog(context, new Dialogs.ParentalCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onVerified(Dialog dialog) {
                                    PlaybackHelper.play(
                                            context,
                                            ((MovieSeriesActivity) context).connectionInfoModel,
                                            item,
                                            preferredPlayer,
                                            null,
                                            false
                                    );
                                }
                            });

                        }
                    }

                    // Unlike the MovieSeriesActivity path above, this one ignores the PIN setting
                    // and asks whenever the item is flagged.
                    if (context instanceof DashBoardActivity) {
                        boolean parentalOfMovie = false;
                        if (item instanceof VodModel) {
                            parentalOfMovie = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            parentalOfMovie = ((SeriesModel) item).isParental_control();
                        }
                        if (!parentalOfMovie) {
                            PlaybackHelper.play(
                                    context,
                                    ((DashBoardActivity) context).connectionInfoModel,
                                    item,
                                    preferredPlayer,
                                    null,
                                    false
                            );
                        } else {
                            DialogHelper.showParentalDialog(context, new Dialogs.ParentalCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onVerified(Dialog dialog) {
                                    PlaybackHelper.play(
                                            context,
                                            ((DashBoardActivity) context).connectionInfoModel,
                                            item,
                                            preferredPlayer,
                                            null,
                                            false
                                    );
                                }
                            });

                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        // Same rule as the dashboard path: the dialog is shown for any flagged
                        // item, whatever the PIN setting.
                        boolean parentalOfMovie = false;
                        if (item instanceof VodModel) {
                            parentalOfMovie = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            parentalOfMovie = ((SeriesModel) item).isParental_control();
                        }

                        if (!parentalOfMovie) {
                            PlaybackHelper.play(
                                    context,
                                    ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                    item,
                                    preferredPlayer,
                                    null,
                                    false
                            );
                        } else {
                            DialogHelper.showParentalDialog(context, new Dialogs.ParentalCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onVerified(Dialog dialog) {
                                    PlaybackHelper.play(
                                            context,
                                            ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                            item,
                                            preferredPlayer,
                                            null,
                                            false
                                    );
                                }
                            });
                        }
                    }
                } else if (selectedOption.equals(context.getString(R.string.dialog_start_recording))) {
                    // recording is not handled from this menu
                } else if (selectedOption.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selectedOption.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // A new fragment instance is created only to call openDetails, which receives
                    // the whole displayed list and the position captured when the card was bound.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, preferredPlayer);
                    } else if (context instanceof DashBoardActivity) {

                        // The fragment that opens details matches the type of the fragment the
                        // dashboard currently shows. With any other current fragment, nothing
                        // opens.
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {

                            DashboardFifteenFragment fragment = new DashboardFifteenFragment();

                            fragment.openDetails(context, ((DashBoardActivity) context).connectionInfoModel, items, position, preferredPlayer);

                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {

                            DashboardFourteenFragment fragment = new DashboardFourteenFragment();

                            fragment.openDetails(context, ((DashBoardActivity) context).connectionInfoModel, items, position, preferredPlayer);

                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {

                            DashboardSixTeenFragment fragment = new DashboardSixTeenFragment();

                            fragment.openDetails(context, ((DashBoardActivity) context).connectionInfoModel, items, position, preferredPlayer);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, preferredPlayer);
                    }
                } else if (selectedOption.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // updateFavourite compares its action text with "add" ignoring case; any other
                    // text, such as this "remove", is treated as a removal.
                    updateFavourite("remove", item, holder, position);
                } else if (selectedOption.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", item, holder, position);
                } else if (selectedOption.equals(AppConstants.DEFAULT_PLAYER) || selectedOption.contains(".")) {
                    // entries containing a dot are external player package names

                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.play(
                                context,
                                ((MovieSeriesActivity) context).connectionInfoModel,
                                item,
                                selectedOption,
                                null,
                                false
                        );
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.play(
                                context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                item,
                                selectedOption,
                                null,
                                false
                        );
                    } else if (context instanceof DashBoardActivity) {
                        PlaybackHelper.play(
                                context,
                                ((DashBoardActivity) context).connectionInfoModel,
                                item,
                                selectedOption,
                                null,
                                false
                        );
                    }
                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                    // Cast playback takes the connection from the same three host activities; in
                    // any other context nothing happens.
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                    } else if (context instanceof DashBoardActivity) {
                        PlaybackHelper.playWithCast(context, ((DashBoardActivity) context).connectionInfoModel, item);
                    }
                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Removal is asynchronous, so the row disappears only after the database
                    // delete finishes.
                    removeFromRecent(item, position);
                }

                // Runs for every option, including Close and any label that matched no branch.
                popupWindow.dismiss();
            }


        }));

        // The offsets place the menu half the anchor's width to the right and half its height up
        // from its usual drop-down position. Example: a 200 by 300 px card moves it 100 px right
        // and 150 px up.
        if (popupWindow != null && anchor != null) {
            popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() / 2);
        }
    }

    /**
     * Deletes the history entry on a background thread, then removes the row on the main thread.
     * The database key is the connection id, the movie's stream id or the series id, and the type
     * "movie" or "series". Any other item type is passed as id 0 with empty strings.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long conId = 0;
                String streamId = "";
                String streamType = "";
                if (item instanceof VodModel) {
                    conId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                } else if (item instanceof SeriesModel) {
                    conId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    streamType = "series";
                }
                AppDatabase.getInstance(context).deleteRecent(conId, streamId, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // items.remove(position) returns the removed object, which is then removed from
                // allItems so that a later filter does not bring it back. position is the index
                // captured when the card was bound.
                allItems.remove(items.remove(position));
                notifyDataSetChanged();

                // Once the last history entry is gone, the history screen is started again with
                // the same connection and mode, and the current instance finishes.
                if (items.isEmpty() && context instanceof UniversalSearchHistoryLiveActivity &&((UniversalSearchHistoryLiveActivity)context).mediaType.equalsIgnoreCase("universal_history")) {
                    Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    context.startActivity(intent);
                    ((UniversalSearchHistoryLiveActivity)context).finish();
                }
            }
        }.execute();
    }

    /**
     * Writes the new favourite flag to the database and to the model off the main thread. It then
     * updates the card, notifies the listener and subscribers and, if enabled, syncs to the
     * server. The request fields are filled in the background step, and syncRecentFavourites
     * starts only from onPostExecute, so they are set before the request is built. Items other
     * than movies and series change nothing in storage, but they still get the icon update and the
     * event, and no sync because streamType stays empty.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, BaseModel item, VodViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Clearing first keeps values from an earlier change, such as a series id, out of
                // this request.
                resetState();
                if (item instanceof VodModel) {
                    // These fields are set for buildRequest.
                    isVodItem = true;
                    VodModel vodModel = (VodModel) item;

                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteState = true;
                        AppDatabase.getInstance(context).updateVodFavourite(
                                vodModel.getConnection_id(),
                                vodModel.getStream_id(),
                               true
                        );
                        // The model is updated as well, so the next menu shows the opposite label
                        // and a rebind shows the matching icon.
                        vodModel.setFavourite( true);
                    }
                    else
                    {
                        vodFavouriteState = false;
                        UtilMethods.log("favo1234_eee","elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(
                                vodModel.getConnection_id(),
                                vodModel.getStream_id(),
                                false
                        );
                        vodModel.setFavourite( false);

                    }

                } else if (item instanceof SeriesModel) {
                    isVodItem = false;
                    SeriesModel seriesModel = (SeriesModel) item;

                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteState = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(
                                seriesModel.getConnection_id(),
                                seriesModel.getSeries_id(),
                                true
                        );
                        // Same as for movies: the series model's flag drives the menu label and
                        // the icon on the next bind.
                        seriesModel.setFavourite( true);
                    }
                    else
                    {
                        seriesFavouriteState = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(
                                seriesModel.getConnection_id(),
                                seriesModel.getSeries_id(),
                                false
                        );
                        seriesModel.setFavourite( false);
                    }
                    
                }

                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Only the clicked holder's icon changes; the rest of the list is not rebound
                // here.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);

                }

                // The listener hears only removals, with the bind-time position; additions are not
                // reported to it.
                if(listener != null && !action.equalsIgnoreCase("add")){
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                }
                else
                {
                    Log.e(TAG, "onPostExecute: lis  null "  );
                }


                // Posted for both adds and removes, whether or not a server sync follows.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // The sync needs cloud_recent_fav to be exactly "true", a connection and a non-empty
                // streamType, which doInBackground has set for this change. Otherwise it returns
                // without a request.
                if (remoteConfig==null || remoteConfig.getCloud_recent_fav()==null || !remoteConfig.getCloud_recent_fav().equals("true") || connectionInfo == null || streamType.equals("")) {
                    Log.e(TAG, "favouriteTask: error" );
                    return;
                }
                syncRecentFavourites();
            }
        }.execute();
    }


    /**
     * Starts the network request to the address in remoteConfig. favouriteCallback builds the body
     * from the request fields and clears them when the request ends.
     */
    public final void syncRecentFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new ApiTask(context,11111, url, null, favouriteCallback).execute();
    }


    /**
     * Swaps the displayed list and takes a new snapshot of it, which a later filterItems call
     * searches.
     */
    public void replaceItems(List<BaseModel> newItems) {
        this.items = newItems;
        this.allItems = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    /**
     * Each position is reported as its own view type, so a holder made for one position is only
     * bound at that same position. onCreateViewHolder ignores viewType and always inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int pos) {
        // Ids equal positions, so the id of an element changes when rows before it are removed.
        return pos;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each card is sized as soon as it is inflated. The container's width is split into spanCount
     * + 1 slots, which with 7 gives 8 slots, as applyGridWidth computes.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        applyGridWidth(view, 7, 10);
        return new VodViewHolder(view);
    }

    /**
     * Sorts the given list in place. The comparator reads sortMode when it runs, so the mode set
     * just before the sort applies to the whole pass.
     */
    public final void sortItems(List<BaseModel> items) {
        // The mode comes from the saved movie or series preference, chosen by the type of the
        // first element only. A list whose first element is anything else is left unsorted. For a
        // null or empty list the current sortMode is kept.
        if (items != null && !items.isEmpty()) {
            if (items.get(0) instanceof VodModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
            } else if (items.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            } else {
                return;
            }
        }

        // Any exception raised while sorting is caught and dropped, leaving the list as the sort
        // left it.
        try {
        Collections.sort(items, new Comparator<BaseModel>() {
            @Override
            public int compare(BaseModel m1, BaseModel m2) {
                // Pairs of different types, and any mode outside 1 to 4, compare as equal.
                switch (sortMode) {
                    case 1: // Ascending Number (#)
                        if (m1 instanceof VodModel && m2 instanceof VodModel) {
                            // The difference of the two numbers, cast to int: 5 and 12 give -7, so
                            // 5 sorts first.
                            return (int) (((VodModel) m1).getNum() - ((VodModel) m2).getNum());
                        } else if (m1 instanceof SeriesModel && m2 instanceof SeriesModel) {
                            return (int) (((SeriesModel) m1).getNum() - ((SeriesModel) m2).getNum());
                        }
                        break;

                    case 2: // Recently Added (Date - Newest First)
                        if (m1 instanceof VodModel && m2 instanceof VodModel) {
                            // Each side is formatted by UtilMethods.formatDate and parsed with
                            // this pattern under the device locale. If parsing fails, control
                            // falls through to break and the pair compares as equal.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                            try {
                                Date date1 = formatter.parse(UtilMethods.formatDate(((VodModel) m1).getAdded()));
                                Date date2 = formatter.parse(UtilMethods.formatDate(((VodModel) m2).getAdded()));
                                // The arguments are reversed so the later date sorts first.
                                return date2.compareTo(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else if (m1 instanceof SeriesModel && m2 instanceof SeriesModel) {
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                            try {
                                // Series use their last-modified time where movies use their added
                                // time.
                                Date date1 = formatter.parse(UtilMethods.formatDate(((SeriesModel) m1).getLast_modified()));
                                Date date2 = formatter.parse(UtilMethods.formatDate(((SeriesModel) m2).getLast_modified()));
                                return date2.compareTo(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 3: // A-Z (Name Ascending)
                        if (m1 instanceof VodModel && m2 instanceof VodModel) {
                            // Case-insensitive name order; case 4 swaps the arguments to reverse
                            // it.
                            return ((VodModel) m1).getName().compareToIgnoreCase(((VodModel) m2).getName());
                        } else if (m1 instanceof SeriesModel && m2 instanceof SeriesModel) {
                            return ((SeriesModel) m1).getName().compareToIgnoreCase(((SeriesModel) m2).getName());
                        }
                        break;

                    case 4: // Z-A (Name Descending)
                        if (m1 instanceof VodModel && m2 instanceof VodModel) {
                            return ((VodModel) m2).getName().compareToIgnoreCase(((VodModel) m1).getName());
                        } else if (m1 instanceof SeriesModel && m2 instanceof SeriesModel) {
                            return ((SeriesModel) m2).getName().compareToIgnoreCase(((SeriesModel) m1).getName());
                        }
                        break;
                }
                return 0;
            }
        });
        }catch (Exception e){}

    }

    /**
     * Fills one card from the item at position: title and subtitle, favourite and lock icons,
     * cover image, and the click, long-click and focus listeners. Movies and series hide the
     * bottom view and stretch the image. Episodes show the bottom view, crop the image, use
     * "Season N" as subtitle (season 2 gives "Season 2") and show the watched frame when watched.
     * The listeners keep the item and position from this bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BaseModel item = items.get(position);

        if (holder instanceof VodViewHolder) {
            VodViewHolder viewHolder = (VodViewHolder) holder;

            String title = "";
            String categoryName = "";
            String imageUrl = "";
            boolean isFavorite = false;
            boolean isParental = false;

            if (item instanceof VodModel) {
                viewHolder.bottomView.setVisibility(View.GONE);
                VodModel vod = (VodModel) item;
                title = vod.getName();
                categoryName = vod.getCategory_name();
                imageUrl = vod.getStream_icon();
                isFavorite = vod.isFavourite();
                isParental = vod.isParental_control();
                viewHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesModel) {
                viewHolder.bottomView.setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) item;
                title = series.getName();
                viewHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
                categoryName = series.getCategory_name();
                imageUrl = series.getStream_icon();
                isFavorite = series.isFavourite();
                isParental = series.isParental_control();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                viewHolder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
                title = episode.getTitle();
                categoryName = "Season " + episode.getSeason();
                imageUrl = episode.getMovie_image();
                viewHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.watchedFrame.setVisibility(episode.isWatched() ? View.VISIBLE : View.GONE);

            }

            viewHolder.titleView.setText(title);
            viewHolder.descriptionView.setText(categoryName);

            // Favorite Icon
            ImageView favoriteIcon = viewHolder.favouriteIcon;
            if (isFavorite) {
                favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                favoriteIcon.setVisibility(View.GONE);
            }
            if (isParental) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }


            ImageView mediaImage = viewHolder.mediaImage;
            ImageView pendingImageView = null;
            Drawable pendingDrawable = null;

            // Seasons count here even though no branch above fills fields from them, so a season
            // card keeps an empty title and no icons.
            boolean isEpisodeOrSeason = item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons;

            // Cleared first so an earlier image does not show while the new one loads.
            mediaImage.setImageDrawable(null); // Reset image

            if (isEpisodeOrSeason) {
                // For episodes and seasons, a null or non-empty url both load the cover stored
                // statically on MovieSeriesDetailFragment, or the default cover when that is
                // empty. Only an empty url takes the placeholder path.
                if (imageUrl == null || !imageUrl.isEmpty()) {
                    // episodes and seasons show the cover kept by the detail screen
                    String coverUrl = MovieSeriesDetailFragment.coverImageUrl;
                    if (coverUrl != null && !coverUrl.isEmpty()) {
                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.coverImageUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(viewHolder.mediaImage);
                    } else {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(viewHolder.mediaImage);
                    }
                    // These cards are dimmed to 80 percent opacity.
                    viewHolder.mediaImage.setAlpha(0.8f);

                } else {
                    pendingImageView = viewHolder.mediaImage;
                    pendingDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    pendingImageView.setImageDrawable(pendingDrawable);
                }
            } else {
                // For movies and series, a null url loads the default cover, a non-empty url loads
                // that address, and an empty url sets the placeholder directly. Both Glide loads
                // use rounded corners of radius 20 and margin 0, with the default cover as
                // placeholder and error image.
                if (imageUrl == null) {
                    Glide.with(context)
                            .load(R.drawable.cover_vod)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(viewHolder.mediaImage);

                } else if (!imageUrl.isEmpty()) {
                    Glide.with(context)
                            .load(imageUrl)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(viewHolder.mediaImage);

                } else {
                    pendingImageView = viewHolder.mediaImage;
                    pendingDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    pendingImageView.setImageDrawable(pendingDrawable);
                }
            }

            // A tap goes straight to the listener with this holder, the item and the bind-time
            // position; with no listener a tap does nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.log("click123_","click123");
                    if (listener != null) {
                        listener.onItemClick(holder, item, position);
                    }
                }
            });

            // Returning true consumes the long press, so no click follows it.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showLongPressMenu(view, viewHolder, item, position);
                    return true;
                }
            });


            // Runs on both gain and loss of focus. It always shrinks and deselects the previously
            // focused card and its title. On gain it then enlarges this card to SCALE_FOCUSED and
            // marks the card and its title selected. Because focusedView is shared, only one card
            // is enlarged at a time.
            viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    if(selectedTextView != null){
                        selectedTextView.setSelected(false);
                    }

                    // Reset previously focused view
                    if (focusedView != null) {
                        ViewAnimator.setScaleX(focusedView, SCALE_NORMAL);
                        ViewAnimator.setScaleY(focusedView, SCALE_NORMAL);
                        focusedView.setSelected(false);
                    }

                    if (hasFocus) {
                        selectedTextView = viewHolder.titleView;
                        selectedTextView.setSelected(true);

                        focusedView = viewHolder.itemView;

                        // Animate focused card
                        ViewAnimator.setScaleX(focusedView, SCALE_FOCUSED);
                        ViewAnimator.setScaleY(focusedView, SCALE_FOCUSED);
                        focusedView.setSelected(true);
                    }

                }
            });

            // Reapplies the placeholder only for items that are neither episodes nor seasons,
            // which is the empty-url case for movies and series.
            if (pendingImageView != null && !isEpisodeOrSeason && !(item instanceof SeriesInfoModel.Seasons)) {
                pendingImageView.setImageDrawable(pendingDrawable);
            }

            if (isFirstBind && position == 0) {
                isFirstBind = false;
            }
        }
    }

    /**
     * Width is (container width minus the spacing in px) divided by (spanCount + 1), using integer
     * division. Example: a 1920 px container, spacing that converts to 20 px and spanCount 7 give
     * 1900 / 8 = 237 px. Height copies the container's measured height. The container must already
     * be laid out for these sizes to be meaningful.
     */
    public void applyGridWidth(View card, int spanCount, int spaceDp) {
        int totalWidth = containerView.getWidth();
        int space = UtilMethods.dpToPx(spaceDp);
        int cardWidth = (totalWidth - space) / (spanCount + 1);
        // The layout params exist because the card was inflated with its parent, which supplies
        // them even though it is not attached.
        card.getLayoutParams().width = cardWidth;
        card.getLayoutParams().height = containerView.getMeasuredHeight();
    }


    /**
     * Loads the external players off the main thread, then opens the menu on the main thread with
     * that list, so the menu appears only after the query completes.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showLongPressMenu(View v, VodViewHolder holder, BaseModel item, int position) {

        new BackgroundTask<Void, Void>() {
            // Carries the query result from the background step to onPostExecute.
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopupMenu(v, players, holder, item, position);
            }
        }.execute();
    }


    /**
     * Looks up every view of a card once, when the holder is created.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View bottomView;
        public final View vodFrame;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_name);
            descriptionView = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            vodFrame = view.findViewById(R.id.frame_vod);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            watchedFrame = view.findViewById(R.id.flwatched);
            bottomView = view.findViewById(R.id.rl_bottomview);
            PlaybackHelper.isLargeScreen(context);
            // Holders are kept out of the recycled pool; together with one view type per position,
            // each row keeps its own views.
            setIsRecyclable(false);
        }
    }

    /**
     * Implemented by the host. onItemClick receives taps, and onFavouriteChanged receives the
     * bind-time position after a favourite is removed.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onPositionSelected(int position);
    }

}
