/*
 * Shows movie, series and episode models as grid cards in a RecyclerView, sizing each card from
 * the screen width and column count, loading posters with Glide and enlarging whichever card has
 * focus. A long press reads the external players from the database on a background task, then
 * opens a popup whose choices play, open details, cast, toggle a favourite or remove a recent
 * entry. A favourite change is written to the database and to the model in the background, then
 * updates the icon and the listener and, when the remote config enables it, posts the change to a
 * cloud endpoint. That request reads pending favourite fields held on the adapter, which the
 * background task fills and the shared callback clears on success or error.
 */
package app.vod;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import common.AppConstants;
import common.CastManager;

import network.ApiCallback;

import helpers.PlaybackHelper;
import helpers.ViewAnimator;

import com.b3stinc.droid.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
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

import tasks.ApiTask;
import tasks.BackgroundTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are bound from the differ list (getCurrentList via getItem), compared with
 * VodModel.DIFF_CALLBACK, while the items list given to the constructor is kept separately for
 * opening details; removeFromRecent takes the entry out of both so that their positions keep
 * matching.
 */
public class VodSeriesListAdapter extends ListAdapter<VodModel, VodSeriesListAdapter.VodItemViewHolder> {

    /**
     * Callbacks to the host: onItemClick fires on a tap with the bound model and the position
     * captured when the card was bound; onFavouriteChanged fires on the post-execute side once a
     * favourite write has finished.
     */
    public interface OnVodItemActionListener {

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);

