/*
 * Keeps a connection's browse menus in LiveData, loading them from the database on a background
 * task when created and again on each refresh.
 */
package bp;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.MenuModel;

import java.util.List;

import tasks.BackgroundTask;

/** The menus of a connection, as observable data. */
public class BrowserViewModel extends ViewModel {
    public final MutableLiveData<List<MenuModel>> menus = new MutableLiveData<>();
    private final Context context;
    private final long connectionId;

    public BrowserViewModel(Context context, long connectionId) {
        this.context = context;
        this.connectionId = connectionId;
        // Loading starts in the constructor, so observers see null until the first result is
        // delivered.
        refreshMenus();
    }

    /** Reloads the menus from AppDatabase off the main thread. */
    public void refreshMenus() {
        new BackgroundTask<Void, List<MenuModel>>() {
            @Override
            protected List<MenuModel> doInBackground(Void... voids) {
                return AppDatabase.getInstance(context).getMenus(connectionId);
            }

            @Override
            protected void onPostExecute(List<MenuModel> result) {
                // Each load replaces the whole list, so observers always get a full set of menus
                // rather than changes.
                menus.setValue(result);
            }
        }.execute();
    }
}
