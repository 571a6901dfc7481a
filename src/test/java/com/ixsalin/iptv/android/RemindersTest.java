/*
 * Tests the reminders screen under Robolectric. Each test stores reminders straight into the app's
 * database and sets matching alarms on the shadowed AlarmManager. It then opens RemindersActivity
 * for connection 7, lays out its section list and reads the rows, counts and empty messages from
 * the section view holders. Clicks and long clicks follow, and the tests check the player activity
 * that starts and its video URI, or the database rows, activity lists and scheduled alarms left
 * after a delete that is confirmed or cancelled in the alert dialog. setUp resets the shared
 * database singleton first, so each test starts from an empty store.
 */
package com.ixsalin.iptv.android;

import static com.ixsalin.iptv.android.Screens.connection;
import static com.ixsalin.iptv.android.Screens.database;
import static com.ixsalin.iptv.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.activities.RemindersActivity;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.services.MyIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.vod.RecordingMultiAdapter;

/** The reminders screen sorts a connection's reminders into sections, plays the running ones and deletes. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * These are milliseconds, so reminder times can be written as offsets from
     * System.currentTimeMillis().
     */
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE;
    /**
     * Uid 7 matches the connection id of five of the stored reminders, while the sixth uses 8, so
     * that one should show in no section of this connection.
     */
    private final ConnectionInfoModel connection = connection(7, "http://tv.example:8080");
    private AlarmManager alarms;

    @Before
    public void setUp() {
        Screens.reset();
        // This is the same AlarmManager service the app reaches, so shadowOf(alarms) lists both
        // the alarms set here and any the activity cancels.
        alarms = (AlarmManager) Screens.context().getSystemService(Context.ALARM_SERVICE);
    }

    /** Stores a reminder and sets its alarm as the app's scheduler would. */
    private void remind(long uid, long connectionId, String channel, long start, long end) {
        // The values are the uid, connection id, channel, the stream id "s"+uid that ends the
        // played URL, the show name "Show "+uid, then start and end in milliseconds.
        database().getWritableDatabase().execSQL("INSERT INTO reminders VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{uid, connectionId, channel, "s" + uid, "Show " + uid, start, end});
        // The alarm fires at the reminder's start, and its PendingIntent is keyed by uid, so a
        // delete can be checked by looking for alarm(uid) among the scheduled alarms.
        alarms.set(AlarmManager.RTC_WAKEUP, start, alarm(uid));
    }

    private static PendingIntent alarm(long uid) {
        // Using the uid as request code makes each reminder's PendingIntent distinct, and building
        // it again with the same uid gives an equal one, which the delete test compares against.
        return PendingIntent.getBroadcast(Screens.context(), (int) uid, new Intent(Screens.context(), MyIntentService.class), PendingIntent.FLAG_MUTABLE);
    }

    private RemindersActivity open(ConnectionInfoModel connection) {
        Intent intent = new Intent(Screens.context(), RemindersActivity.class).putExtra("connectionInfoModel", connection);
        RemindersActivity activity = Robolectric.buildActivity(RemindersActivity.class, intent).setup().get();
        // Pumps the main looper until the section list has its adapter, so callers see the loaded
        // sections.
        waitUntil(() -> activity.sections.getAdapter() != null);
        return activity;
    }

    /** The five section views, laid out, in view type order 99 to 103. */
    private static List<RecordingMultiAdapter.ReminderViewHolder> sections(RemindersActivity activity) {
        // The explicit measure and layout, with a tall 20000 px height, give the list room to
        // create all five sections as children, so getChildAt can reach each one.
        activity.sections.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        activity.sections.layout(0, 0, 1000, 20000);
        List<RecordingMultiAdapter.ReminderViewHolder> sections = new ArrayList<>();
        for (int i = 0; i < activity.sections.getChildCount(); i++) {
            sections.add((RecordingMultiAdapter.ReminderViewHolder) activity.sections.getChildAt(i));
        }
        return sections;
    }

    private static String rows(RecordingMultiAdapter.ReminderViewHolder section) {
        StringBuilder rows = new StringBuilder();
        // A section with no adapter yields an empty string. Otherwise the names are joined by
        // spaces and the trailing space is trimmed, so one row gives "News".
        for (int i = 0; section.adapter != null && i < section.adapter.getItemCount(); i++) {
            rows.append(section.adapter.reminders.get(i).name).append(' ');
        }
        return rows.toString().trim();
    }

    /**
     * Returns local midnight at the start of the day `days` days after now's day: with days 1 that
     * is the start of tomorrow.
     */
    private static long midnightAfter(long now, int days) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_YEAR, days);
        return day.getTimeInMillis();
    }

    /**
     * Puts one reminder in each section, relative to now. Reminder 1 is running (started 10
     * minutes ago, ends in 20), 2 starts today and ends tomorrow, 3 lies wholly within tomorrow, 4
     * is three days ahead and 5 has already ended. Reminder 6 is the same running show for
     * connection 8.
     */
    private void storeOneInEachSection() {
        long now = System.currentTimeMillis();
        long tomorrow = midnightAfter(now, 1);
        remind(1, 7, "News", now - 10 * MINUTE, now + 20 * MINUTE);
        // Math.min keeps the start before midnight when now is within five minutes of it, so Sport
        // still starts today: at 23:58 it starts at 23:59:59.999 rather than 00:03.
        remind(2, 7, "Sport", Math.min(now + 5 * MINUTE, tomorrow - 1), tomorrow + HOUR);
        remind(3, 7, "Music", tomorrow + HOUR, tomorrow + 2 * HOUR);
        remind(4, 7, "Movies", midnightAfter(now, 3), midnightAfter(now, 3) + HOUR);
        remind(5, 7, "Kids", now - 2 * HOUR, now - HOUR);
        remind(6, 8, "Other", now - 10 * MINUTE, now + 20 * MINUTE);
    }

    @Test
    public void eachSectionListsItsRemindersAndAnEmptySectionSaysSo() {
        storeOneInEachSection();
        List<RecordingMultiAdapter.ReminderViewHolder> sections = sections(open(connection));
        String[] expected = {"News", "Sport", "Music", "Movies", "Kids"};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], rows(sections.get(i)));
            assertEquals("1 Reminders", sections.get(i).countView.getText().toString());
        }

        // Connection 9 has no reminders, so every section is empty. The sections show this
        // differently: a message naming the day for Current and Tomorrow, a hidden grid for the
        // fourth, and a general message for the last.
        List<RecordingMultiAdapter.ReminderViewHolder> empty = sections(open(connection(9, "http://tv.example:8080")));
        assertEquals("No Reminder found for Current", empty.get(0).emptyView.getText().toString());
        assertEquals("No Reminder found for Tomorrow", empty.get(2).emptyView.getText().toString());
        assertEquals(View.GONE, empty.get(3).gridView.getVisibility());
        assertEquals("No Reminder Found", empty.get(4).emptyView.getText().toString());
    }

    @Test
    public void aClickOnARunningReminderPlaysItsChannel() {
        storeOneInEachSection();
        RemindersActivity activity = open(connection);
        RecordingMultiAdapter.ReminderViewHolder running = sections(activity).get(0);
        // The running row is a TextView whose text begins with the channel, a newline, the show
        // name and a newline.
        assertTrue(((TextView) running.gridView.getChildAt(0)).getText().toString().startsWith("News\nShow 1\n"));
        running.gridView.getChildAt(0).performClick();

        // The click starts RemainderTVActivity. Building that activity from the same intent shows
        // the URL it plays: domain_url, /live/, the username, the password, then the stream id
        // with .ts.
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), watch.getComponent().getClassName());
        RemainderTVActivity player = Robolectric.buildActivity(RemainderTVActivity.class, watch).setup().get();
        assertEquals("http://tv.example:8080/live/user/pass/s1.ts", shadowOf(player.videoView).getVideoURIString());
    }

    private static void askToDelete(RecordingMultiAdapter.ReminderViewHolder section) {
        section.gridView.getChildAt(0).performLongClick();
        // The long click opens a popup whose list is measured and laid out by hand so its Delete
        // and Close items exist as children. Clicking Delete brings up the confirm dialog.
        ViewGroup menu = section.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 600, 600);
        assertEquals("Delete", ((TextView) menu.getChildAt(0)).getText().toString());
        assertEquals("Close", ((TextView) menu.getChildAt(1)).getText().toString());
        menu.getChildAt(0).performClick();
    }

    @Test
    public void aConfirmedDeleteRemovesTheRowTheEntryAndTheAlarm() {
        storeOneInEachSection();
        RemindersActivity activity = open(connection);
        askToDelete(sections(activity).get(1));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for the success toast makes sure the checks below see the removal's result, not
        // the state before it.
        waitUntil(() -> "Reminder Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Four of connection 7's five reminders remain, today's list is empty and shows its day
        // message, and the alarms drop from six to five, with none equal to reminder 2's
        // PendingIntent.
        assertEquals(4, database().getReminders(7).size());
        assertTrue(activity.todayReminders.isEmpty());
        assertEquals("No Reminder found for Today", sections(activity).get(1).emptyView.getText().toString());
        assertEquals(5, shadowOf(alarms).getScheduledAlarms().size());
        assertTrue(shadowOf(alarms).getScheduledAlarms().stream().noneMatch(scheduled -> alarm(2).equals(scheduled.operation)));
    }

    @Test
    public void aCancelledDeleteRemovesNothing() {
        storeOneInEachSection();
        RemindersActivity activity = open(connection);
        askToDelete(sections(activity).get(1));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the negative button posted, so the checks below see its full
        // effect: all five reminders, the Sport row and all six alarms remain.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, database().getReminders(7).size());
        assertEquals("Sport", rows(sections(activity).get(1)));
        assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());
    }
}
