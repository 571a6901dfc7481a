package app.vod;

import android.content.Context;

import com.ixsalin.iptv.android.models.MenuModel;

import java.util.List;

/** One row per menu of the browse screen, with its name and whether it is shown. */
public class BrowseAdapter extends MenuAdapter {

    public BrowseAdapter(Context context, List<MenuModel> menus, OnItemClickListener listener) {
        super(context, menus, listener);
    }

    @Override
    protected String label(MenuModel menu) {
        return menu.category_name + (menu.shown ? " (shown)" : " (hidden)");
    }
}