        void onFavouriteChanged(int position);
    }

    /**
     * Scale factors applied to the focused card and restored when focus leaves; at 1.16 a card 300
     * px wide is drawn about 348 px wide, without changing its layout size.
     */
    public static final float DEFAULT_SCALE = 1.0f;
    public static final float SELECTED_SCALE = 1.16f;
    public static final String TAG = "VodSeriesListAdapter";

    private List<BaseModel> items;
    private Context context;
    private OnVodItemActionListener listener;
    private LayoutInflater inflater;
    private ConnectionInfoModel connectionInfo;
    private Drawable placeholderDrawable;

    final int viewTypeItem = 1;
    final int viewTypeHeader = 2;
    /**
     * The focused card's name text and root view, shared by every card's focus listener so that a
     * newly focused card can first shrink and deselect the previous one.
     */
    TextView selectedTextView;
    private View focusedView;
    private View headerView;
    /**
     * Fetched once, when the adapter is created, from the preference manager; it supplies the
     * about name for the request body and the cloud flag and URL used after a favourite change.
     */
    RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    //---------------------------------------------Favourite Api Calling ---------------------------------------------

    private ApiCallback favouriteCallback;
    /**
     * Pending favourite request state. movieTask decides which of the two add flags sets reqtype,
     * and the strings stay empty while nothing is pending.
     */
    private boolean movieTask = false;
    private boolean movieFavouriteAdd = false;
    private boolean seriesFavouriteAdd = false;
    private String favouriteType = "", favouriteStreamId = "", favouriteSeriesId = "", favouriteConnectionId = "";
    /**
     * Holds the open long-press menu, so that opening a new one first dismisses the previous one
     * and a menu choice can close its own window.
     */
    private PopupWindow popupWindow;

    public VodSeriesListAdapter(Context context, List<BaseModel> items, OnVodItemActionListener listener, ConnectionInfoModel connectionInfo, Drawable placeholderDrawable) {
        super(VodModel.DIFF_CALLBACK);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholderDrawable = placeholderDrawable;
        // One callback object serves every cloud favourite request; it reads the pending fields
        // only when the request body is built, not when the callback is created.
        favouriteCallback = new ApiCallback() {
            @Override
            public void onResponse(String result) {

            }

            @Override
            public void onError(String message, int statusCode) {
                Log.e(TAG, "onError: called");
                // Clearing here and in onSuccess lets the next favourite change start from empty
                // fields.
                resetFavouriteFields();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public RequestBody buildRequest() {
                // reqtype example: adding a movie sets movieTask and movieFavouriteAdd to true, so
                // the negation is false and "add" is sent; removing a series leaves movieTask and
                // seriesFavouriteAdd false, so "del" is sent. series_id stays empty for a movie,
                // while stream_id always carries the prefix, so a series sends just "favorite_".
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
                        .addFormDataPart("stream_type", favouriteType)
                        .addFormDataPart("connectionId", favouriteConnectionId)
                        .addFormDataPart("stream_id", "favorite_" + favouriteStreamId)
                        .addFormDataPart("series_id", favouriteSeriesId.equals("") ? "" : "favorite_" + favouriteSeriesId)
                        .addFormDataPart("operation", "")
                        .addFormDataPart("id", "")
                        .addFormDataPart("reqtype", (movieTask ? !movieFavouriteAdd : !seriesFavouriteAdd) ? "del" : "add")
                        .build();
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: called");
                resetFavouriteFields();
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }
        };
        if (placeholderDrawable == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            context.getResources().getDrawable(R.drawable.cover_vod);

        } else {
            Log.e(TAG, "onBindViewHolder:poster_image is not null ");
        }
    }

    /**
     * Glide transition that makes the view fully transparent and then animates its alpha from 0 to
     * 1 over 500 ms.
     */
    ViewPropertyTransition.Animator fadeInListener = new ViewPropertyTransition.Animator() {
        @Override
        public void animate(View view) {
            view.setAlpha(0);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            fadeIn.setDuration(500); // Set duration for fade-in animation
            fadeIn.start();
        }
    };

    /**
     * Caches every version on disk but skips the memory cache, so each bind reloads from disk;
     * dontTransform leaves fitting to the ImageView scale type that onBindViewHolder sets for each
     * model.
     */
    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .dontTransform();

    /**
     * Any action other than "add" (compared ignoring case) is treated as a removal. The database
     * write and the model flag change run off the main thread, and the view and listener work
     * waits for onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel model, VodItemViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... data) {
                // Clears fields left from an earlier change before this model's ids and type are
                // filled in.
                resetFavouriteFields();
                // A model that is neither VodModel nor SeriesModel writes nothing and leaves
                // favouriteType empty, so onPostExecute skips the cloud request.
                if (model instanceof VodModel) {
                    movieTask = true;
                    VodModel vodModel = (VodModel) model;
                    favouriteStreamId = vodModel.getStream_id();
                    favouriteType = "movie";
                    favouriteConnectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        movieFavouriteAdd = true;

                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);

                    } else {
                        movieFavouriteAdd = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }

                } else if (model instanceof SeriesModel) {
                    movieTask = false;
                    SeriesModel seriesModel = (SeriesModel) model;
                    favouriteType = "series";
                    favouriteSeriesId = seriesModel.getSeries_id();
                    favouriteConnectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAdd = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavouriteAdd = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);

                    }

                }

                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Sets the icon on the holder directly instead of rebinding, so the card changes
                // at once even though the model was changed in place.
                if (action.equalsIgnoreCase("add")) {
                    holder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavouriteIcon().setVisibility(View.GONE);
                }

                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }

                // Runs once the background task has set favouriteType and the ids, so the cloud
                // request carries this change.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !favouriteType.equals(""))
                    sendCloudRecentFav();
                else Log.e(TAG, "favouriteTask: error");
            }
        }.execute();
    }

    /**
     * The item id is the adapter position, so the same id follows a position rather than a model.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Using the position as the view type gives every position its own view type and recycled
     * pool, and hands the position to onCreateViewHolder as viewType, which does not use it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull VodItemViewHolder holder, int position) {
        // The model comes from the differ list via getItem(position), while menu actions such as
        // removeFromRecent and openDetails use the separate items list.
        BaseModel model = getItem(position);
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            String name;
            String category;
            String posterImg;
            boolean isFavourite;
            boolean isParentalLock;

            // Each branch fills the same five values. Episodes also switch to CENTER_CROP and show
            // the watched frame, and they never show the favourite or lock icons.
            if (model instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");
                VodModel vodModel = (VodModel) model;
                name = vodModel.getName();
                category = vodModel.getCategory_name();
                posterImg = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isParentalLock = vodModel.isParental_control();
                holder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (model instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) model;
                name = seriesModel.getName();
                category = seriesModel.getCategory_name();
                posterImg = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalLock = seriesModel.isParental_control();
                holder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (model instanceof SeriesInfoModel.Episodes) {

                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodesModel = (SeriesInfoModel.Episodes) model;
                name = episodesModel.getTitle();
                category = "Season " + episodesModel.getSeason();
                posterImg = episodesModel.getMovie_image();
                holder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.getWatchedFrame().setVisibility(episodesModel.isWatched() ? View.VISIBLE : View.GONE);
                isFavourite = false;
                isParentalLock = false;
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
                name = "";
                category = "";
                posterImg = "";
                isFavourite = false;
                isParentalLock = false;
            }
            holder.nameText.setText(name);
            holder.descriptionText.setText(category);
            ImageView favouriteIcon = holder.getFavouriteIcon();
            if (isFavourite) {
                favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                favouriteIcon.setVisibility(View.GONE);
            }
            if (isParentalLock) {
                holder.getLockIcon().setVisibility(View.VISIBLE);
            } else
                holder.getLockIcon().setVisibility(View.GONE);
            Log.e(TAG, "onBindViewHolder: hieght---------------" + holder.itemView.getLayoutParams().height);
            Log.e(TAG, "onBindViewHolder: width---------------" + holder.itemView.getLayoutParams().width);
            // Bind data to views
            if (posterImg != null && !posterImg.isEmpty()) {
                Glide.with(context).load(posterImg).apply(options).into(holder.getMediaImage());
            }
            // The listener captures this position at bind time, and a null listener makes a tap do
            // nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.log("click123_", "click123");
                    if (listener != null) {
                        listener.onItemClick(holder, model, position);
                    }
                }
            });

            // Returning true consumes the long press, so no click follows it; the menu itself
            // appears only after the background player query finishes.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadExternalPlayers(view, holder, model, position);
                    return true;
                }
            });

            // The previous card is reset before this one is enlarged. Moving focus from A to B:
            // A's listener (hasFocus false) shrinks A, then B's listener shrinks focusedView
            // again, which is still A, and enlarges B.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (selectedTextView != null)
                        selectedTextView.setSelected(false);
                    if (focusedView != null) {
                        ViewAnimator.setScaleX(focusedView, DEFAULT_SCALE);
                        ViewAnimator.setScaleY(focusedView, DEFAULT_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        selectedTextView = holder.nameText;
                        selectedTextView.setSelected(true);
                        focusedView = holder.itemView;
                        ViewAnimator.setScaleX(focusedView, SELECTED_SCALE);
                        ViewAnimator.setScaleY(focusedView, SELECTED_SCALE);
                        focusedView.setSelected(true);
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public VodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        sizeItemView(view, MovieSeriesListFragment.columnCount, 50);

        return new VodItemViewHolder(view);
    }

    /**
     * Inner class that looks up the card's child views once; the getters and public fields give
     * the binding code access to them.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView descriptionText;
        private final ImageView mediaImage;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final LinearLayout bottomLayout;
        private final FrameLayout vodFrame;
        private final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);


            PlaybackHelper.isLargeScreen(context);

        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public FrameLayout getWatchedFrame() {
            return watchedFrame;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(View view, VodItemViewHolder holder, BaseModel model, int position) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... data) {

                players = AppDatabase.getInstance(context).getExternalPlayers();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, players, holder, model, position);
            }
        }.execute();
    }

    /**
     * Builds the label list by model type, adds player package names and then Close. The click
     * handler matches the chosen label against the resource strings, so each label must equal one
     * of those strings to take its branch; Close matches none and only dismisses the menu.
     */
    private void showPopupMenu(View anchorView, List<ExternalPlayerModel> players, VodItemViewHolder holder, BaseModel model, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Inflate the popup menu layout
        LayoutInflater popupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = popupInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Create the popup window
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ArrayList<String> menuItems = new ArrayList<>();

        if (model instanceof VodModel) {

            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) model).isFavourite())
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            else menuItems.add(context.getString(R.string.str_add_to_favourite));
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) model).isFavourite())
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            else menuItems.add(context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

        }
        // Add player options
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && players != null) {
            String packageName = "";
            if (model instanceof VodModel) {
                packageName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                packageName = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel playerModel = players.get(i);
                if (!packageName.equals(playerModel.getPlayer_package_name()))
                    menuItems.add(playerModel.getPlayer_package_name());
            }
        }
        // Add Close option
        menuItems.add(context.getString(R.string.popup_close));
        recyclerView.setAdapter(new OptionsAdapter(context, menuItems, new OptionsAdapter.OnMenuItemClickListener()

        {
            @Override
            public void onMenuItemClick(OptionsAdapter.MenuViewHolder menuViewHolder, int itemPosition) {
                // menuItems is the same list given to OptionsAdapter, so itemPosition indexes the
                // tapped label.
                String name = menuItems.get(itemPosition);

                String playerPackageName = "";
                if (model instanceof VodModel) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
                }
                // Playback uses the host activity's connectionInfoModel rather than the adapter's
                // connectionInfo; under any other context this choice does nothing apart from
                // closing the menu.
                if (name.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackageName, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, playerPackageName, null, false);
                    }
                } else if (name.equals(context.getString(R.string.dialog_start_recording))) {
                } else if (name.equals(context.getString(R.string.ongpressed_popup_movie_info)) || name.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A new fragment instance is created only to call openDetails, which
                        // receives the separate items list and the bind-time position.
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, playerPackageName);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, playerPackageName);
                    }

                } else if (name.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", model, holder, position);

                } else if (name.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", model, holder, position);

                } else if (name.equals(AppConstants.DEFAULT_PLAYER) || name.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, name, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, name, null, false);
                    }
                } else if (name.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlaybackHelper.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlaybackHelper.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (name.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(model, position);
                }
                // Runs after every choice, including Close and the recording label, which performs
                // no action here.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && anchorView != null) {
            // Drops the menu from the card's middle and half a card higher: for a 300 x 450 card
            // the offsets are 150 and -225.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel model, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... data) {
                long connectionId = 0;
                String streamId = "";
                String type = "";
                if (model instanceof VodModel) {
                    connectionId = ((VodModel) model).getConnection_id();
                    streamId = ((VodModel) model).getStream_id();
                    type = "movie";
                } else if (model instanceof SeriesModel) {
                    connectionId = ((SeriesModel) model).getConnection_id();
                    streamId = ((SeriesModel) model).getSeries_id();
                    type = "series";
                }
                AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Removes by index from items, using the position captured when the card was
                // bound.
                items.remove(position);
                // The rows come from the differ list, so the item leaves that list too. A full
                // refresh follows once it has, because the removal changes every later position,
                // and click listeners capture position at bind time.
                List<VodModel> shown = new ArrayList<>(getCurrentList());
                // Removes the model from the copy by equality; submitList then diffs the copy
                // against the current list.
                shown.remove(model);
                submitList(shown, VodSeriesListAdapter.this::notifyDataSetChanged);
            }
        }.execute();
    }

    /**
     * reset values after success or fail call
     */
    private void resetFavouriteFields() {
        // Also called at the start of each background favourite update, so the fields hold only
        // the latest change.
        movieTask = false;
        movieFavouriteAdd = false;
        seriesFavouriteAdd = false;
        favouriteSeriesId = "";
        favouriteStreamId = "";
        favouriteType = "";
        favouriteConnectionId = "";

    }

    /**
     * Integer arithmetic. Example: screen 1920 px, 50 dp = 100 px at density 2, 6 columns: (1920 -
     * 100) / 6 = 303 wide, and 303 * 231 / 154 = 69993 / 154 = 454 high. Multiplying before
     * dividing avoids the earlier truncation that 231 / 154 alone would give (1).
     */
    public void sizeItemView(View itemView, int column, int sizeProportion) {
        int viewWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(sizeProportion)) / column;
        itemView.getLayoutParams().width = viewWidth;
        itemView.getLayoutParams().height = viewWidth * 231 / 154;
    }

    /**
     * Starts the request with the shared favouriteCallback, whose buildRequest reads the pending
     * fields that updateFavourite filled before this call.
     */
    private void sendCloudRecentFav() {

        String url = remoteConfig.getCloud_recent_fav_url();

        new ApiTask(context, 11111, url, null, favouriteCallback).execute();
    }
}
