/*
 * Shows movies, series or episodes as poster cards in a RecyclerView, and turns taps, long presses
 * and focus changes into playback, detail, favourite and recent-list actions. `items` is the list
 * on screen and `allItems` is a snapshot of it that `filter` reads when it narrows or restores the
 * view. A long press reads the external players from the database in the background, then
 * `showPopup` builds a text menu, and the chosen label decides the action. A favourite toggle
 * writes the database and the model in the background, then updates the badge, tells listeners and
 * may start a cloud sync. That sync's form body is built from adapter fields that
 * `toggleFavourite` fills before the request and `finishFavouriteRequest` clears after the reply,
 * so one set of fields serves each favourite request.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b3stinc.droid.player.R;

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

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Every position has its own view type and each holder is marked non-recyclable, so each row keeps
 * the card, listeners and image state set when it was bound.
 */
public class VodSeriesListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Scale applied on both axes to the focused card; for example, a 310 px wide card grows to
     * about 360 px, because 310 × 1.16 = 359.6.
     */
    public static final float FOCUS_SCALE = 1.16F;
    public static final float NORMAL_SCALE = 1F;
    public static final String TAG = "VodSeriesListAdapter";
    /**
     * Decides in onCreateViewHolder whether every row inflates the episode card layout or the
     * movie/series card layout.
     */
    public boolean isEpisodeLayout = false;
    /**
     * Name label of the focused card; the focus listener clears its selected state before it
     * selects the next one.
     */
    public TextView selectedTextView = null;
    public String categoryName = "";
    /**
     * The request fields from here to isSeriesFavouriteFlag are read by
     * favouriteRequest.buildRequest, filled by toggleFavourite and reset to empty or false by
     * finishFavouriteRequest.
     */
    public String connectionIdText = "";
    public String seriesId = "";
    public String streamId = "";
    public String streamType = "";
    public boolean isVodAction = false;
    public boolean isVodFavourite = false;
    public boolean isSeriesFavouriteFlag = false;
    /**
     * Read once when the adapter is built; it supplies the about name for the form, the cloud sync
     * switch and the sync URL.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * The constructor keeps the caller's list here without copying it, so filter's clear and
     * addAll also change the list the caller passed in.
     */
    public List<BaseModel> items;
    /**
     * Unfiltered copy that filter searches; sortItems reorders it in place when the filter text is
     * empty.
     */
    public List<BaseModel> allItems;
    public Context context;
    /**
     * Starts at 2 (SORT_BY_DATE) and is replaced by the saved preference in sortItems; the
     * comparator reads 1 as number, 2 as date, 3 as name ascending and 4 as name descending.
     */
    public int sortMode = 2;
    public Drawable placeholder;
    public ConnectionInfoModel connectionInfo;
    public final int SORT_BY_NUM = 1;
    public final int SORT_BY_DATE = 2;
    public View anchorView;
    /**
     * Card that was last scaled up; the next focus change on any card scales it back to
     * NORMAL_SCALE.
     */
    public View focusedView;
    public ItemActionListener listener;
    public LayoutInflater inflater;
    /**
     * Holds the menu that is open; showPopup dismisses any earlier one first, so at most one menu
     * shows at a time.
     */
    public PopupWindow popupWindow;
    /**
     * Callback passed to ApiTask by syncCloudRecentFav; both success and error clear the request
     * fields, so the next toggle starts from empty values.
     */
    public ApiCallback favouriteRequest = new ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");

            finishFavouriteRequest();
        }

        @Override
        public void onError(String message, int code) {
            Log.e(TAG, "onError: called");
            finishFavouriteRequest();
        }


        @Override
        public void onStart() {
        }

        @Override
        public void onResponse(String result) {
        }

        @Override
        public void onStream(@Nullable InputStream stream) {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody buildRequest() {
            // The request type defaults to "del" and becomes "add" only when the flag for the
            // item's kind is set; for example, adding a movie sets isVodAction and isVodFavourite,
            // which gives "add", while removing a series leaves isSeriesFavouriteFlag false, which
            // gives "del".
            String type = "del";
            if (isVodAction) {
                if (isVodFavourite) type = "add";
            } else {
                if (isSeriesFavouriteFlag) type = "add";
            }
            // stream_id always gets the "favorite_" prefix, so a series request with an empty
            // streamId sends "favorite_", and a movie with streamId "123" sends "favorite_123";
            // series_id gets the prefix only when it is non-empty, so movie requests send it
            // empty. connectionInfo must be non-null here, which toggleFavourite checks before it
            // starts the sync.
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
                    .addFormDataPart("connectionId", connectionIdText)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", type)
                    .build();
        }
    };

    /**
     * Keeps the caller's list as the visible list and a copy as the filter source; the layout
     * choice and placeholder are fixed for the adapter's lifetime.
     */
    public VodSeriesListAdapter3(Context context, List<BaseModel> items,
                                 ItemActionListener listener, ConnectionInfoModel connectionInfo,
                                 Drawable placeholder, boolean isEpisodeLayout, String categoryName) {

        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholder = placeholder;
        this.isEpisodeLayout = isEpisodeLayout;
        this.categoryName = categoryName;


    }

    /**
     * Takes ownership of newItems as the visible list, refreshes the filter snapshot from it and
     * redraws every row.
     */
    public void replaceItems(List<BaseModel> newItems) {
        this.items = newItems;
        this.allItems = new ArrayList<>(newItems);

        notifyDataSetChanged();
    }

    /**
     * Restores every request field to its default; it runs at the start of each toggle and again
     * when the sync reply or error arrives.
     */
    public final void finishFavouriteRequest() {
        isVodAction = false;
        isVodFavourite = false;
        isSeriesFavouriteFlag = false;
        seriesId = "";
        streamId = "";
        connectionIdText = "";
        streamType = "";
    }

    /**
     * Rebuilds the visible list in place: null or empty text restores every item, and any other
     * text keeps the items whose name (movies and series) or title (episodes) contains it,
     * ignoring case. Items of other types never match a non-empty text.
     */
    public void filter(String text) {
        items.clear();
        if (text == null || text.isEmpty()) {
            // Sorting the snapshot before copying it makes the restored list follow the current
            // sort preference; lists that start with an item other than a movie or series come
            // back in stored order.
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            String lowerText = text.toLowerCase();
            for (BaseModel item : allItems) {
                String name = null;
                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }
                // For example, the text "Star" is lowered to "star", which is contained in "lone
                // star", so a movie named "Lone Star" stays in the list.
                if (name != null && name.toLowerCase().contains(lowerText.toLowerCase())) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Fits numOfColumn cards across the screen after subtracting the padding, and makes each card
     * 1.5 times as tall as it is wide. For example, a 1920 px screen with 30 dp converting to 60
     * px and 6 columns gives (1920 − 60) / 6 = 310 px wide and 310 × 231 / 154 = 465 px tall;
     * integer division drops any remainder.
     */
    public void applyCardSize(View view, int numOfColumn, int padding) {
        int calculatedWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(padding)) / numOfColumn;
        view.getLayoutParams().width = calculatedWidth;
        view.getLayoutParams().height = (calculatedWidth * 231) / 154;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are added, removed or filtered.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The position read here is captured by the click and long-click listeners below, so they
        // report the row's position as it was when the row was bound.
        int pos = holder.getAbsoluteAdapterPosition();
        final BaseModel item = items.get(pos);


        if (holder instanceof VodViewHolder) {
            VodViewHolder vodHolder = (VodViewHolder) holder;
            String name = "", description = "";
            boolean isFavourite = false;
            boolean isLockParentalControl = false;
            String imageUrl = "";

            // Movies hide the bottom strip, take the category as their subtitle and carry their
            // own favourite and lock flags.
            if (item instanceof VodModel) {
                vodHolder.rlBottomView.setVisibility(View.GONE);
                VodModel vod = (VodModel) item;
                name = vod.getName();
                description = vod.getCategory_name();
                isFavourite = vod.isFavourite();
                imageUrl = vod.getStream_icon();
                isLockParentalControl = vod.isParental_control();
            } else if (item instanceof SeriesModel) {
                vodHolder.rlBottomView.setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) item;
                name = series.getName();
                description = series.getCategory_name();
                isFavourite = series.isFavourite();
                imageUrl = series.getStream_icon();
                isLockParentalControl = series.isParental_control();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {
                vodHolder.rlBottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) item;
                name = episodes.getTitle();
                description = "Season " + episodes.getSeason();
                imageUrl = episodes.getMovie_image();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vodHolder.flWatched.setVisibility(episodes.isWatched() ? View.VISIBLE : View.GONE);
            }

            vodHolder.textName.setText(name);
            vodHolder.textDescription.setText(description);

            if (isFavourite) {
                vodHolder.imgFavourite.setVisibility(View.VISIBLE);
            } else {
                vodHolder.imgFavourite.setVisibility(View.GONE);
            }

            if (isLockParentalControl) vodHolder.imgLock.setVisibility(View.VISIBLE
            );
            else vodHolder.imgLock.setVisibility(View.GONE);

            // Clears the old poster first so no earlier image shows while the new one loads.
            vodHolder.mediaImage.setImageDrawable(null);
            boolean isEpisode = item instanceof SeriesInfoModel.Episodes;

            // Season items fill no fields above, so imageUrl stays "" and the branch below gives
            // them the local cover_vod drawable.
            boolean isSeason = item instanceof SeriesInfoModel.Seasons;
            ImageView coverTarget = null;
            Drawable coverDrawable = null;
            if (isEpisode || isSeason) {
                // Only an empty URL skips Picasso: a null URL still goes through a Picasso request
                // using a fallback source, and a non-empty URL is loaded as is.
                if (imageUrl == null || !imageUrl.isEmpty()) {
                    RequestCreator imageReq;
                    // An episode without an image URL borrows the detail screen's static cover
                    // image, and falls back to cover_vod when that is null or empty.
                    if (imageUrl == null) {

                        if (MovieSeriesDetailFragment.coverImageUrl != null && !MovieSeriesDetailFragment.coverImageUrl.isEmpty()) {
                            imageReq = Picasso.get().load(MovieSeriesDetailFragment.coverImageUrl);
                        } else {
                            imageReq = Picasso.get().load(R.drawable.cover_vod);
                        }
                    }
                    else{
                        imageReq = Picasso.get().load(imageUrl);
                    }
                    // cover_vod serves both while loading and on failure; episode and season art
                    // is then dimmed to 80% opacity.
                    imageReq.error(R.drawable.cover_vod).
                            placeholder(R.drawable.cover_vod).into(vodHolder.mediaImage);
                    vodHolder.mediaImage.setAlpha(0.8F);
                } else {
                    vodHolder.mediaImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cover_vod));
                }
            } else {
                // For movies and series, a null URL loads cover_vod through Picasso, while an
                // empty URL sets the drawable directly and records it in coverTarget.
                if (imageUrl == null || !imageUrl.isEmpty()) {
                    RequestCreator imageReq = imageUrl == null ? Picasso.get().load(R.drawable.cover_vod)
                            : Picasso.get().load(imageUrl);
                    imageReq.error(R.drawable.cover_vod).
                            placeholder(R.drawable.cover_vod).into(vodHolder.mediaImage);
                } else {
                    coverTarget = vodHolder.mediaImage;
                    coverDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    coverTarget.setImageDrawable(coverDrawable);
                }
            }

            // A tap does nothing when no listener is set; otherwise the listener gets the holder,
            // the item and the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");
                    if (listener != null) {
                        listener.onItemClick(holder, item, pos);
                    }
                }
            });


            // Returning true consumes the long press, so no tap follows it; the menu opens only
            // after the player list has been read.
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    loadPlayersThenPopup(v, vodHolder, item, pos);
                    return true;
                }
            });

            // On every focus change the previous label and card are reset, even when this card is
            // losing focus; only gaining focus selects and enlarges this card.
            vodHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                if (selectedTextView != null) {
                    selectedTextView.setSelected(false);
                }
                if (focusedView != null) {
                    // Reset previously focused view
                    ViewAnimator.setScaleX(focusedView, NORMAL_SCALE);
                    ViewAnimator.setScaleY(focusedView, NORMAL_SCALE);
                    focusedView.setSelected(false);
                }
                if (hasFocus) {
                    // Animate & highlight the new focused view
                    selectedTextView = vodHolder.textName;
                    selectedTextView.setSelected(true);

                    focusedView = vodHolder.itemView;
                    ViewAnimator.setScaleX(focusedView, FOCUS_SCALE);
                    ViewAnimator.setScaleY(focusedView, FOCUS_SCALE);
                    focusedView.setSelected(true);
                }
            });

            // movies and series without an icon get the default cover applied once more
            if (coverTarget != null && !isEpisode && !isSeason) {
                coverTarget.setImageDrawable(coverDrawable);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type; onCreateViewHolder ignores the
        // type and picks the layout only from isEpisodeLayout.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card is sized for the column count held by MovieSeriesListFragment, with 30 dp of
        // horizontal padding taken off the screen width.
        View v;
        if (isEpisodeLayout) {
            v = inflater.inflate(R.layout.cardview_episode_item, parent, false);
        } else {
            v = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        }

        applyCardSize(v, MovieSeriesListFragment.columnCount, 30);
        return new VodViewHolder(v);
    }

    /**
     * onItemClick comes from a tap, onFavouriteChanged only after an item is removed from
     * favourites, and onItemRemovedFromRecent after a recent entry has been deleted.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onItemRemovedFromRecent(int position);
    }

    /**
     * Builds the option labels for the item's type, then dispatches on the selected label by
     * comparing strings. For example, a favourite movie with no cast session, outside history
     * mode, with players a.b and c.d and a.b saved as the movie player lists Play, Movie info,
     * Remove from favourite, c.d and Close.
     */
    public final void showPopup(View view, List<ExternalPlayerModel> installedPlayers, final VodViewHolder holder, final BaseModel item, final int position) {
        if (popupWindow != null) popupWindow.dismiss();

        // The menu view is inflated without a parent because the PopupWindow hosts it, and the
        // width comes from the popup_dialog_width dimension.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView popupRecycler = popupView.findViewById(R.id.recycler_popup);
        popupRecycler.setLayoutManager(new LinearLayoutManager(context));

        int popupWidth = (int) (context.getResources().getDimension(R.dimen.popup_dialog_width));
        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);

        final List<String> options = new ArrayList<>();

        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));

            options.add(((VodModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            // The cast option appears only when a cast session exists at the moment the menu is
            // built.
            if (CastManager.castSession != null)

                options.add(context.getString(R.string.longpressed_popup_play_with_cast));

            // Remove from recent is offered only when the search/history screen is in
            // "universal_history" mode.
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                UniversalSearchHistoryLiveActivity activity = (UniversalSearchHistoryLiveActivity) context;
                if (activity.mediaType.equals("universal_history")) {
                    options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }

            }
        } else if (item instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                UniversalSearchHistoryLiveActivity activity = (UniversalSearchHistoryLiveActivity) context;
                if (activity.mediaType.equals("universal_history")) {
                    options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // External players are listed only for movies and episodes, and only when the database
        // returned a list.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && installedPlayers != null) {
            String playerName = "";
            if (item instanceof VodModel) {
                playerName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                playerName = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }
            // display all players except the default
            for (int i = 0; i < installedPlayers.size(); i++) {
                ExternalPlayerModel playerModel = installedPlayers.get(i);
                // The player saved for this media type is left out, because Play already launches
                // it; each other package name becomes a label of its own.
                if (!playerName.equals(playerModel.getPlayer_package_name())) {
                    options.add(playerModel.getPlayer_package_name());
                }
            }
        }

        // No dispatch branch matches Close, so choosing it just reaches the dismiss at the end.
        options.add(context.getString(R.string.popup_close));  // Add the close option

        // The saved player is looked up again here, so Play uses the preference that holds at the
        // time of selection; series get an empty player name.
        OptionsAdapter adapter = new OptionsAdapter(context, options, (menuHolder, pos) -> {
            String selected = options.get(pos);
            String playerName = "";
            if (item instanceof VodModel) {
                playerName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                playerName = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }

            // Play is routed through the hosting activity's connection; any other host activity
            // only closes the menu.
            if (selected.equals(context.getString(R.string.longpressed_popup_play))) {
                if (context instanceof MovieSeriesActivity) {
                    boolean isParentalControlEnabled = false;
                    if (item instanceof VodModel) {
                        isParentalControlEnabled = ((VodModel) item).isParental_control();
                    } else if (item instanceof SeriesModel) {
                        isParentalControlEnabled = ((SeriesModel) item).isParental_control();
                    }
                    // In the movie/series screen the PIN is asked only when the item is locked and
                    // parental control is enabled. In the search/history screen below, the lock
                    // flag alone decides.
                    boolean isValidated = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).parentalPin);
                    // Episodes carry no lock flag, so Play on an episode goes straight to
                    // playback; when the PIN dialog is cancelled, nothing plays.
                    if (!isParentalControlEnabled || !isValidated) {
                        PlaybackHelper.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, playerName, null, false);
                    } else {
                        String finalPlayerName = playerName;
                        DialogHelper.showParentalDialog(context, new Dialogs.ParentalCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onVerified(Dialog dialog) {

                                PlaybackHelper.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPlayerName, null, false);
                            }
                        });
                    }
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                    boolean isParentalControlEnabled = false;
                    if (item instanceof VodModel) {
                        isParentalControlEnabled = ((VodModel) item).isParental_control();
                    } else if (item instanceof SeriesModel) {
                        isParentalControlEnabled = ((SeriesModel) item).isParental_control();
                    }


                    // Here a locked item always shows the PIN dialog, and playback starts only
                    // from onVerified.
                    if (!isParentalControlEnabled) {
                        PlaybackHelper.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, playerName, null, false);
                    } else {
                        String finalPlayerName = playerName;
                        DialogHelper.showParentalDialog(context, new Dialogs.ParentalCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onVerified(Dialog dialog) {

                                PlaybackHelper.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, finalPlayerName, null, false);
                            }
                        });
                    }


                }
            } else if (selected.equals(context.getString(R.string.dialog_start_recording))) {
                // recording has no action in this list
            } else if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                    selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                // Details are opened through a new fragment instance, which receives the whole
                // visible list and the position captured at bind time.
                if (context instanceof MovieSeriesActivity) {
                    MovieSeriesListFragment movieDetail = new MovieSeriesListFragment();
                    movieDetail.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, playerName);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {


                    MovieSeriesListFragment movieDetail = new MovieSeriesListFragment();
                    movieDetail.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, playerName);
                }

            } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {
                // The favourite labels are checked before the player test below, so these two
                // labels never reach it.
                toggleFavourite("remove", item, holder, position);
            } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {
                toggleFavourite("add", item, holder, position);
            } else if (selected.equals(AppConstants.DEFAULT_PLAYER) || selected.contains(".")) {
                //external player
                if (context instanceof MovieSeriesActivity) {
                    PlaybackHelper.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selected, null, false);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    PlaybackHelper.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selected, null, false);

                }
            } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                if (context instanceof MovieSeriesActivity) {
                    PlaybackHelper.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    PlaybackHelper.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                }
            } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                removeFromRecent(item, position);
            }

            // Every selection, Close included, dismisses the menu after its action has started.
            popupWindow.dismiss();
        });

        popupRecycler.setAdapter(adapter);

        // The vertical offset 30 − height moves the menu up over the card; for example, a 465 px
        // card gives −435, so the menu's top sits 30 px below the card's top and 30 px in from its
        // left edge.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 30, 30 - view.getMeasuredHeight());
        }
    }

    /**
     * Treats "add" in any letter case as adding and any other action as removing. The database
     * write and the model update run in the background; the badge, the listener, the event and the
     * optional sync follow on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleFavourite(String action, BaseModel item, VodViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Clears whatever the previous request left before this one is filled in.
                finishFavouriteRequest();

                if (item instanceof VodModel) {
                    // These fields feed favouriteRequest.buildRequest(). They stay set until
                    // finishFavouriteRequest runs after the sync reply.
                    isVodAction = true;
                    VodModel model = (VodModel) item;
                    // A movie request leaves seriesId empty, so its form sends an empty series_id.
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionIdText = String.valueOf(model.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isVodFavourite = true;
                        AppDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), true);
                        model.setFavourite(true);
                    } else {
                        isVodFavourite = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }

                } else if (item instanceof SeriesModel) {
                    isVodAction = false;
                    SeriesModel model = (SeriesModel) item;
                    streamType = "series";
                    seriesId = model.getSeries_id();
                    connectionIdText = String.valueOf(model.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavouriteFlag = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        isSeriesFavouriteFlag = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }

                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The badge follows the requested action directly, without rereading the model.
                if (action.equalsIgnoreCase("add")) {
                    holder.imgFavourite.setVisibility(View.VISIBLE);
                } else {
                    holder.imgFavourite.setVisibility(View.GONE);
                }
                // Only removals are reported to the listener; adds update the badge alone.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");

                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }


                // The event is posted after every toggle, whether or not a sync follows.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // The cloud sync runs only when the remote config value is exactly "true", a
                // connection is known, and streamType has been set, which doInBackground has done
                // for this toggle by now.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudRecentFav();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Looks up the card's child views once by id; a view missing from the inflated layout leaves
     * its field null.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView textName;
        public final ImageView mediaImage;
        public final TextView textDescription;
        public final LinearLayout linearBottom;
        public final View frameVod;
        public final ImageView imgFavourite;
        public final ImageView imgLock;
        public final FrameLayout flWatched;
        public final View rlBottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            textDescription = itemView.findViewById(R.id.text_description);
            linearBottom = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameVod = itemView.findViewById(R.id.frame_vod);
            imgFavourite = itemView.findViewById(R.id.img_favourite);
            imgLock = itemView.findViewById(R.id.img_lock);
            flWatched = itemView.findViewById(R.id.flwatched);
            rlBottomView = itemView.findViewById(R.id.rl_bottomview);
            PlaybackHelper.isLargeScreen(context);
            // A non-recyclable holder is never reused for another row, so the listeners and image
            // state set in onBindViewHolder stay with this row.
            setIsRecyclable(false);
        }
    }

    /**
     * Sorts the given list in place, using the saved movie or series sort mode chosen by the type
     * of the first element; null, empty or other lists are left untouched.
     */
    public final void sortItems(List<BaseModel> items) {
        if (items == null || items.isEmpty()) return;

        if (items.get(0) instanceof VodModel) sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
        else if (items.get(0) instanceof SeriesModel)
            sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
        else return;
        try {
            // Any exception thrown during sorting is swallowed, so filter carries on and copies
            // the list in whatever order it is in.
            Collections.sort(items, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel item1, BaseModel item2) {
                    // Pairs of mixed types, and modes other than 1 to 4, compare as equal.
                    switch (sortMode) {
                        case 3:
                            // name, ascending
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                return ((VodModel) item1).getName().compareToIgnoreCase(((VodModel) item2).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item1).getName().compareToIgnoreCase(((SeriesModel) item2).getName());
                            }
                            break;
                        case SORT_BY_NUM:
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Ascending by number: for example, nums 12 and 5 give 7, so the
                                // item with 5 comes first.
                                return (int) (((VodModel) item1).getNum() - ((VodModel) item2).getNum());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) item1).getNum() - ((SeriesModel) item2).getNum());
                            }
                            break;
                        case SORT_BY_DATE:
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Both dates are reformatted by UtilMethods.formatDate, then
                                // parsed with the device locale's month names. Comparing date2 to
                                // date1 puts the newer item first, so an item added on the 2nd
                                // sorts before one added on the 1st. A parse failure falls through
                                // to break and compares as equal.
                                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date1 = format.parse(UtilMethods.formatDate(((VodModel) item1).getAdded()));
                                    Date date2 = format.parse(UtilMethods.formatDate(((VodModel) item2).getAdded()));
                                    return date2.compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date1 = format.parse(UtilMethods.formatDate(((SeriesModel) item1).getLast_modified()));
                                    Date date2 = format.parse(UtilMethods.formatDate(((SeriesModel) item2).getLast_modified()));
                                    return date2.compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 4:
                            // name, descending
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Swapping the operands of the ascending comparison gives
                                // descending name order.
                                return ((VodModel) item2).getName().compareToIgnoreCase(((VodModel) item1).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item2).getName().compareToIgnoreCase(((SeriesModel) item1).getName());
                            }
                            break;

                    }
                    return 0;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the recent entry by connection, id and type in the background, then reports the
     * position captured at bind time. Types other than movie or series send connection 0 with an
     * empty id and type.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(BaseModel item, int pos) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                long connectionId = 0L;
                String streamId = "", type = "";
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }


                // Series are deleted by series id, with the type "series"; movies are deleted by
                // stream id, with the type "movie".
                AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, type);

                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (listener != null) {
                    listener.onItemRemovedFromRecent(pos);
                }
            }
        }.execute();


    }


    /**
     * Reads the external players off the main thread, then opens the menu from onPostExecute; a
     * null result opens the menu without player options.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersThenPopup(View view, VodViewHolder holder, BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            // Carries the database result from doInBackground to onPostExecute.
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopup(view, players, holder, item, position);
            }
        }.execute();
    }

    /**
     * Sends the favourite form to the cloud URL from the remote config through ApiTask;
     * favouriteRequest builds the body from the fields toggleFavourite has just set, and its
     * callbacks clear those fields when the call ends.
     */
    public final void syncCloudRecentFav() {

        String baseUrl = remoteConfig.getCloud_recent_fav_url();
        ApiTask apiTask = new ApiTask(context, 11111, baseUrl, null, favouriteRequest
        );
        apiTask.execute();

    }
}
