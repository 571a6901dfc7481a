/*
 * Binds series and episode models to fixed-ratio poster cards in a RecyclerView, sizing each card
 * from the screen width and enlarging the focused card for D-pad navigation. A tap goes straight
 * to VodActionListener. A long press first reads the stored external players on a BackgroundTask,
 * then opens a PopupWindow whose option labels depend on the model type and the hosting activity.
 * A chosen option routes to PlaybackHelper, to a favourite update or to deleting a recent entry,
 * and each path ends by notifying the listener or the EventBus. Favourite changes can also be sent
 * to a remote endpoint through ApiTask; the request fields sit in adapter-level fields shared by
 * the background task, the sync call and resetState.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import common.CastManager;

import helpers.DialogHelper;
import helpers.Dialogs;
import helpers.PlaybackHelper;
import helpers.ViewAnimator;

import network.ApiCallback;
import tasks.ApiTask;
import tasks.BackgroundTask;
import events.FavouriteChangedEvent;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import com.b3stinc.droid.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VodSeriesListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int typeSeries = 1;
    private final int typeMovie = 2;
    private Context context;
    private List<BaseModel> items;
    private VodActionListener listener;
    private LayoutInflater inflater;
    private ConnectionInfoModel connectionInfo;
    /**
     * Read once when the adapter is built. A null value disables the cloud favourite sync in
     * requestFavourite.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    private static final String TAG = "VodSeriesListAdapter";
    private static final float FOCUS_SCALE = 1.16f;
    private static final float UNFOCUS_SCALE = 1.0f;

    /**
     * Holds at most one popup at a time: showPopupMenu dismisses the previous one before it builds
     * a new one, and the option click handler dismisses the current one.
     */
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Shared by every card, so only one card stays enlarged and selected. The focus listener
     * shrinks this view before it records the newly focused one.
     */
    private View focusedView;


    /**
     * The context is cast to MovieSeriesActivity or UniversalSearchHistoryLiveActivity later on,
     * so popup actions only take effect when the adapter is hosted by one of those activities.
     */
    public VodSeriesListAdapter2(Context context, List<BaseModel> items, VodActionListener listener, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
    }

    /**
     * Splits the screen width, less a dp padding, evenly across the columns and derives the height
     * from that width. For example, a 1920 px screen with 100 px of padding and 6 columns gives
     * (1920 - 100) / 6 = 303 px wide and 303 * 231 / 154 = 454 px high, with integer division
     * truncating both values.
     */
    public void applyCardSize(View itemView, int columns, int paddingDp) {
        int screenWidth = UtilMethods.getScreenWidth(context);
        int paddingPx = UtilMethods.dpToPx(paddingDp);

        int cardWidth = (screenWidth - paddingPx) / columns;
        // The layout params are changed in place before the view is attached, so the sizes apply
        // on the first layout pass without a setLayoutParams call.
        itemView.getLayoutParams().width = cardWidth;

        // Keep a 154:231 width-to-height ratio
        int cardHeight = cardWidth * 231 / 154;
        itemView.getLayoutParams().height = cardHeight;
    }


    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The model and position are captured by the listeners below. This works because holders
        // are made non-recyclable in VodItemViewHolder, so a holder is not rebound to a different
        // item.
        final BaseModel item = items.get(position);

        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            final VodItemViewHolder viewHolder = (VodItemViewHolder) holder;

            // These defaults stay in place for any model that is neither a SeriesModel nor an
            // Episodes: blank text, no favourite or lock icon, and an empty image URL passed to
            // Glide.
            String name = "";
            String category = "";
            String imageUrl = "";
            boolean isFavourite = false;
            boolean isLocked = false;

            // Series posters are stretched to fill the card with FIT_XY, while episode stills
            // below are cropped with CENTER_CROP. The scale type is set on every bind, so one
            // holder never keeps the other type's setting.
            if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) item;
                name = seriesModel.getName();
                category = seriesModel.getCategory_name();
                imageUrl = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isLocked = seriesModel.isParental_control();
                viewHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) item;
                name = episodes.getTitle();
                // Episodes have no category name, so the season number is shown in the description
                // line instead.
                category = "Season " + episodes.getSeason();
                imageUrl = episodes.getMovie_image();
                viewHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            viewHolder.nameText.setText(name);
            viewHolder.descriptionText.setText(category);

            //show placeholder

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.cover_vod);
            requestOptions.error(R.drawable.cover_vod);


            // Favourite
            if (isFavourite) viewHolder.favouriteIcon.setVisibility(View.VISIBLE);
            else viewHolder.favouriteIcon.setVisibility(View.GONE);

            // Lock
            if (isLocked) viewHolder.lockIcon.setVisibility(View.VISIBLE);
            else viewHolder.lockIcon.setVisibility(View.GONE);

            // The request options above are applied before the load, and the result is drawn into
            // the poster ImageView.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(viewHolder.mediaImage);

            // Single click
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");
                    // Passes the holder, the model and the bound position to the listener. A null
                    // listener makes a tap do nothing.
                    if (listener != null) listener.onItemClick(holder, item, position);
                }
            });

            // Long click
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire for the same gesture.
                    longPressItem(v, viewHolder, item, position);
                    return true;
                }
            });

            // Zoom on focus
            viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Always reset previous
                    if (focusedView != null) {
                        // Runs on every focus change, whether gaining or losing. When focus moves
                        // from card A to card B, A's loss and B's gain each reset the view
                        // recorded in focusedView, so no two cards stay enlarged.
                        ViewAnimator.setScaleX(focusedView, UNFOCUS_SCALE);
                        ViewAnimator.setScaleY(focusedView, UNFOCUS_SCALE);
                        focusedView.setSelected(false);

                    }
                    // On focus loss focusedView is left pointing at the old view. A later focus
                    // event resets it again, which is harmless because it is already at scale 1.0.
                    if (hasFocus) {
                        focusedView = viewHolder.itemView;
                        // Scale current
                        ViewAnimator.setScaleX(focusedView, FOCUS_SCALE);
                        ViewAnimator.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type gets the same card layout. viewType is ignored because this adapter does
        // not override getItemViewType.
        View v = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // The 50 is a padding in dp subtracted from the screen width before it is split across
        // MovieSeriesListFragment.columnCount.
        applyCardSize(v, MovieSeriesListFragment.columnCount, 50);
        return new VodItemViewHolder(v);
    }


    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        private final LinearLayout bottomLayout;
        private final ImageView mediaImage;

        private final FrameLayout frameLayout;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameLayout = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);

            // Whether the focus foreground drawable is used is decided by PlaybackHelper for this
            // context. getDrawable(int) on a Context needs API 21, which matches the TargetApi
            // annotation.
            if (PlaybackHelper.isLargeScreen(context)) {
                frameLayout.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }

            // Turning off recycling means every bound position keeps its own holder. The position
            // and model captured in onBindViewHolder's listeners therefore stay correct, at the
            // cost of creating more views.
            setIsRecyclable(false);
        }


    }


    /**
     * The database read runs off the main thread, and the popup is built only in onPostExecute, once
     * the external player list is available.
     */
    private void longPressItem(View view, VodItemViewHolder holder, BaseModel model, int position) {

        @SuppressLint("StaticFieldLeak")
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {

            List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {

                // If this read leaves players null, showPopupMenu skips the external-player
                // entries and still shows the other options.
                players = AppDatabase.getInstance(context).getExternalPlayers();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                showPopupMenu(view, players, holder, model, position);

            }
        };

        backgroundTask.execute();
    }


    /**
     * The anchorView parameter hides the field of the same name, so the popup is always anchored
     * to the long-pressed view passed in.
     */
    private void showPopupMenu(View anchorView, List<ExternalPlayerModel> players, VodItemViewHolder holder, BaseModel model, int position) {
        // Dismiss any previous popup
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the PopupWindow supplies its own window container.
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        // Setup RecyclerView inside popup
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create popup window
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        );

        // Options are compared by their visible label in onMenuItemClick, so each label has to
        // differ from the others and has to match the same string resource used here.
        ArrayList<String> options = new ArrayList<>();

        // Movies get play, info, a favourite toggle, cast when CastManager holds a session, and
        // remove-from-recent only on the universal history screen. Series get info and the
        // favourite toggle but no play entry. Episodes get only play and cast.
        if (model instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) model).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (CastManager.castSession != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                UniversalSearchHistoryLiveActivity activity = (UniversalSearchHistoryLiveActivity) context;
                // mediaType is compared by value. A null mediaType here would throw a
                // NullPointerException.
                if (activity.mediaType.equals("universal_history"))
                    options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (model instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) model).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                UniversalSearchHistoryLiveActivity activity = (UniversalSearchHistoryLiveActivity) context;
                if (activity.mediaType.equals("universal_history"))
                    options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }


        // External players are offered only for playable items. They are added after the built-in
        // actions and before Close.
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && players!=null) {

            // Movies and episodes each keep their own default player package in preferences. That
            // package is left out of the list because the plain play option already uses it.
            String modelDefaultPlayer = "";

            if (model instanceof VodModel) {

                modelDefaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {

                modelDefaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }

            // External players other than the default one
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel playerModel = players.get(i);
                // Each entry is added as the raw package name. onMenuItemClick recognises these
                // entries by a dot in the label.
                if (!modelDefaultPlayer.equals(playerModel.getPlayer_package_name())) {
                    options.add(playerModel.getPlayer_package_name());
                }
            }

        }

        // Common options
        options.add(context.getString(R.string.popup_close));

        // Set adapter
        recyclerView.setAdapter(new OptionsAdapter(context, options, new OptionsAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(OptionsAdapter.MenuViewHolder menuHolder, int positionOption) {

                // The label is looked up by position in the same list the adapter displays, so the
                // index always points at the tapped row.
                String option = options.get(positionOption);


                // The default player is read again here because the value computed above exists
                // only inside the earlier if block.
                String modelDefaultPlayer = "";

                if (model instanceof VodModel) {

                    modelDefaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {

                    modelDefaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
                }

                if (option.equals(context.getString(R.string.longpressed_popup_play))) {

                    // In MovieSeriesActivity play starts at once. On the universal history screen,
                    // a parental-control item first asks for confirmation through DialogHelper,
                    // and nothing plays if the dialog is cancelled.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesActivity activity = (MovieSeriesActivity) context;
                        PlaybackHelper.play(context, activity.connectionInfoModel, model, modelDefaultPlayer, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                        UniversalSearchHistoryLiveActivity activity = (UniversalSearchHistoryLiveActivity) context;
                        // An Episodes model matches neither branch below, so it keeps false and
                        // plays with no parental check.
                        boolean isParentalControl = false;
                        if (model instanceof VodModel) {
                            VodModel vodModel = (VodModel) model;
                            isParentalControl = vodModel.isParental_control();

                        } else if (model instanceof SeriesModel) {
                            SeriesModel seriesModel = (SeriesModel) model;

                            isParentalControl = seriesModel.isParental_control();
                        }

                        String finalModelDefaultPlayer = modelDefaultPlayer;

                        if (isParentalControl) {

                            DialogHelper.showParentalDialog(context, new Dialogs.ParentalCallback() {
                                @Override
                                public void onVerified(Dialog dialog) {
                                    PlaybackHelper.play(context, activity.connectionInfoModel, model, finalModelDefaultPlayer, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            });
                        } else {
                            PlaybackHelper.play(context, activity.connectionInfoModel, model, modelDefaultPlayer, null, false);
                        }
                    }
                } else if (option.equals(context.getString(R.string.dialog_start_recording))) {
                } else if (option.equals(context.getString(R.string.ongpressed_popup_movie_info)) || option.equals(context.getString(R.string.ongpressed_popup_series_info))) {

                    // In both hosts, a new MovieSeriesListFragment is given the whole item list,
                    // the tapped position and the default player through openDetails.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, modelDefaultPlayer);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, modelDefaultPlayer);
                    }
                } else if (option.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Remove and add share one path; the action string only decides which way the
                    // flag, the icon and the remote reqtype go.
                    requestFavourite("remove", model, holder, position);
                } else if (option.equals(context.getString(R.string.str_add_to_favourite))) {
                    requestFavourite("add", model, holder, position);
                } else if (option.equals(AppConstants.DEFAULT_PLAYER) || option.contains(".")) {

                    // An external player entry is identified either by the
                    // AppConstants.DEFAULT_PLAYER constant or by a dot in the label, and the label
                    // itself is passed to PlaybackHelper as the player.
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, option, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                        PlaybackHelper.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, option, null, false);
                    }
                } else if (option.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (option.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Only offered on the universal history screen, where the listener is expected
                    // to remove the row after the database delete finishes.
                    deleteRecentEntry(model, position);
                }

                // Runs after every branch, including Close and options that did nothing.
                popupWindow.dismiss();
            }
        }));

        // Show popup anchored to the item
        if (popupWindow != null && anchorView != null) {
            // Offsets the popup by half the anchor's width and up by half its height, so it opens
            // from the middle of the card rather than below it.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
        }
    }


    /**
     * Request state shared between requestFavourite's background task and
     * apiCallback.buildRequest. resetState clears it after the remote call succeeds or fails.
     */
    private boolean isVodTask = false;
    private boolean isVodAdding = false;
    private boolean isSeriesAdding = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionIdText = "";

    /**
     * Updates the favourite flag both in the database and on the in-memory model, so a later bind
     * or popup shows the new state. Episodes models fall through both branches and only get the UI
     * update and the event.
     */
    @SuppressLint("StaticFieldLeak")
    private void requestFavourite(String action, BaseModel model, VodItemViewHolder holder, int position) {

        Log.e(TAG, "favouriteTask: action" + action);
        @SuppressLint("StaticFieldLeak")
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                resetState();
                if (model instanceof VodModel) {
                    // These fields are written on the background thread and are read later by
                    // buildRequest when the cloud sync runs.
                    isVodTask = true;
                    VodModel vodModel = (VodModel) model;
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionIdText = String.valueOf(vodModel.getConnection_id());

                    // Any action other than a case-insensitive "add" is treated as a removal.
                    if (action.equalsIgnoreCase("add")) {
                        isVodAdding = true;
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        isVodAdding = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (model instanceof SeriesModel) {
                    isVodTask = false;
                    SeriesModel seriesModel = (SeriesModel) model;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionIdText = String.valueOf(seriesModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isSeriesAdding = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);

                    } else {
                        isSeriesAdding = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The icon is toggled directly on the holder instead of calling notifyItemChanged,
                // which works because holders are never recycled.
                if (action.equalsIgnoreCase("add"))
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                else holder.favouriteIcon.setVisibility(View.GONE);

                // Posted after every favourite change so that other screens can refresh their
                // favourite lists.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // Only removals reach onFavouriteChanged, letting the host drop the row when it is
                // showing a favourites list. Additions just update the icon.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {

                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // The sync starts only if cloud favourites are enabled, a connection is present and
                // streamType is non-empty. doInBackground has filled in streamType for this change
                // by now; resetState clears it.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {

                    startRecentFavouriteSync();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        };

        backgroundTask.execute();
    }


    /**
     * One callback instance serves every sync request, so its request body always reflects the
     * current values of the shared fields.
     */
    private final ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String message) {

        }

        // Errors and successes both clear the shared fields, so the next favourite change starts
        // from empty state.
        @Override
        public void onError(String message, int code) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody buildRequest() {

            // The body is a multipart form that includes the connection's credentials. The
            // favourite marker goes on stream_id, always, and on series_id only when a series id
            // is set, so a movie sends an empty series_id.
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionIdText)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVodTask ? (isVodAdding ? "add" : "del") : (isSeriesAdding ? "add" : "del"))
                    .build();

            return requestBody;
        }

        @Override
        public void onSuccess() {

            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Returns every shared request field to its default, so the next sync starts from empty
     * values.
     */
    private void resetState() {

        isVodTask = false;
        isVodAdding = false;
        isSeriesAdding = false;
        seriesId = "";
        streamId = "";
        connectionIdText = "";
        streamType = "";
    }

    /**
     * The endpoint URL comes from remote config each time, so a config change applies on the next
     * sync.
     */
    private void startRecentFavouriteSync() {
        String url = remoteConfig.getCloud_recent_fav_url();
        ApiTask apiTask = new ApiTask(context, 11111, url, null, apiCallback);

        apiTask.execute();
    }

    /**
     * Implemented by the hosting screen. Clicks pass the bound position, while removals and
     * favourite changes pass the position captured when the card was bound.
     */
    public interface VodActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onItemRemoved(int position);
    }

    /**
     * The delete key depends on the model: the stream id for movies and the series id for series,
     * each with its own type string.
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteRecentEntry(BaseModel model, int position) {
        @SuppressLint("StaticFieldLeak")
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // Local variables hide the adapter fields of the same names, so this delete never
                // touches the favourite sync state.
                long connectionId;
                String streamId = "";
                String streamType = "";

                if (model instanceof VodModel) {
                    VodModel item = (VodModel) model;
                    connectionId = item.getConnection_id();
                    streamId = item.getStream_id();
                    streamType = "movie";
                } else if (model instanceof SeriesModel) {
                    SeriesModel item = (SeriesModel) model;
                    connectionId = item.getConnection_id();
                    streamId = item.getSeries_id();
                    streamType = "series";
                } else {
                    // Any other model type still reaches deleteRecent, with connection id 0 and
                    // empty strings.
                    connectionId = 0;
                    streamId = "";
                    streamType = "";
                }

                AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The listener is told only after the delete has run on the background thread, so
                // the row can be removed from the list safely.
                if (listener != null) {
                    listener.onItemRemoved(position);
                }
            }
        };

        backgroundTask.execute();
    }
}
