/*
 * Connects the views of the fragment_movie_series_detail_netflix layout to typed, final fields, so
 * that callers can reach every widget without calling findViewById themselves. Either inflate
 * method builds the view tree and then passes its root to bind. bind looks up each required child
 * by resource ID in a fixed order and calls the constructor only when every lookup succeeds. If
 * any ID is absent, no instance is created, and a NullPointerException names the first missing
 * resource. After construction, the object only holds references to views owned by the inflated
 * hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.views.LiveHorizontalGridView;

/**
 * ViewBinding para fragment_movie_series_detail_netflix.xml.
 */
public final class MovieSeriesDetailBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout. If the layout's outermost element is some
     * other type, bind fails with a ClassCastException at the final cast instead of reaching this
     * field.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Each field below holds a descendant of root found under a fixed ID. The NonNull marks hold
     * because bind returns an instance only after every lookup is non-null. The value is still
     * just a reference into the live view tree, so it tracks whatever state the fragment later
     * gives that view.
     */
    @NonNull public final ConstraintLayout browseRowContainer;
    /**
     * Written fully qualified because FragmentContainerView is not imported. bind looks it up
     * under R.id.browse_row_fragment like any other child.
     */
    @NonNull public final androidx.fragment.app.FragmentContainerView browseRowFragment;
    @NonNull public final LinearLayoutCompat clBtnAddFavourite;
    @NonNull public final LinearLayoutCompat clBtnRemoveFavourite;
    @NonNull public final ConstraintLayout clControlDes;
    @NonNull public final FrameLayout frameBack;
    @NonNull public final FrameLayout frameFavourite;
    @NonNull public final Guideline glSeparator;
    @NonNull public final Guideline glSeparator1;
    @NonNull public final Guideline glSeparator2;
    /**
     * Looked up under R.id.hgSeason. The assignment in bind checks its runtime type, so a layout
     * element of another class causes a ClassCastException when bound.
     */
    @NonNull public final LiveHorizontalGridView hgSeason;
    @NonNull public final ImageView imageBackdrop;
    @NonNull public final ImageView ivFavourite;
    @NonNull public final ImageView ivPoster;
    @NonNull public final LinearLayout llCast;
    @NonNull public final LinearLayout llDirectedBy;
    @NonNull public final LinearLayout llDuration;
    @NonNull public final LinearLayout llGenre;
    /**
     * Declared as ConstraintLayout even though its name starts with ll. Changing its element type
     * in the layout without changing this declaration makes bind throw a ClassCastException.
     */
    @NonNull public final ConstraintLayout llMain;
    @NonNull public final LinearLayout llMovieInfo;
    @NonNull public final LinearLayoutCompat llPlay;
    @NonNull public final LinearLayout llPlays;
    @NonNull public final LinearLayout llPlot;
    @NonNull public final LinearLayout llReleaseDate;
    @NonNull public final LinearLayout llSeriesBtn;
    @NonNull public final LinearLayoutCompat llTrailer;
    /**
     * The field name differs from its ID: bind finds this view under R.id.pb. A search by field
     * name will not find the ID in the layout.
     */
    @NonNull public final ProgressBar progressBar;
    /**
     * Looked up under R.id.preview_title and typed as ImageView. Any replacement element in the
     * layout must be an ImageView or a subclass of it.
     */
    @NonNull public final ImageView previewTitle;
    /**
     * Bound from R.id.rb, another field whose name differs from its layout ID.
     */
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView tvBtnAddFavourite;
    @NonNull public final TextView tvBtnEpisodes;
    @NonNull public final TextView tvBtnPlay;
    @NonNull public final TextView tvBtnPlayWithCast;
    @NonNull public final TextView tvBtnRemoveFavourite;
    @NonNull public final TextView tvBtnSeasons;
    @NonNull public final TextView tvBtnTrailer;
    @NonNull public final TextView tvCast;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvDirectedBy;
    @NonNull public final TextView tvDuration;
    @NonNull public final TextView tvError;
    @NonNull public final TextView tvGenre;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPlot;
    @NonNull public final TextView tvReleaseDate;
    /**
     * The txtLable fields keep the spelling of their layout IDs, for example R.id.txt_lable_cast.
     * Renaming either side alone breaks the match in bind.
     */
    @NonNull public final TextView txtLableCast;
    @NonNull public final TextView txtLableDirector;
    @NonNull public final TextView txtLableDuration;
    @NonNull public final TextView txtLableGenre;
    @NonNull public final TextView txtLablePlot;
    @NonNull public final TextView txtLableRdate;

    /**
     * Stores the given views without checking them. Many neighbouring parameters share a type, as
     * with the long run of TextViews, so a swap in the argument order inside bind would still
     * compile and silently put the wrong widget in a field. The order here and in the call in bind
     * must change together.
     */
    public MovieSeriesDetailBinding(
            @NonNull FrameLayout root, @NonNull ConstraintLayout browseRowContainer,
            @NonNull androidx.fragment.app.FragmentContainerView browseRowFragment,
            @NonNull LinearLayoutCompat clBtnAddFavourite, @NonNull LinearLayoutCompat clBtnRemoveFavourite,
            @NonNull ConstraintLayout clControlDes, @NonNull FrameLayout frameBack,
            @NonNull FrameLayout frameFavourite, @NonNull Guideline glSeparator,
            @NonNull Guideline glSeparator1, @NonNull Guideline glSeparator2,
            @NonNull LiveHorizontalGridView hgSeason, @NonNull ImageView imageBackdrop,
            @NonNull ImageView ivFavourite, @NonNull ImageView ivPoster,
            @NonNull LinearLayout llCast, @NonNull LinearLayout llDirectedBy,
            @NonNull LinearLayout llDuration, @NonNull LinearLayout llGenre,
            @NonNull ConstraintLayout llMain, @NonNull LinearLayout llMovieInfo,
            @NonNull LinearLayoutCompat llPlay, @NonNull LinearLayout llPlays,
            @NonNull LinearLayout llPlot, @NonNull LinearLayout llReleaseDate,
            @NonNull LinearLayout llSeriesBtn, @NonNull LinearLayoutCompat llTrailer,
            @NonNull ProgressBar progressBar, @NonNull ImageView previewTitle,
            @NonNull RatingBar ratingBar, @NonNull TextView tvBtnAddFavourite,
            @NonNull TextView tvBtnEpisodes, @NonNull TextView tvBtnPlay,
            @NonNull TextView tvBtnPlayWithCast, @NonNull TextView tvBtnRemoveFavourite,
            @NonNull TextView tvBtnSeasons, @NonNull TextView tvBtnTrailer,
            @NonNull TextView tvCast, @NonNull TextView tvDescription,
            @NonNull TextView tvDirectedBy, @NonNull TextView tvDuration,
            @NonNull TextView tvError, @NonNull TextView tvGenre,
            @NonNull TextView tvName, @NonNull TextView tvPlot,
            @NonNull TextView tvReleaseDate, @NonNull TextView txtLableCast,
            @NonNull TextView txtLableDirector, @NonNull TextView txtLableDuration,
            @NonNull TextView txtLableGenre, @NonNull TextView txtLablePlot,
            @NonNull TextView txtLableRdate) {
        // Plain field assignments. Because every field is final, each view reference is fixed for
        // the life of the binding.
        this.root = root;
        this.browseRowContainer = browseRowContainer;
        this.browseRowFragment = browseRowFragment;
        this.clBtnAddFavourite = clBtnAddFavourite;
        this.clBtnRemoveFavourite = clBtnRemoveFavourite;
        this.clControlDes = clControlDes;
        this.frameBack = frameBack;
        this.frameFavourite = frameFavourite;
        this.glSeparator = glSeparator;
        this.glSeparator1 = glSeparator1;
        this.glSeparator2 = glSeparator2;
        this.hgSeason = hgSeason;
        this.imageBackdrop = imageBackdrop;
        this.ivFavourite = ivFavourite;
        this.ivPoster = ivPoster;
        this.llCast = llCast;
        this.llDirectedBy = llDirectedBy;
        this.llDuration = llDuration;
        this.llGenre = llGenre;
        this.llMain = llMain;
        this.llMovieInfo = llMovieInfo;
        this.llPlay = llPlay;
        this.llPlays = llPlays;
        this.llPlot = llPlot;
        this.llReleaseDate = llReleaseDate;
        this.llSeriesBtn = llSeriesBtn;
        this.llTrailer = llTrailer;
        this.progressBar = progressBar;
        this.previewTitle = previewTitle;
        this.ratingBar = ratingBar;
        this.tvBtnAddFavourite = tvBtnAddFavourite;
        this.tvBtnEpisodes = tvBtnEpisodes;
        this.tvBtnPlay = tvBtnPlay;
        this.tvBtnPlayWithCast = tvBtnPlayWithCast;
        this.tvBtnRemoveFavourite = tvBtnRemoveFavourite;
        this.tvBtnSeasons = tvBtnSeasons;
        this.tvBtnTrailer = tvBtnTrailer;
        this.tvCast = tvCast;
        this.tvDescription = tvDescription;
        this.tvDirectedBy = tvDirectedBy;
        this.tvDuration = tvDuration;
        this.tvError = tvError;
        this.tvGenre = tvGenre;
        this.tvName = tvName;
        this.tvPlot = tvPlot;
        this.tvReleaseDate = tvReleaseDate;
        this.txtLableCast = txtLableCast;
        this.txtLableDirector = txtLableDirector;
        this.txtLableDuration = txtLableDuration;
        this.txtLableGenre = txtLableGenre;
        this.txtLablePlot = txtLablePlot;
        this.txtLableRdate = txtLableRdate;
    }

    /**
     * Returns the outermost inflated view, which is what a fragment returns from onCreateView or
     * an activity hands to setContentView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent and no attachment. With a null parent, LayoutInflater drops the
     * layout_ attributes of the root element, so the caller must supply layout parameters when
     * adding the view somewhere.
     */
    @NonNull
    public static MovieSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it on request, then binds. The parent, when given, lets the
     * inflater build layout parameters for the root even though attaching is done separately.
     */
    @NonNull
    public static MovieSeriesDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment so that the inflater returns the layout's own root rather
        // than the parent. bind needs that root for its lookups and for the FrameLayout cast.
        View root = inflater.inflate(R.layout.fragment_movie_series_detail_netflix, parent, false);
        // When attachToParent is true, the code calls parent without a null check, so a null
        // parent here ends in a NullPointerException before binding.
        if (attachToParent) {
            // Attachment happens before bind. So if a required ID is missing, the view has already
            // been added to parent when bind throws.
            parent.addView(root);
        }
        // The same lookups that external callers get from bind, so inflated and pre-existing views
        // are validated alike.
        return bind(root);
    }

    /**
     * Binds an existing view tree, such as one inflated elsewhere. Lookups run in the order
     * written and stop at the first absent ID. For example, if R.id.frame_back is missing, the
     * lookups after it never run and the error names frame_back.
     */
    @NonNull
    public static MovieSeriesDetailBinding bind(@NonNull View view) {
        // Set just before each lookup, so that after a break it holds the ID that failed. The
        // error message after the block is built from it.
        int id;
        // A labelled block, so that any failed lookup can break straight to the error code,
        // skipping the remaining lookups and the return.
        missingId:
        {
            // ViewBindings.findChildViewById searches below view rather than matching view itself.
            // Its generic return type means the assignment carries an implicit cast to the
            // declared type.
            id = R.id.browse_row_container;
            ConstraintLayout browseRowContainer = ViewBindings.findChildViewById(view, id);
            if (browseRowContainer == null) break missingId;

            id = R.id.browse_row_fragment;
            androidx.fragment.app.FragmentContainerView browseRowFragment = ViewBindings.findChildViewById(view, id);
            if (browseRowFragment == null) break missingId;

            id = R.id.cl_btn_add_favourite;
            LinearLayoutCompat clBtnAddFavourite = ViewBindings.findChildViewById(view, id);
            if (clBtnAddFavourite == null) break missingId;

            id = R.id.cl_btn_remove_favourite;
            LinearLayoutCompat clBtnRemoveFavourite = ViewBindings.findChildViewById(view, id);
            if (clBtnRemoveFavourite == null) break missingId;

            id = R.id.clControlDes;
            ConstraintLayout clControlDes = ViewBindings.findChildViewById(view, id);
            if (clControlDes == null) break missingId;

            id = R.id.frame_back;
            FrameLayout frameBack = ViewBindings.findChildViewById(view, id);
            if (frameBack == null) break missingId;

            id = R.id.frame_favourite;
            FrameLayout frameFavourite = ViewBindings.findChildViewById(view, id);
            if (frameFavourite == null) break missingId;

            id = R.id.glSeparator;
            Guideline glSeparator = ViewBindings.findChildViewById(view, id);
            if (glSeparator == null) break missingId;

            id = R.id.glSeparator1;
            Guideline glSeparator1 = ViewBindings.findChildViewById(view, id);
            if (glSeparator1 == null) break missingId;

            id = R.id.glSeparator2;
            Guideline glSeparator2 = ViewBindings.findChildViewById(view, id);
            if (glSeparator2 == null) break missingId;

            id = R.id.hgSeason;
            LiveHorizontalGridView hgSeason = ViewBindings.findChildViewById(view, id);
            if (hgSeason == null) break missingId;

            id = R.id.image_backdrop;
            ImageView imageBackdrop = ViewBindings.findChildViewById(view, id);
            if (imageBackdrop == null) break missingId;

            id = R.id.iv_favourite;
            ImageView ivFavourite = ViewBindings.findChildViewById(view, id);
            if (ivFavourite == null) break missingId;

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(view, id);
            if (ivPoster == null) break missingId;

            id = R.id.ll_cast;
            LinearLayout llCast = ViewBindings.findChildViewById(view, id);
            if (llCast == null) break missingId;

            id = R.id.ll_directedBy;
            LinearLayout llDirectedBy = ViewBindings.findChildViewById(view, id);
            if (llDirectedBy == null) break missingId;

            id = R.id.ll_duration;
            LinearLayout llDuration = ViewBindings.findChildViewById(view, id);
            if (llDuration == null) break missingId;

            id = R.id.ll_genre;
            LinearLayout llGenre = ViewBindings.findChildViewById(view, id);
            if (llGenre == null) break missingId;

            id = R.id.ll_main;
            ConstraintLayout llMain = ViewBindings.findChildViewById(view, id);
            if (llMain == null) break missingId;

            id = R.id.llMovieInfo;
            LinearLayout llMovieInfo = ViewBindings.findChildViewById(view, id);
            if (llMovieInfo == null) break missingId;

            id = R.id.llPlay;
            LinearLayoutCompat llPlay = ViewBindings.findChildViewById(view, id);
            if (llPlay == null) break missingId;

            id = R.id.llPlays;
            LinearLayout llPlays = ViewBindings.findChildViewById(view, id);
            if (llPlays == null) break missingId;

            id = R.id.ll_plot;
            LinearLayout llPlot = ViewBindings.findChildViewById(view, id);
            if (llPlot == null) break missingId;

            id = R.id.ll_releaseDate;
            LinearLayout llReleaseDate = ViewBindings.findChildViewById(view, id);
            if (llReleaseDate == null) break missingId;

            id = R.id.ll_series_btn;
            LinearLayout llSeriesBtn = ViewBindings.findChildViewById(view, id);
            if (llSeriesBtn == null) break missingId;

            id = R.id.llTrailer;
            LinearLayoutCompat llTrailer = ViewBindings.findChildViewById(view, id);
            if (llTrailer == null) break missingId;

            // The progress bar is stored in progressBar even though its ID is pb. The error text
            // for a missing one would read id/pb.
            id = R.id.pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = R.id.preview_title;
            ImageView previewTitle = ViewBindings.findChildViewById(view, id);
            if (previewTitle == null) break missingId;

            // Same case for the rating bar: the ID is rb, and the field is ratingBar.
            id = R.id.rb;
            RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
            if (ratingBar == null) break missingId;

            id = R.id.tv_btn_add_favourite;
            TextView tvBtnAddFavourite = ViewBindings.findChildViewById(view, id);
            if (tvBtnAddFavourite == null) break missingId;

            id = R.id.tv_btn_episodes;
            TextView tvBtnEpisodes = ViewBindings.findChildViewById(view, id);
            if (tvBtnEpisodes == null) break missingId;

            id = R.id.tv_btn_play;
            TextView tvBtnPlay = ViewBindings.findChildViewById(view, id);
            if (tvBtnPlay == null) break missingId;

            id = R.id.tv_btn_playwithcast;
            TextView tvBtnPlayWithCast = ViewBindings.findChildViewById(view, id);
            if (tvBtnPlayWithCast == null) break missingId;

            id = R.id.tv_btn_remove_favourite;
            TextView tvBtnRemoveFavourite = ViewBindings.findChildViewById(view, id);
            if (tvBtnRemoveFavourite == null) break missingId;

            id = R.id.tv_btn_seasons;
            TextView tvBtnSeasons = ViewBindings.findChildViewById(view, id);
            if (tvBtnSeasons == null) break missingId;

            id = R.id.tv_btn_trailer;
            TextView tvBtnTrailer = ViewBindings.findChildViewById(view, id);
            if (tvBtnTrailer == null) break missingId;

            id = R.id.tv_cast;
            TextView tvCast = ViewBindings.findChildViewById(view, id);
            if (tvCast == null) break missingId;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(view, id);
            if (tvDescription == null) break missingId;

            id = R.id.tv_directedBy;
            TextView tvDirectedBy = ViewBindings.findChildViewById(view, id);
            if (tvDirectedBy == null) break missingId;

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(view, id);
            if (tvDuration == null) break missingId;

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(view, id);
            if (tvError == null) break missingId;

            id = R.id.tv_genre;
            TextView tvGenre = ViewBindings.findChildViewById(view, id);
            if (tvGenre == null) break missingId;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) break missingId;

            id = R.id.tv_plot;
            TextView tvPlot = ViewBindings.findChildViewById(view, id);
            if (tvPlot == null) break missingId;

            id = R.id.tv_releaseDate;
            TextView tvReleaseDate = ViewBindings.findChildViewById(view, id);
            if (tvReleaseDate == null) break missingId;

            id = R.id.txt_lable_cast;
            TextView txtLableCast = ViewBindings.findChildViewById(view, id);
            if (txtLableCast == null) break missingId;

            id = R.id.txt_lable_director;
            TextView txtLableDirector = ViewBindings.findChildViewById(view, id);
            if (txtLableDirector == null) break missingId;

            id = R.id.txt_lable_duration;
            TextView txtLableDuration = ViewBindings.findChildViewById(view, id);
            if (txtLableDuration == null) break missingId;

            id = R.id.txt_lable_genre;
            TextView txtLableGenre = ViewBindings.findChildViewById(view, id);
            if (txtLableGenre == null) break missingId;

            id = R.id.txt_lable_plot;
            TextView txtLablePlot = ViewBindings.findChildViewById(view, id);
            if (txtLablePlot == null) break missingId;

            // Last required lookup. Reaching the return below means all of the lookups above found
            // a view.
            id = R.id.txt_lable_rdate;
            TextView txtLableRdate = ViewBindings.findChildViewById(view, id);
            if (txtLableRdate == null) break missingId;

            // The cast assumes the layout root is a FrameLayout. Arguments must follow the
            // constructor's parameter order one by one.
            return new MovieSeriesDetailBinding((FrameLayout) view,
                    browseRowContainer, browseRowFragment, clBtnAddFavourite,
                    clBtnRemoveFavourite, clControlDes, frameBack,
                    frameFavourite, glSeparator, glSeparator1,
                    glSeparator2, hgSeason, imageBackdrop,
                    ivFavourite, ivPoster, llCast,
                    llDirectedBy, llDuration, llGenre,
                    llMain, llMovieInfo, llPlay,
                    llPlays, llPlot, llReleaseDate,
                    llSeriesBtn, llTrailer, progressBar,
                    previewTitle, ratingBar, tvBtnAddFavourite,
                    tvBtnEpisodes, tvBtnPlay, tvBtnPlayWithCast,
                    tvBtnRemoveFavourite, tvBtnSeasons, tvBtnTrailer,
                    tvCast, tvDescription, tvDirectedBy,
                    tvDuration, tvError, tvGenre,
                    tvName, tvPlot, tvReleaseDate,
                    txtLableCast, txtLableDirector, txtLableDuration,
                    txtLableGenre, txtLablePlot, txtLableRdate);
        }
        // Reached only through a break. getResourceName turns the failed ID into its
        // package:type/entry form, for example ending in id/tv_name when the name view is absent.
        String missingId = view.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException with the resource name, rather than
        // returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
