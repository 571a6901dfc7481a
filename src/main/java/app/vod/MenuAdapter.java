/*
 * Binds a list of categories to the focusable text rows of OptionsAdapter, so both adapters share
 * one holder type; subclasses change only the label text.
 */
package app.vod;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.MenuModel;

import java.util.List;

/** One row per category, showing its name; a click reports the row's view and position. */
public class MenuAdapter extends RecyclerView.Adapter<OptionsAdapter.MenuViewHolder> {
    public Context context;
    /**
     * The list is typed as any BaseModel, but binding casts each item to MenuModel, so every item
     * must be one.
     */
    public List<? extends BaseModel> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MenuAdapter(Context context, List<? extends BaseModel> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionsAdapter.MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionsAdapter.MenuViewHolder(OptionsAdapter.createRow(context));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsAdapter.MenuViewHolder holder, int position) {
        holder.label.setText(label((MenuModel) items.get(position)));
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after rows move; a row removed in the meantime reports NO_POSITION (-1).
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    protected String label(MenuModel menu) {
        return menu.category_name;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
