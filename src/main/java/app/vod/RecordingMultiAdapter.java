/*
 * Shows reminder channels as a vertical list of sections, one per row type: currently running,
 * today, tomorrow, future and ended. The outer adapter maps each item's view type to a
 * ReminderViewHolder frame, which inflates a titled section and fills its inner grid with a
 * ReminderAdapter over the matching list passed to the constructor. Long-pressing an entry opens a
 * popup, and a confirmed delete removes the entry from that list, refreshes the inner adapter,
 * deletes the record from AppDatabase in a background task, cancels its alarm and notifies the
 * RemovalListener. The lists are kept by reference, so removals made here change the caller's
 * lists too.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.ViewWrapper;
import com.ixsalin.iptv.android.services.MyIntentService;
import dialogs.DialogHelper;
import tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter whose rows are whole sections rather than single reminders; the section a row
 * shows depends only on the view type its BaseFakeModel reports.
 */
public class RecordingMultiAdapter extends RecyclerView.Adapter {
    public static final String TAG = "RecordingMultiAdapter";
    /**
     * Backing rows for the outer list; its size is the row count and each element's getViewType
     * picks the section, for example 100 for Today.
     */
    public ArrayList<BaseFakeModel> items;
    public Context context;

    public ConnectionInfoModel connectionInfo;
    public int maxCount = 150;
    /**
     * Section lists held by reference; deleting in a section removes from these same lists, and
     * bind reads them again each time a row is rebuilt.
     */
    public List<LiveChannelModelforsc> endedReminders, futureReminders, todayReminders, tomorrowReminders, currentReminders;
    /**
     * Display size in pixels, read once in the constructor.
     */
    public int screenWidth, screenHeight;

    /**
     * May be null; showDeleteConfirm checks it before calling.
     */
    public RemovalListener listener;

    /**
     * Callback fired once per confirmed deletion, after the item is taken out of its list and the
     * database delete has been started.
     */
    public interface RemovalListener {
        void onRemoved();
    }

