/*
 * Shows stored reminders as three-line text rows built with the shared menu row. Clicks and long
 * clicks go to one listener with the holder and the position at the time of the event.
 */
package app.vod;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.LiveChannelModelforsc;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/** One row per reminder: its channel, programme and time; clicks and long clicks are reported. */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ItemViewHolder> {
    public Context context;
    public List<LiveChannelModelforsc> reminders;
    public ItemActionListener listener;

    public ReminderAdapter(Context context, List<LiveChannelModelforsc> reminders, ItemActionListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(OptionsAdapter.createRow(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        // The format is a short date and time in the device's default locale; start_time and
        // end_time are read as milliseconds since the epoch.
        DateFormat time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        // A row reads as the channel name, the programme title, then the start and end, each
        // formatted the same way and each on its own line.
        holder.text.setText(reminder.name + "\n" + reminder.programme_title + "\n"
                + time.format(new Date(reminder.start_time)) + " - " + time.format(new Date(reminder.end_time)));
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(view -> {
            listener.onItemLongClick(holder, holder.getAdapterPosition());
            // Returning true consumes the long press, so the listener gets no click after a long
            // click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, int pos);

        void onItemLongClick(RecyclerView.ViewHolder holder, int pos);
    }
}
