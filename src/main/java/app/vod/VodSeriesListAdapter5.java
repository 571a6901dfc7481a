/*
 * Shows movie, series and episode cards in a RecyclerView grid. Each card is sized from the root
 * view's width and filled with a title, a category line, favourite and lock badges and a cover
 * loaded through Glide. A tap goes to the supplied listener. A long press reads the external
 * player list from the database in a background task, then opens a popup menu whose entries play
 * the item, open details, cast it, toggle the favourite, remove it from recents or launch a named
 * external player, picking the route by which activity the context is. A favourite toggle writes
 * the database and updates the model, then, when remote config allows it, posts a form built from
 * shared fields that the toggle fills and the request callback clears. A copy of the full list is
 * kept apart from the displayed list so that filtering and sorting can rebuild what is shown.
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

import common.AppConstants;
import common.CastManager;

import network.ApiCallback;

import helpers.DialogHelper;
import helpers.Dialogs;
import helpers.PlaybackHelper;
import helpers.ViewAnimator;

import com.b3stinc.droid.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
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

import tasks.ApiTask;
import tasks.BackgroundTask;

import events.FavouriteChangedEvent;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class VodSeriesListAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final float DEFAULT_SCALE = 1.0f;
    /**
     * Scale a card takes while it holds focus, so it grows to 116% of its size; DEFAULT_SCALE
     * returns the previously focused card to normal when focus moves.
     */
    public static final float FOCUSED_SCALE = 1.16f;
    public static final String TAG = "VodSeriesListAdapter";
    public LayoutInflater inflater;
    public Drawable placeholderDrawable;
    public final int compactViewType = 2;
    public final int normalViewType = 1;
    /**
     * Read once when the adapter is built; the favourite sync later checks it for null before
     * reading the cloud flag from it.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * The one card currently scaled up. It is shared by all holders, so when focus moves to
     * another card the previous one can be shrunk back.
     */
    public View focusedView;
    public View selectedView;
    /**
     * The displayed list is the same list object the caller passed in, so the clear and add calls
     * in filterItems and the removal in removeFromRecent also change the caller's list.
     */
    public List<BaseModel> items;
    /**
     * Separate copy of every item that serves as the source for filtering. It is rebuilt whenever
     * a new list is supplied and shrinks when an item is removed from recents.
     */
    public List<BaseModel> allItems;
    public OnItemActionListener itemListener;
    public Context context;
    public ConnectionInfoModel connectionInfo;
    public PopupWindow popupWindow;
    public View rootView;
    public boolean isCompact;
    public String searchQuery = "";
    /**
     * Title of the focused card. It is marked selected on focus and unmarked when focus moves to
     * another card.
     */
    public TextView selectedTitleView = null;
    public boolean isFirstBind = true;

    /**
     * Keeps the caller's list as the displayed list and copies it into allItems. rootView's width
     * is read each time a card is created, so it must already be laid out: a zero width gives
     * cards a non-positive width.
     */
    public VodSeriesListAdapter5(Context context, List<BaseModel> items, OnItemActionListener listener, ConnectionInfoModel connectionInfo, Drawable placeholderDrawable, boolean isCompact, String searchQuery, View rootView) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.itemListener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholderDrawable = placeholderDrawable;
        this.isCompact = isCompact;
        this.searchQuery = searchQuery;
        this.rootView = rootView;
    }

    /**
     * Called by RecyclerView to create a new ViewHolder if there are no existing views available.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position gets the same card layout whatever its view type, and every card is sized
        // the same.
        View view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);

        // Large screens use the list fragment's static column count, and all other screens use 5
        // columns; the card is then sized with a 10 dp margin.
        int colCount = PlaybackHelper.isLargeScreen(MyApplication.getContext()) ? MovieSeriesListFragment.columnCount : 5;
        sizeCardView(view, colCount, 10);

        return new VodViewHolder(view);
    }

    /**
     * Returns the number of items in the data set held by the adapter. This is used by the RecyclerView to display the correct number of items.
     */
    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering only matching items are laid out.
        return items.size();
    }

    /**
     * Ids and view types are both the position. Each position therefore has its own view type, and
     * a holder created for one position is never handed to another through the view pool.
     */
    @Override public long getItemId(int position) {
        return position;
    }
    @Override public int getItemViewType(int position) {
        return position;
    }


    // FOR SORTING
    public int sortMode = 2;
    // state of the last favourite change, sent to the cloud sync
    public boolean isVodAction = false;
    /**
     * The new favourite state for a movie or a series. In the cloud request, reqtype becomes "add"
     * when the flag for the toggled kind is true and "del" otherwise.
     */
    public boolean vodFavourite = false;
    public boolean seriesFavourite = false;
    /**
     * Either "movie" or "series" once a toggle has filled it. While it is empty, onPostExecute
     * skips the cloud sync.
     */
    public String streamType = "";
    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";

    /**
     * onItemClick is raised by a tap on a card, and onFavouriteChanged is raised after a favourite
     * is removed so that the host can update its list.
     */
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);
        void onItemRemoved(int position);
        void onFavouriteChanged(int position);
    }

    /**
     * Replaces the displayed list with the caller's list and takes a fresh copy for filtering.
     * Neither the saved sort mode nor searchQuery is applied here.
     */
    public void updateItems(List<BaseModel> newItems) {
        items = newItems;
        allItems = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    /**
     * Builds the favourite-sync form from the connection's credentials and the fields that
     * toggleFavourite set. stream_id always gets the "favorite_" prefix, so a series toggle sends
     * just "favorite_" there, while series_id is prefixed only when it is non-empty. Example:
     * removing a favourite movie sets isVodAction true and vodFavourite false, which gives reqtype
     * "del".
     */
    public ApiCallback cloudRequestCallback = new ApiCallback() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody buildRequest() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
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
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVodAction ? !vodFavourite : !seriesFavourite) ? "del" : "add")
                    .build();
        }

        @Override
        public void onStart() { }

        @Override
        public void onResponse(String jsonResponse) { }
        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }
        // An error and a success both clear the shared fields, so the next toggle starts from
        // empty values whatever the outcome was.
        @Override
        public void onError(String error, int apiCode) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public HashMap<String, String> getHeaders() { return null; }
    };

    /**
     * Clears every field the cloud request reads. It runs at the start of each toggle and again
     * once the request finishes.
     */
    public final void resetState() {
        isVodAction = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Sends the request through ApiTask with request code 11111 to the configured URL. The body
     * comes from cloudRequestCallback.buildRequest and reads the shared fields at the moment the
     * request is built.
     */
    public final void syncCloudRecentFav() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new ApiTask(context, 11111, url, null, cloudRequestCallback).execute();
    }

    /**
     * ViewHolder class for holding references to the views for each Vod item.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;
        public final View vodFrame;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.text_name);
            descriptionText = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            vodFrame = view.findViewById(R.id.frame_vod);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            watchedFrame = view.findViewById(R.id.flwatched);
            bottomView = view.findViewById(R.id.rl_bottomview);

            PlaybackHelper.isLargeScreen(context);

            // With recycling off, each bound card keeps its own views and listeners. This works
            // together with the per-position view types.
            setIsRecyclable(false);
        }
        public static View getBottomView(VodViewHolder holder) { return holder.bottomView;}
        public static ImageView getMediaImage(VodViewHolder holder) { return holder.mediaImage; }
        public static FrameLayout getWatchedFrame(VodViewHolder holder) { return holder.watchedFrame; }
        public static ImageView getFavouriteIcon(VodViewHolder holder) { return holder.favouriteIcon; }
        public static ImageView getLockIcon(VodViewHolder holder) { return holder.lockIcon; }
    }

    /**
     * Runs the database update in doInBackground and the UI work in onPostExecute. The action is
     * matched against "add" ignoring case, and any other string counts as a removal. For an item
     * that is neither a movie nor a series, no database write happens and the fields stay empty,
     * but the badge still changes and the event is still posted.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleFavourite(String action, BaseModel item, VodViewHolder holder, int position)  {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Clears the fields left by an earlier toggle first, so that a seriesId from a
                // series toggle cannot end up in the request for a later movie.
                resetState();
                if (item instanceof VodModel) {
                    isVodAction = true;
                    VodModel vod = (VodModel) item;
                    // Movies are identified by stream id and connection id, both in the database
                    // update and in the cloud form.
                    streamId = vod.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vod.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        AppDatabase.getInstance(context)
                                .updateVodFavourite(
                                        vod.getConnection_id(),
                                        vod.getStream_id(),
                                        true);
                        // The in-memory model is updated as well, so the label in the next popup
                        // shows the new state without reloading.
                        vod.setFavourite(true);
                    } else {
                        vodFavourite = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context)
                                .updateVodFavourite(
                                        vod.getConnection_id(),
                                        vod.getStream_id(),
                                        false);
                        vod.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVodAction = false;
                    SeriesModel series = (SeriesModel) item;
                    streamType = "series";
                    // Series are identified by series id instead of stream id, and streamId stays
                    // empty after the reset.
                    seriesId = series.getSeries_id();
                    connectionId = String.valueOf(series.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context)
                                .updateSeriesFavourite(
                                        series.getConnection_id(),
                                        series.getSeries_id(),
                                        true);
                        series.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context)
                                .updateSeriesFavourite(series.getConnection_id(),
                                        series.getSeries_id(),
                                        false);
                        series.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Shows the favourite badge for an add and hides it for anything else.
                if (action.equalsIgnoreCase("add")) {
                    VodViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    VodViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                // Only a removal notifies the listener; an add just changes the badge.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteChanged(position);
                }else{
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Posted after every toggle, whichever way it went.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // API
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudRecentFav();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    // SEARCH
    public void filterItems(String query) {
        // Clears the shared displayed list in place and rebuilds it from allItems.
        items.clear(); // Clear the displayed items
        // A null or empty query sorts allItems by the saved mode and shows all of them. Because
        // the sort works in place on allItems, later filtered results keep that order.
        if (query == null || query.isEmpty()) {
            sortItems(allItems);
            items.addAll(allItems); // Display all items if query is empty
        } else {
            // Matching is a case-insensitive substring test on the movie or series name or the
            // episode title. Example: "star" matches "Lone Star". An item of any other type, or
            // one with a null name, never matches.
            query = query.toLowerCase();
            for (BaseModel item : allItems) {
                String name = null;
                if (item instanceof VodModel) {
                    VodModel vodModel = (VodModel) item;
                    name = vodModel.getName();
                } else if (item instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) item;
                    name = seriesModel.getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) item;
                    name = episodes.getTitle();
                }
                if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                    items.add(item); // Add matching items
                }
            }
        }
        // The whole list is redrawn because its contents can change arbitrarily.
        notifyDataSetChanged(); // Notify adapter of changes
    }

    // MENU LIST ( POP UP)
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShowPopup(
            View view,
            VodViewHolder holder,
            BaseModel item,
            int position
    ) {

        // The external players are read from the database in doInBackground, and the list is
        // passed to showPopupMenu from onPostExecute.
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayerModelList;

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayerModelList = AppDatabase.getInstance(context)
                        .getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, externalPlayerModelList, holder, item, position);
            }
        }.execute();

    }

    /**
     * Builds the option labels for the item type, shows them in a popup list, and runs the
     * matching action when a label is picked. Labels are matched by string equality, so their
     * order only affects the display. The play label for movies and episodes comes from the same
     * string resource, so both go through one branch.
     */
    public final void showPopupMenu(
            View view,
            List<ExternalPlayerModel> externalPlayerModelList,
            VodViewHolder holder,
            BaseModel item,
            int position
    ) {

        // Closes any popup that is already open, so at most one menu shows at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        popupWindow = new PopupWindow(
                popupView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        final List<String> options = new ArrayList<>();
        final boolean vod = item instanceof VodModel;
        // Remove-from-recent is offered only in the search/history activity while it is in
        // "universal_history" mode.
        final boolean recent =
                context instanceof UniversalSearchHistoryLiveActivity
                        &&
                        ((UniversalSearchHistoryLiveActivity) context)
                                .mediaType.equals("universal_history");
        final String popupPlay = context.getString(R.string.longpressed_popup_play);
        final String popupVodInfo = context.getString(R.string.ongpressed_popup_movie_info);
        final String popupSeriesInfo = context.getString(R.string.ongpressed_popup_series_info);
        final String popupSeriesPlay = context.getString(R.string.longpressed_popup_play);

        // VOD SERIES :
        if (item instanceof VodModel) {
            options.add(popupPlay);
            options.add(popupVodInfo);
            options.add(
                    ((VodModel) item).isFavourite() ?
                            context.getString(R.string.str_remove_from_favourite) :
                            context.getString(R.string.str_add_to_favourite));

            String playWithCast = context.getString(R.string.longpressed_popup_play_with_cast);
            if (null != CastManager.castSession) options.add(playWithCast);

            if (recent) options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
        } else if (item instanceof SeriesModel) {
            options.add(popupSeriesInfo);
            boolean isFavourite = ((SeriesModel) item).isFavourite();
            options.add(
                    isFavourite ?
                            context.getString(R.string.str_remove_from_favourite) :
                            context.getString(R.string.str_add_to_favourite));

            if (recent) options.add(context.getString(R.string.longpressed_popup_remove_from_recent));

        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(popupSeriesPlay);
            String playWithCast = context.getString(R.string.longpressed_popup_play_with_cast);
            if (null != CastManager.castSession) options.add(playWithCast);
        }

        // Only movies and episodes list external players. The saved default package for that kind
        // of item is left out, so it is not listed a second time.
        if(vod || item instanceof SeriesInfoModel.Episodes) {
            String defaultPlayerPackage = "";
            if (vod) defaultPlayerPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            else if (item instanceof SeriesInfoModel.Episodes) defaultPlayerPackage = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();

            if(externalPlayerModelList != null) {
                for(int i = 0; i < externalPlayerModelList.size(); i++) {
                    ExternalPlayerModel externalPlayerModel = externalPlayerModelList.get(i);
                    if(!defaultPlayerPackage.equals(externalPlayerModel.getPlayer_package_name())) {
                        options.add(externalPlayerModel.getPlayer_package_name());
                    }
                }
            }
        }
        // Close is always last. No action branch matches it, so picking it only dismisses the
        // popup.
        options.add(context.getString(R.string.popup_close));

        OptionsAdapter menuAdapter = new OptionsAdapter(context, options, new OptionsAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(OptionsAdapter.MenuViewHolder menuHolder, int menuPosition) {

                String selectedAction = options.get(menuPosition);
                // Recomputed here: movies use the saved VOD player package, episodes use the
                // series player package, and series get an empty string.
                String defaultPlayerPackage = "";
                if (item instanceof VodModel) defaultPlayerPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                else if (item instanceof SeriesInfoModel.Episodes) defaultPlayerPackage = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();

                // Each host activity has its own branch because each keeps its own
                // connectionInfoModel. In MovieSeriesActivity, the PIN dialog appears only when
                // the item is locked and parental control is enabled by the activity's PIN. An
                // episode counts as unlocked and plays directly.
                if (selectedAction.equals(context.getString(R.string.longpressed_popup_play))) {
                    //  MOVIE SERIES
                    if (context instanceof MovieSeriesActivity) {
                        boolean isParental = item instanceof VodModel ?
                                ((VodModel) item).isParental_control() :
                                item instanceof SeriesModel ? ((SeriesModel) item).isParental_control() : false;
                        boolean enableParental =
                                UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).parentalPin);

                        if(isParental && enableParental) {
                            String finalDefaultPlayerPackage = defaultPlayerPackage;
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
                                            finalDefaultPlayerPackage,
                                            null,
                                            false
                                    );
                                }
                            });
                        }
                        else {
                            PlaybackHelper.play(
                                    context,
                                    ((MovieSeriesActivity) context).connectionInfoModel,
                                    item,
                                    defaultPlayerPackage,
                                    null,
                                    false
                            );
                        }
                    }
                    //  DASHBOARD
                    if (context instanceof DashBoardActivity) {
                        // Here the flag is true when the item is not locked. Unlocked items play
                        // directly and locked ones always ask for the PIN, without checking
                        // whether parental control is enabled; episodes count as unlocked.
                        boolean isParental = item instanceof VodModel ?
                                !((VodModel) item).isParental_control() :
                                item instanceof SeriesModel ? !((SeriesModel) item).isParental_control() : true;

                        if (isParental) {
                            PlaybackHelper.play(
                                    context,
                                    ((DashBoardActivity) context).connectionInfoModel,
                                    item,
                                    defaultPlayerPackage,
                                    null,
                                    false
                            );
                        } else {
                            String finalDefaultPlayerPackage = defaultPlayerPackage;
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
                                            finalDefaultPlayerPackage,
                                            null,
                                            false
                                    );
                                }
                            });
                        }
                    }
                    // UNIVERSAL
                    if (context instanceof UniversalSearchHistoryLiveActivity) {
                        // Same inverted flag as the dashboard branch: an unlocked item plays, a
                        // locked one asks for the PIN, and cancelling the dialog does nothing.
                        boolean isParental = item instanceof VodModel ?
                                !((VodModel) item).isParental_control() :
                                item instanceof SeriesModel ?
                                        !((SeriesModel) item).isParental_control() :
                                        true;

                        if (isParental) {
                            PlaybackHelper.play(
                                    context,
                                    ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                    item,
                                    defaultPlayerPackage,
                                    null,
                                    false
                            );
                        }
                        else {
                            String finalDefaultPlayerPackage = defaultPlayerPackage;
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
                                            finalDefaultPlayerPackage,
                                            null,
                                            false
                                    );
                                }
                            });
                        }
                    }
                } else if (selectedAction.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (selectedAction.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                           selectedAction.equals(context.getString(R.string.ongpressed_popup_series_info))) {

                    // Details open through a newly created fragment instance, given the displayed
                    // list and the position captured at bind time.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(
                                context,
                                ((MovieSeriesActivity) context).connectionInfoModel,
                                items,
                                position,
                                defaultPlayerPackage
                        );
                    } else if (context instanceof DashBoardActivity) {
                        // In the dashboard, details open only when the current fragment is one of
                        // these two types; any other fragment leaves the selection with no effect.
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment fragment = new DashboardFifteenFragment();
                            fragment.openDetails(
                                    context,
                                    ((DashBoardActivity) context).connectionInfoModel,
                                    items,
                                    position,
                                    defaultPlayerPackage
                            );
                        }
                        else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment fragment = new DashboardFourteenFragment();
                            fragment.openDetails(
                                    context,
                                    ((DashBoardActivity) context).connectionInfoModel,
                                    items,
                                    position,
                                    defaultPlayerPackage
                            );
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(
                                context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                items,
                                position,
                                defaultPlayerPackage
                        );
                    }
                } else if (selectedAction.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Which favourite label appears was decided from the model's state when the
                    // menu was built.
                    toggleFavourite("remove", item, holder, position);
                } else if (selectedAction.equals(context.getString(R.string.str_add_to_favourite))) {
                    toggleFavourite("add", item, holder, position);
                }
                else if (selectedAction.equals(AppConstants.DEFAULT_PLAYER) || selectedAction.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.play(
                                context,
                                ((MovieSeriesActivity) context).connectionInfoModel,
                                item,
                                selectedAction,
                                null,
                                false
                        );
                    }

                    if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.play(
                                context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                item,
                                selectedAction,
                                null,
                                false
                        );
                    }

                    if (context instanceof DashBoardActivity) {
                        PlaybackHelper.play(
                                context,
                                ((DashBoardActivity) context).connectionInfoModel,
                                item,
                                selectedAction,
                                null,
                                false
                        );
                    }
                }
                else if (selectedAction.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting is routed by host activity in the same way as playback; any other
                    // context does nothing.
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                    } else if (context instanceof DashBoardActivity) {
                        PlaybackHelper.playWithCast(context, ((DashBoardActivity) context).connectionInfoModel, item);
                    }
                } else if (selectedAction.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(item, position);
                }
                // The popup closes after every selection, including those that start another
                // screen.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(menuAdapter);

        // showAsDropDown offsets from the anchor's bottom-left corner. Example: on a 200×300 card
        // the popup moves right by 100 and up by 150, so it opens at the card's centre.
        if (popupWindow != null && view != null)
            popupWindow.showAsDropDown(view, view.getWidth() / 2,  - view.getHeight() / 2);
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                String streamId = "";
                String streamType = "";
                long connectionID = 0;

                if (item instanceof VodModel) {
                    connectionID = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionID = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    streamType = "series";
                }

                AppDatabase.getInstance(context)
                        .deleteRecent(connectionID, streamId, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Removes the position captured at bind time from the displayed list, then removes
                // that same object from allItems, keeping the two lists consistent.
                allItems.remove(items.remove(position));
                // Notify adapter that item has been removed
                notifyDataSetChanged();

                // When the last recent item is gone in history mode, the same activity is started
                // again with the same extras and the current one finishes.
                if(items.isEmpty() &&
                        context instanceof UniversalSearchHistoryLiveActivity &&
                        ((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                    Intent goTo = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    goTo.putExtra("connectionInfoModel",connectionInfo);
                    goTo.putExtra("media_type", "universal_history");
                    context.startActivity(goTo);
                    ((UniversalSearchHistoryLiveActivity) context).finish();
                }
            }
        }.execute();
    }


    /**
     * Divides the root width, minus the margin in pixels, by span plus one, and sets the height to
     * 231/154 of the width. Example: a 1000 px root, a 10 dp margin of 20 px and a span of 5 give
     * (1000−20)/6 = 163 px wide and 163×231/154 = 244 px high.
     */
    public void sizeCardView(View v, int span, int margin) {
        int width = rootView.getWidth();
        margin = UtilMethods.dpToPx(margin);
        int w = (width - margin) / (span + 1);
        v.getLayoutParams().width = w;
        int h = w * 231 / 154;
        v.getLayoutParams().height = h;
    }

    /**
     * The sort mode is taken from preferences based on the first item: movies use the VOD mode and
     * series use the series mode. A list starting with any other type returns unsorted. A null or
     * empty list skips the lookup and keeps the last mode.
     */
    public final void sortItems(List<BaseModel> items) {
        if (items != null && !items.isEmpty()) {
            if (items.get(0) instanceof VodModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
            } else if (items.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            } else return;
        }
        // Any exception thrown while sorting, including one from a null list, is caught and
        // dropped, and the caller continues with the list in whatever order it has.
        try {
            Collections.sort(items, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel item1, BaseModel item2) {
                    switch (sortMode) {
                        case 1://Original
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Original order compares the numbers after casting the difference
                                // to int. Example: nums 12 and 7 give 5, so 7 comes first.
                                return (int) (((VodModel) item1).getNum() - ((VodModel) item2).getNum());
                            }
                            if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) item1).getNum() - ((SeriesModel) item2).getNum());
                            }
                            break;

                        case 2: //ADDED
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Each date is reformatted by UtilMethods.formatDate and then
                                // parsed back. Comparing item2 against item1 puts the newest
                                // first. A parse failure falls through to break, and the pair then
                                // compares as equal.
                                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                Date date2 = null;
                                try {
                                    date2 = formatter.parse(UtilMethods.formatDate(((VodModel) item2).getAdded()));
                                    return date2.compareTo(formatter.parse(UtilMethods.formatDate(((VodModel) item1).getAdded())));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                Date date2 = null;
                                try {
                                    date2 = formatter.parse(UtilMethods.formatDate(((SeriesModel) item2).getLast_modified()));
                                    return date2.compareTo(formatter.parse(UtilMethods.formatDate(((SeriesModel) item1).getLast_modified())));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;

                        case 3: //AZ
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Case-insensitive name order. The Z to A case below swaps the
                                // operands, and pairs of mixed types compare as equal.
                                return ((VodModel) item1).getName().compareToIgnoreCase(((VodModel) item2).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item1).getName().compareToIgnoreCase(((SeriesModel) item2).getName());
                            }
                            break;

                        case 4: // ZA
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                return ((VodModel) item2).getName().compareToIgnoreCase(((VodModel) item1).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item2).getName().compareToIgnoreCase(((SeriesModel) item1).getName());
                            }
                            break;

                        default:
                            return 0;
                    }
                    return 0;
                }
            });
        }catch (Exception e) {

        }
    }

    /**
     * Called by RecyclerView to display the data at a specific position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binds from the displayed list, which reflects any filtering or removal.
        BaseModel itemModel = items.get(position);

        if (holder instanceof VodViewHolder) {
            final VodViewHolder itemHolder = (VodViewHolder) holder;
            boolean isLocked = false;
            boolean isFavourite = false;

            String vodTitle = "";
            String category = "";
            String cover = "";
            boolean showEpisodeInfo = false;

            // Movies and series hide the episode footer and take their title, category, favourite
            // and lock state from the model. Series covers are stretched with FIT_XY, while movies
            // keep the layout's scale type.
            if (itemModel instanceof VodModel) {
                VodViewHolder.getBottomView(itemHolder).setVisibility(View.GONE);
                VodModel model = (VodModel) itemModel;
                vodTitle = model.getName();
                category = model.getCategory_name();
                cover = model.getStream_icon();
                isFavourite = model.isFavourite();
                isLocked = model.isParental_control();
            } else if (itemModel instanceof SeriesModel) {
                VodViewHolder.getBottomView(itemHolder).setVisibility(View.GONE);
                SeriesModel model = (SeriesModel) itemModel;
                vodTitle = model.getName();
                category = model.getCategory_name();
                cover = model.getStream_icon();
                isFavourite = model.isFavourite();
                isLocked = model.isParental_control();
                VodViewHolder.getMediaImage(itemHolder).setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (itemModel instanceof SeriesInfoModel.Episodes) {
                VodViewHolder.getBottomView(itemHolder).setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes model = (SeriesInfoModel.Episodes) itemModel;
                cover = model.getMovie_image();
                showEpisodeInfo = true;
                vodTitle = model.getTitle();
                category = "Season "+model.getSeason();
                VodViewHolder.getMediaImage(itemHolder).setScaleType(ImageView.ScaleType.CENTER_CROP);
                int visibility = model.isWatched() ? View.VISIBLE : View.GONE;
                VodViewHolder.getWatchedFrame(itemHolder).setVisibility(visibility);
            }

            itemHolder.titleText.setText(vodTitle);
            itemHolder.descriptionText.setText(category);

            ImageView favouriteView = VodViewHolder.getFavouriteIcon(itemHolder);
            if (isFavourite)  {
                favouriteView.setVisibility(View.VISIBLE);
            } else {
                favouriteView.setVisibility(View.GONE);
            }
            if (isLocked) {
                VodViewHolder.getLockIcon(itemHolder).setVisibility(View.VISIBLE);
            } else {
                VodViewHolder.getLockIcon(itemHolder).setVisibility(View.GONE);
            }

            ImageView vodcover = VodViewHolder.getMediaImage(itemHolder);
            // Clears the previous drawable before the new cover is set.
            vodcover.setImageDrawable(null);

            ImageView pendingImageView = null;
            Drawable pendingDrawable = null;

            // IMAGE
            if (showEpisodeInfo || itemModel instanceof SeriesInfoModel.Seasons) {
                if(cover != null && cover.isEmpty()) {
                    pendingImageView = VodViewHolder.getMediaImage(itemHolder);
                    pendingDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    pendingImageView.setImageDrawable(pendingDrawable);
                } else {
                    RequestBuilder<Drawable> req = null;
                    if(MovieSeriesDetailFragment.coverImageUrl != null && !MovieSeriesDetailFragment.coverImageUrl.isEmpty()) {
                        req = Glide.with(context)
                                .load(MovieSeriesDetailFragment.coverImageUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
                    } else {
                        req = Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
                    }
                    req.placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(VodViewHolder.getMediaImage(itemHolder));

                    VodViewHolder.getMediaImage(itemHolder).setAlpha(0.80f);
                }
            } else {
                // For movies and series, an empty cover uses the local drawable directly, and a
                // null cover loads that drawable through Glide. Any other value is loaded as the
                // image source with 20 px rounded corners, and the local cover serves as
                // placeholder and error image.
                if(cover != null && cover.isEmpty()) {
                    pendingImageView = VodViewHolder.getMediaImage(itemHolder);
                    pendingDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    pendingImageView.setImageDrawable(pendingDrawable);
                } else {
                    RequestBuilder<Drawable> req = null;
                    if (cover == null) {
                        req = Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
                    } else {
                        req = Glide.with(context)
                                .load(cover)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
                    }
                    req.placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(VodViewHolder.getMediaImage(itemHolder));
                }
            }


            // The tap passes the holder, the model and the position captured at this bind to the
            // listener, when one is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, itemModel, position);
                    }
                }
            });

            // Returning true consumes the long press, so a tap does not also fire after the menu
            // opens.
            holder.itemView.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            loadExternalPlayersAndShowPopup(view, itemHolder, itemModel, position);
                            return true;
                        }
                    }
            );

            // Every focus change first returns the previously focused card and title to normal.
            // Only a gain of focus then scales this card to FOCUSED_SCALE and marks it and its
            // title selected.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (selectedTitleView != null) {
                        selectedTitleView.setSelected(false);
                    }
                    if (focusedView != null) {
                        ViewAnimator.setScaleX(focusedView, DEFAULT_SCALE);
                        ViewAnimator.setScaleY(focusedView, DEFAULT_SCALE);
                        focusedView.setSelected(false);
                    }

                    if (hasFocus) {
                        selectedTitleView = itemHolder.titleText;
                        selectedTitleView.setSelected(true);
                        focusedView = itemHolder.itemView;
                        ViewAnimator.setScaleX(focusedView, FOCUSED_SCALE);
                        ViewAnimator.setScaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });

            if(pendingImageView != null && !showEpisodeInfo && !(itemModel instanceof SeriesInfoModel.Seasons)) {
                pendingImageView.setImageDrawable(pendingDrawable);
            }

            if (isFirstBind && position==0) {
                isFirstBind = false;
            }
        }
    }
}