    /**
     * The context must be an Activity, because it is cast to one to read the display metrics; any
     * other Context throws ClassCastException here.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfoModel, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> endedReminders, List<LiveChannelModelforsc> futureReminders, List<LiveChannelModelforsc> todayReminders, List<LiveChannelModelforsc> tomorrowReminders, List<LiveChannelModelforsc> currentReminders, Context context, RemovalListener removalListener) {
        this.connectionInfo = connectionInfoModel;
        this.items = items;
        this.endedReminders = endedReminders;
        this.futureReminders = futureReminders;
        this.todayReminders = todayReminders;
        this.tomorrowReminders = tomorrowReminders;
        this.currentReminders = currentReminders;
        this.context = context;
        listener = removalListener;


        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = metrics.widthPixels;
    }




    /**
     * Logs the count on every call, then returns one row per item, each row being a whole section.
     */
    @Override
    public int getItemCount() {
        // Return the size of your dataset (invoked by the layout manager)
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    /**
     * Reads the type from the item at that position; RecyclerView passes it to onCreateViewHolder
     * for new holders, and onBindViewHolder reads it back from the holder.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "getItemViewType:qqq " + items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa " + position);
        return items.get(position).getViewType();
    }

    /**
     * The cast assumes the holder's itemView is the ReminderViewHolder frame wrapped in
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int position) {

        ReminderViewHolder holder = (ReminderViewHolder) pHolder.itemView;

        Log.e(TAG, "onBindViewHolder: listPosition" + position);


        // Type 333 skips rebinding; since bind has no case for 333, such a row stays the empty
        // frame left by removeAllViews in the constructor. Every other type rebuilds its section,
        // so counts and lists reflect changes made since the holder was created.
        if (pHolder.getItemViewType() != 333) {
            holder.bind(pHolder.getItemViewType());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The ReminderViewHolder constructor builds the section, and onBindViewHolder builds it
        // again from the lists as they are then.
        return new ViewWrapper<>(new ReminderViewHolder(context, viewType));
    }


    /**
     * A section is a FrameLayout holding the inflated section layout together with its own inner
     * adapter, selection index and popup; the methods below act on whichever list the calling
     * section passes in.
     */
    public class ReminderViewHolder extends FrameLayout {


        public LinearLayout dashboardContainer;

        public TextView titleView, countView;
        public VerticalGridView gridView;
        public TextView emptyView;
        /**
         * Inner adapter from the latest bind; long-press handlers read this field when they fire,
         * so they use whichever adapter was built last.
         */
        public ReminderAdapter adapter;
        /**
         * Position of the most recently selected child in this section's grid, set by the
         * selection listener.
         */
        public int selectedPosition;


        /**
         * Builds the section at once, so a new frame already has content before the first bind.
         */
        public ReminderViewHolder(Context context, int viewType) {
            super(context);
            bind(viewType);
        }

        /** Builds the section of that view type from the adapter's lists as they are now. */
        public void bind(int viewType) {
            // Clears the previous layout first; without it each rebind would inflate another copy
            // of the section into the same frame.
            removeAllViews();
            // This local copy hides the field, so case 99 reads the list as it was when the
            // section was built.
            List<LiveChannelModelforsc> currentReminders = RecordingMultiAdapter.this.currentReminders;

            // Section types: 99 running, 100 today, 101 tomorrow, 102 future, 103 ended; any other
            // value leaves the frame empty.
            switch (viewType) {
                case 99:
                    // Every section inflates the same layout into this frame and then looks up its
                    // title, count, grid and empty-message views.
                    View.inflate(context, R.layout.layoutrecording, this);
                    dashboardContainer = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    // The count line is the list size followed by the word Reminders, so a list of
                    // 3 gives "3 Reminders".
                    countView.setText(currentReminders.size() + " Reminders");
                    titleView.setText("Currently Running Reminder");

                    // An empty running list shows the message and hides the grid, returning before
                    // an adapter is made, so the adapter field keeps its previous value.
                    if (currentReminders == null || currentReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        emptyView.setText("No Reminder found for Current");
                        return;
                    }

                    emptyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);

                    // Only this section reacts to a plain click, opening the player; its click and
                    // long-press handlers read the list through getCurrentReminders at the moment
                    // of the click.
                    adapter = new ReminderAdapter(context, currentReminders, new ReminderAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                            openRemainderPlayer(getCurrentReminders(), holder, pos);
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                            LiveChannelModelforsc item = getCurrentReminders().get(pos);
                            // The long-pressed row's view becomes the anchor for the popup.
                            View anchor = ((ReminderAdapter.ItemViewHolder) holder).itemView;
                            if (anchor != null) {
                                showPopupMenu(anchor, getCurrentReminders(), pos, adapter);
                            }
                        }
                    });


                    // Records the focused row as selection moves through the grid.
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });


                    // A vertical LinearLayoutManager is set on the grid before the adapter is
                    // attached.
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                    break;
                // Today follows the same steps as the running section, except that a plain click
                // does nothing.
                case 100:
                    View.inflate(context, R.layout.layoutrecording, this);
                    dashboardContainer = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    countView.setText(todayReminders.size() + " Reminders");
                    titleView.setText("Today");


                    if (todayReminders == null || todayReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        emptyView.setText("No Reminder found for Today");
                        return;
                    }
                    emptyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);

                    adapter = new ReminderAdapter(context, todayReminders, new ReminderAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                            LiveChannelModelforsc item = todayReminders.get(pos);
                            View anchor = ((ReminderAdapter.ItemViewHolder) holder).itemView;
                            if (anchor != null) {
                                showPopupMenu(anchor, todayReminders, pos, adapter);
                            }
                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });


                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                    break;
                // Tomorrow repeats the Today steps over its own list and empty message.
                case 101:
                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);

                    countView.setText(tomorrowReminders.size() + " Reminders");
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText("Tomorrow");
                    emptyView = findViewById(R.id.text_no_data);


                    if (tomorrowReminders == null || tomorrowReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        emptyView.setText("No Reminder found for Tomorrow");
                        return;
                    }

                    emptyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    adapter = new ReminderAdapter(context, tomorrowReminders, new ReminderAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                            LiveChannelModelforsc item = tomorrowReminders.get(pos);
                            View anchor = ((ReminderAdapter.ItemViewHolder) holder).itemView;
                            if (anchor != null) {
                                showPopupMenu(anchor, tomorrowReminders, pos, adapter);
                            }
                        }
                    });


                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;

                        }
                    });

                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);

                    break;
                // Unlike the other sections, an empty Future list hides the title and count and
                // sets no empty message, so nothing about the section is labelled.
                case 102:
                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);


                    if (futureReminders == null || futureReminders.isEmpty()) {
                        gridView.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        countView.setVisibility(View.GONE);
                        return;
                    }
                    countView.setText(futureReminders.size() + " Reminders");
                    titleView.setText("Future");
                    emptyView.setVisibility(View.GONE);

                    adapter = new ReminderAdapter(context, futureReminders, new ReminderAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                            LiveChannelModelforsc item = futureReminders.get(pos);
                            View anchor = ((ReminderAdapter.ItemViewHolder) holder).itemView;
                            if (anchor != null) {
                                showPopupMenu(anchor, futureReminders, pos, adapter);
                            }
                        }
                    });


                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;

                        }
                    });
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                    break;
                // Ended reminders use the same structure, with an empty message that names no day.
                case 103:
                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    countView.setText(endedReminders.size() + " Reminders");
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText("Reminded and Ended");
                    emptyView = findViewById(R.id.text_no_data);


                    if (endedReminders == null || endedReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        emptyView.setText("No Reminder Found");
                        return;
                    }

                    emptyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);

                    adapter = new ReminderAdapter(context, endedReminders, new ReminderAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                            LiveChannelModelforsc item = endedReminders.get(pos);
                            View anchor = ((ReminderAdapter.ItemViewHolder) holder).itemView;
                            if (anchor != null) {
                                showPopupMenu(anchor, endedReminders, pos, adapter);
                            }
                        }
                    });


                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;

                        }
                    });
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                    break;
            }

        }

        /**
         * Asks for confirmation and, on accept, removes the reminder at pos. For example, list [A,
         * B, C] with pos 1 reads B, leaves [A, C], refreshes the grid, deletes B from the
         * database, cancels its alarm and then notifies the listener.
         */
        public final void showDeleteConfirm(String msg, List<LiveChannelModelforsc> reminders, int pos, ReminderAdapter adapter) {
            DialogHelper.showConfirm(
                    context,
                    msg,
                    dialog -> {
                        // Read before the removal so the deleted record is the one shown at pos,
                        // not the element that shifts into that slot afterwards.
                        LiveChannelModelforsc item = reminders.get(pos);
                        // The list is changed only when an adapter is given; the database delete
                        // and the listener call run either way.
                        if (adapter != null) {
                            reminders.remove(pos);
                            adapter.notifyDataSetChanged();
                        }
                        deleteReminder(item);
                        if (listener != null) listener.onRemoved();

                        if (reminders.size() == 0) {
                        }
                    }
            );
        }


        /**
         * Starts RemainderTVActivity for the reminder at position, passing the connection, the
         * group "all", a full-screen live media type and the reminder itself as extras.
         */
        public final void openRemainderPlayer(List<LiveChannelModelforsc> reminders, RecyclerView.ViewHolder holder, int position) {
            LiveChannelModelforsc item = reminders.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", item);
            context.startActivity(intent);

        }

        /**
         * Opens a two-entry menu next to a long-pressed reminder; Delete leads to
         * showDeleteConfirm, and any choice, including Close, dismisses the popup.
         */
        public final void showPopupMenu(View anchor, List<LiveChannelModelforsc> reminders, int pos, ReminderAdapter adapter) {
            // Closing an open popup first keeps at most one popup per section on screen.
            if (popupWindow != null) popupWindow.dismiss();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.layout_popup, null);
            RecyclerView rvMenu = popupView.findViewById(R.id.recycler_popup);
            rvMenu.setLayoutManager(new LinearLayoutManager(context));

            // Width comes from a dimension resource, height wraps the menu, and true makes the
            // window focusable so keys and clicks go to the menu.
            popupWindow = new PopupWindow(
                    popupView,
                    (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );

            // Data
            LiveChannelModelforsc item = reminders.get(pos);
            ArrayList<String> menuItems = new ArrayList<>();
            menuItems.add(context.getString(R.string.str_delete));
            menuItems.add(context.getString(R.string.popup_close));

            OptionsAdapter popupAdapter = new OptionsAdapter(context, menuItems, new OptionsAdapter.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(OptionsAdapter.MenuViewHolder holder, int position) {
                    String selected = menuItems.get(position);
                    // Choices are matched by their displayed text, so both sides use the same
                    // string resource.
                    if (selected.equals(context.getString(R.string.str_delete))) {
                        showDeleteConfirm("", reminders, pos, adapter);
                    }
                    popupWindow.dismiss();
                }
            });

            rvMenu.setAdapter(popupAdapter);

            if (popupWindow != null && anchor != null) {
                // The offsets place the popup's top-left at the horizontal middle of the anchor
                // and level with its top rather than below it; an anchor of 400 by 120 pixels
                // gives offsets 200 and -120.
                popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight());
            }
        }

        /**
         * One popup per section frame, replaced on each long press.
         */
        public PopupWindow popupWindow;


        /**
         * Deletes the record by uid in a background task, then cancels its alarm and shows a
         * toast; a null item does nothing.
         */
        @SuppressLint("StaticFieldLeak")
        public final void deleteReminder(LiveChannelModelforsc item) {
            if (item != null) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        // The database delete runs in doInBackground, while the alarm cancel and
                        // toast are in onPostExecute.
                        AppDatabase.getInstance(context).deleteByUid(item.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // The PendingIntent is rebuilt with the same component and the uid as
                        // request code, so it matches an alarm registered that way and cancel can
                        // remove it; extras play no part in that match. The long uid is cast to
                        // int, keeping its low 32 bits, so uid 7 gives request code 7.
                        Intent intent = new Intent(context, MyIntentService.class);
                        PendingIntent pendingIntent;
                        // From Android 12 (API 31) creating a PendingIntent requires a mutability
                        // flag, so this branch passes FLAG_MUTABLE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            pendingIntent = PendingIntent.getBroadcast(context, (int) item.getUid(), intent, PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, (int) item.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        if (pendingIntent != null)
                            alarmManager.cancel(pendingIntent);
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();

                    }
                }.execute();
            }
        }


    }


    /**
     * Package-level accessor for the running list; the running section's handlers call it so they
     * read the field as it is when a click happens.
     */
    List<LiveChannelModelforsc> getCurrentReminders() {
        return currentReminders;
    }
}
