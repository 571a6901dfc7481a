/*
 * Turns a list of strings into focusable text rows and passes their clicks to one listener with
 * the holder and the current position. The category and reminder adapters also use createRow and
 * MenuViewHolder.
 */
package app.vod;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.List;

/** The rows of a long-press menu, one per label; a click reports the row's holder and position. */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.MenuViewHolder> {
    public Context context;
    public List<String> options;
    public OnMenuItemClickListener listener;

    public OptionsAdapter(Context context, List<String> options, OnMenuItemClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    /** A focusable text row of a menu or list; the focused row, which the remote's OK picks, is highlighted. */
    public static TextView createRow(Context context) {
        TextView row = new TextView(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 16 dp left and right and 12 dp top and bottom, converted to pixels for the
        // screen density.
        row.setPadding(UtilMethods.dpToPx(16), UtilMethods.dpToPx(12), UtilMethods.dpToPx(16), UtilMethods.dpToPx(12));
        row.setTextColor(Color.WHITE);
        row.setFocusable(true);
        // The colour is set on both gaining and losing focus, so only the row holding focus is
        // coloured. Without setFocusable above, the row could never gain focus and would never be
        // coloured.
        row.setOnFocusChangeListener((view, hasFocus) -> view.setBackgroundColor(hasFocus ? 0xFF1E88E5 : Color.TRANSPARENT));
        return row;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(createRow(context));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.label.setText(options.get(position));
        // As in MenuAdapter, the position is read at click time; the holder lets the listener
        // reach the row's label.
        holder.itemView.setOnClickListener(view -> listener.onMenuItemClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public MenuViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuViewHolder holder, int position);
    }
}
