/*
 * Builds view models for a dashboard activity, giving each one the uid of the activity's
 * connection.
 */
package ap;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixsalin.iptv.android.activities.DashBoardActivity;

import bp.BrowserViewModel;

public class ViewModelFactories {

    /** Makes the activity's view models: its BrowserViewModel holds the menus of the dashboard's connection. */
    public static ViewModelProvider.Factory getInstance(FragmentActivity activity) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Every requested class gets a BrowserViewModel. The activity must be a
                // DashBoardActivity whose connectionInfoModel is already set, or the cast or the
                // getUid call fails.
                return (T) new BrowserViewModel(activity.getApplication(), ((DashBoardActivity) activity).connectionInfoModel.getUid());
            }
        };
    }
}
