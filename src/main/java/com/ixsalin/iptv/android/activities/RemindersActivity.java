/*
 * Loads a connection's reminders on a background task, splits them into five lists by their times
 * against the current clock, and shows them through one multi-section adapter that receives all
 * five. The lists are fields, so the adapter and its removal callback share them.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.vod.RecordingMultiAdapter;
import tasks.BackgroundTask;

/**
 * The reminders of a connection (extra "connectionInfoModel") in five sections: running now,
 * today, tomorrow, later and ended.
 */
public class RemindersActivity extends FragmentActivity {
    public ConnectionInfoModel connectionInfoModel;
    public RecyclerView sections;
    public final List<LiveChannelModelforsc> currentReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> todayReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> tomorrowReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> futureReminders = new ArrayList<>();
    public final List<LiveChannelModelforsc> endedReminders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        sections = new RecyclerView(this);
        sections.setLayoutManager(new LinearLayoutManager(this));
        setContentView(sections);
        new BackgroundTask<Void, List<LiveChannelModelforsc>>() {
            @Override
            protected List<LiveChannelModelforsc> doInBackground(Void... voids) {
                return AppDatabase.getInstance(RemindersActivity.this).getReminders(connectionInfoModel.getUid());
            }

            @Override
            protected void onPostExecute(List<LiveChannelModelforsc> reminders) {
                // Sorting happens once, using the time at which the load finishes. The lists only
                // grow, so a second call would add every reminder twice.
                sort(reminders, System.currentTimeMillis());
                showSections();
            }
        }.execute();
    }

    /** Puts each reminder, in start order, into the section its times give against now. */
    private void sort(List<LiveChannelModelforsc> reminders, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // tomorrow is the next local midnight and dayAfterTomorrow the one after it; adding to
        // DAY_OF_YEAR lets Calendar roll over the ends of months and years.
        day.add(Calendar.DAY_OF_YEAR, 1);
        long tomorrow = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_YEAR, 1);
        long dayAfterTomorrow = day.getTimeInMillis();
        for (LiveChannelModelforsc reminder : reminders) {
            // The checks run in this order, so an ended programme never counts as running. With
            // now at 14:00, a reminder ending at 13:00 is ended, and one running 13:30 to 15:00 is
            // current. One starting at 20:00 is today, one at 09:00 the next day is tomorrow, and
            // any later one is future. An end exactly at now counts as ended, and a start exactly
            // at now counts as current.
            if (reminder.end_time <= now) {
                endedReminders.add(reminder);
            } else if (reminder.start_time <= now) {
                currentReminders.add(reminder);
            } else if (reminder.start_time < tomorrow) {
                todayReminders.add(reminder);
            } else if (reminder.start_time < dayAfterTomorrow) {
                tomorrowReminders.add(reminder);
            } else {
                futureReminders.add(reminder);
            }
        }
    }

    /** Builds the sections from the lists; after a removal they are bound again, so their counts follow. */
    private void showSections() {
        ArrayList<BaseFakeModel> items = new ArrayList<>();
        // One placeholder item is added for each of the five view types, 99 through 103.
        for (int viewType = 99; viewType <= 103; viewType++) {
            items.add(new BaseFakeModel(viewType));
        }
        sections.setAdapter(new RecordingMultiAdapter(connectionInfoModel, items, endedReminders, futureReminders,
                todayReminders, tomorrowReminders, currentReminders, this, () -> sections.getAdapter().notifyDataSetChanged()));
    }
}
