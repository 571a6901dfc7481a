/*
 * Wraps the views of the fragment_settings_speed_test layout in typed final fields so callers
 * reach them without their own lookups. The inflate overloads build the tree and pass it to bind,
 * which casts the root to RelativeLayout and then finds twelve required children by id. The first
 * missing child stops bind with a NullPointerException that names its resource id. The constructor
 * stores what bind found, and getRoot returns the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b3stinc.droid.player.R;

/**
* View binding for the fragment_settings_speed_test layout.
*/
public final class SpeedTestBinding implements ViewBinding {

/**
 * Top-level view, the object bind received, cast to RelativeLayout.
 */
@NonNull
public final RelativeLayout root;

/**
 * No lookup exists for this field; bind always passes the same object as root, so the two fields
 * cannot point to different views.
 */
@NonNull
public final RelativeLayout contentLayout;

@NonNull
public final ImageView barImage;

/**
 * Three containers found by the chartDownload, chartPing and chartUpload ids.
 */
@NonNull
public final LinearLayout chartDownloadLayout;
@NonNull
public final LinearLayout chartPingLayout;
@NonNull
public final LinearLayout chartUploadLayout;

@NonNull
public final TextView downloadText;
@NonNull
public final TextView uploadText;
@NonNull
public final TextView pingText;

/**
 * Typed as TextView although named as a button; the view at the startButton id must be a TextView
 * or subclass.
 */
@NonNull
public final TextView startButton;

@NonNull
public final TextView titleText;
@NonNull
public final TextView subtitleText;
@NonNull
public final TextView footerText;

@NonNull
public final ImageView iconImage;

/**
 * Parameter order differs from field declaration order, with iconImage after downloadText; bind
 * passes its arguments in this same order, so both must change together.
 */
public SpeedTestBinding(
@NonNull RelativeLayout root,
@NonNull RelativeLayout contentLayout,
@NonNull ImageView barImage,
@NonNull LinearLayout chartDownloadLayout,
@NonNull LinearLayout chartPingLayout,
@NonNull LinearLayout chartUploadLayout,
@NonNull TextView downloadText,
@NonNull ImageView iconImage,
@NonNull TextView pingText,
@NonNull TextView startButton,
@NonNull TextView titleText,
@NonNull TextView subtitleText,
@NonNull TextView footerText,
@NonNull TextView uploadText) {
this.root = root;
this.contentLayout = contentLayout;
this.barImage = barImage;
this.chartDownloadLayout = chartDownloadLayout;
this.chartPingLayout = chartPingLayout;
this.chartUploadLayout = chartUploadLayout;
this.downloadText = downloadText;
this.iconImage = iconImage;
this.pingText = pingText;
this.startButton = startButton;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.footerText = footerText;
this.uploadText = uploadText;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return root;
}

@NonNull
public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static SpeedTestBinding inflate(
@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent,
boolean attachToParent) {
// Inflates without attaching; the parent, when given, is used only to build LayoutParams from the
// root's XML.
View root = inflater.inflate(R.layout.fragment_settings_speed_test, parent, false);
// Callers passing true must also supply a non-null parent.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static SpeedTestBinding bind(@NonNull View rootView) {
int id;
// The cast runs before any lookup, so a root of another class fails with ClassCastException before
// any missing child is reported.
RelativeLayout root = (RelativeLayout) rootView;

// The root view is exposed as the content layout as well.
RelativeLayout contentLayout = root;

id = R.id.barImageView;
ImageView barImage = ViewBindings.findChildViewById(rootView, id);
if (barImage == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.chartDownload;
LinearLayout chartDownloadLayout = ViewBindings.findChildViewById(rootView, id);
if (chartDownloadLayout == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.chartPing;
LinearLayout chartPingLayout = ViewBindings.findChildViewById(rootView, id);
if (chartPingLayout == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.chartUpload;
LinearLayout chartUploadLayout = ViewBindings.findChildViewById(rootView, id);
if (chartUploadLayout == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.downloadTextView;
TextView downloadText = ViewBindings.findChildViewById(rootView, id);
if (downloadText == null) throw new NullPointerException(missingId(rootView, id));

// The imageView, textView, textView2 and textView3 ids map to iconImage, titleText, subtitleText
// and footerText in that order.
id = R.id.imageView;
ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
if (iconImage == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.pingTextView;
TextView pingText = ViewBindings.findChildViewById(rootView, id);
if (pingText == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.startButton;
TextView startButton = ViewBindings.findChildViewById(rootView, id);
if (startButton == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.textView;
TextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.textView2;
TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
if (subtitleText == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.textView3;
TextView footerText = ViewBindings.findChildViewById(rootView, id);
if (footerText == null) throw new NullPointerException(missingId(rootView, id));

id = R.id.uploadTextView;
TextView uploadText = ViewBindings.findChildViewById(rootView, id);
if (uploadText == null) throw new NullPointerException(missingId(rootView, id));

// Arguments follow the constructor's parameter order, not the field order.
return new SpeedTestBinding(
root,
contentLayout,
barImage,
chartDownloadLayout,
chartPingLayout,
chartUploadLayout,
downloadText,
iconImage,
pingText,
startButton,
titleText,
subtitleText,
footerText,
uploadText);
}

/**
 * Same message format as the dashboard binding: the resource name of the id that bind failed to
 * find.
 */
private static String missingId(View root, int id) {
return "Missing required view with ID: " + root.getResources().getResourceName(id);
}
}
