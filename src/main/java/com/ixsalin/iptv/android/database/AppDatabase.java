/*
 * Stores each model by reflection: a model's public instance fields are written as columns of the
 * same names and read back into a new model the same way, so the schema and the model classes have
 * to agree. Bulk loads go through replace, which swaps a connection's rows in one transaction.
 * Reads go through query and count, with the connection uid bound as a parameter. One shared
 * helper opens app.db, and the tables are created only when the file is new.
 */
package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store, per connection uid (connection_id): movies and series with their
 * favourite and parental flags, the live and 24/7 channels, the recent (history) entries, the
 * categories of each media type ("live", "movie", "series", "24_7"), the browse menus, the programme
 * reminders, and the external players. A row's columns carry the names of its model's fields. Call
 * it off the main thread.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Each public field of a stored model needs a column here, because toValues writes all of them
     * and insertOrThrow fails on an unknown column. favourite, parental_control and shown default
     * to 0 when a model leaves them null or lacks them. reminders is the only table with a primary
     * key.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE movies (connection_id INTEGER, num INTEGER, name TEXT, stream_id TEXT, stream_icon TEXT,"
                    + " category_id TEXT, category_name TEXT, added TEXT, container_extension TEXT,"
                    + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)",
            "CREATE TABLE series (connection_id INTEGER, num INTEGER, name TEXT, series_id TEXT, stream_icon TEXT,"
                    + " category_id TEXT, category_name TEXT, last_modified TEXT,"
                    + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)",
            "CREATE TABLE recent (connection_id INTEGER, stream_id TEXT, type TEXT)",
            "CREATE TABLE external_players (player_package_name TEXT)",
            "CREATE TABLE channels (connection_id INTEGER, media_type TEXT, uid INTEGER, name TEXT, stream_id TEXT,"
                    + " programme_title TEXT, start_time INTEGER, end_time INTEGER)",
            "CREATE TABLE categories (connection_id INTEGER, media_type TEXT, category_id TEXT, category_name TEXT,"
                    + " shown INTEGER DEFAULT 0)",
            "CREATE TABLE menus (connection_id INTEGER, category_id TEXT, category_name TEXT, media_type TEXT,"
                    + " shown INTEGER DEFAULT 0)",
            "CREATE TABLE reminders (uid INTEGER PRIMARY KEY, connection_id INTEGER, name TEXT, stream_id TEXT,"
                    + " programme_title TEXT, start_time INTEGER, end_time INTEGER)",
    };
    /**
     * There is one helper per process, created on first use.
     */
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    /**
     * The method is synchronized so that two threads calling it first cannot create two helpers;
     * the application context keeps no activity alive.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when app.db does not exist yet, executing each statement in array order.
        for (String statement : SCHEMA) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the connection's movies with these. */
    public void replaceMovies(long connectionId, List<VodModel> movies) {
        // The stored favourite and parental flags are lost with the deleted rows; the new rows
        // take whatever the models carry, or the column default 0.
        replace("movies", connectionId, null, movies);
    }

    /** Replaces the connection's series with these. */
    public void replaceSeries(long connectionId, List<SeriesModel> series) {
        replace("series", connectionId, null, series);
    }

    /** Replaces the connection's channels of a media type ("live" or "24_7") with these. */
    public void replaceChannels(long connectionId, String mediaType, List<LiveChannelModelforsc> channels) {
        // Only rows of the given media type are deleted, so replacing "24_7" leaves the
        // connection's "live" channels in place.
        replace("channels", connectionId, mediaType, channels);
    }

    /** Replaces the connection's categories of a media type with these. */
    public void replaceCategories(long connectionId, String mediaType, List<MenuModel> categories) {
        replace("categories", connectionId, mediaType, categories);
    }

    public long getLiveChannelCount(long connectionId) {
        return count("channels WHERE connection_id = ? AND media_type = 'live'", connectionId);
    }

    public long get247ChannelCount(long connectionId) {
        return count("channels WHERE connection_id = ? AND media_type = '24_7'", connectionId);
    }

    public long getMovieCount(long connectionId) {
        return count("movies WHERE connection_id = ?", connectionId);
    }

    public long getSeriesCount(long connectionId) {
        return count("series WHERE connection_id = ?", connectionId);
    }

    private long count(String rows, long connectionId) {
        // rows is a fixed table and filter with one placeholder, bound to the uid as text; for uid
        // 1, getMovieCount runs SELECT COUNT(*) FROM movies WHERE connection_id = ? with "1".
        return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COUNT(*) FROM " + rows, new String[]{String.valueOf(connectionId)});
    }

    public List<BaseModel> getMovies(long connectionId) {
        return query(VodModel.class, "SELECT * FROM movies WHERE connection_id = ?", connectionId);
    }

    public List<BaseModel> getSeries(long connectionId) {
        return query(SeriesModel.class, "SELECT * FROM series WHERE connection_id = ?", connectionId);
    }

    /** The connection's recent movies, then its recent series, newest first. */
    public List<BaseModel> getRecent(long connectionId) {
        // Movies match recent entries on stream_id, and series match on the series id kept in that
        // same stream_id column. The inner joins drop entries whose item is no longer stored, and
        // a duplicated entry yields the item twice. Within each kind, rowid DESC puts the latest
        // inserted entry first.
        List<BaseModel> recent = query(VodModel.class, "SELECT m.* FROM recent r JOIN movies m ON m.connection_id = r.connection_id"
                + " AND m.stream_id = r.stream_id WHERE r.type = 'movie' AND r.connection_id = ? ORDER BY r.rowid DESC", connectionId);
        recent.addAll(query(SeriesModel.class, "SELECT s.* FROM recent r JOIN series s ON s.connection_id = r.connection_id"
                + " AND s.series_id = r.stream_id WHERE r.type = 'series' AND r.connection_id = ? ORDER BY r.rowid DESC", connectionId));
        return recent;
    }

    public void updateVodFavourite(long connectionId, String streamId, boolean favourite) {
        // Booleans are stored as 1 or 0; if no row matches, nothing changes and nothing is
        // reported.
        getWritableDatabase().execSQL("UPDATE movies SET favourite = ? WHERE connection_id = ? AND stream_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, streamId});
    }

    public void updateSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        getWritableDatabase().execSQL("UPDATE series SET favourite = ? WHERE connection_id = ? AND series_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, seriesId});
    }

    /** Removes a history entry: type "movie" with a stream id or "series" with a series id. */
    public void deleteRecent(long connectionId, String id, String type) {
        // Every matching entry is removed, duplicates included.
        getWritableDatabase().delete("recent", "connection_id = ? AND stream_id = ? AND type = ?",
                new String[]{String.valueOf(connectionId), id, type});
    }

    public List<MenuModel> getChannelCategories(long connectionId) {
        return getCategories(connectionId, "live");
    }

    public List<MenuModel> getVodCategories(long connectionId) {
        return getCategories(connectionId, "movie");
    }

    public List<MenuModel> getSeriesCategories(long connectionId) {
        return getCategories(connectionId, "series");
    }

    private List<MenuModel> getCategories(long connectionId, String mediaType) {
        // Two parameters are bound in order: the uid and the media type, such as "movie".
        return query(MenuModel.class, "SELECT * FROM categories WHERE connection_id = ? AND media_type = ?", connectionId, mediaType);
    }

    public List<MenuModel> getMenus(long connectionId) {
        return query(MenuModel.class, "SELECT * FROM menus WHERE connection_id = ?", connectionId);
    }

    public void insertMenu(MenuModel menu) {
        // The menu's own connection_id and media_type fields are written as they are, since
        // nothing here sets them the way replace does. insertOrThrow throws SQLException on
        // failure.
        getWritableDatabase().insertOrThrow("menus", null, toValues(menu));
    }

    /** Stores whether the menu of that connection, media type and category is shown. */
    public void updateMenuModel(MenuModel menu) {
        // Only the shown flag changes, and every row matching the three keys is updated.
        getWritableDatabase().execSQL("UPDATE menus SET shown = ? WHERE connection_id = ? AND media_type = ? AND category_id = ?",
                new Object[]{menu.shown ? 1 : 0, menu.connection_id, menu.media_type, menu.category_id});
    }

    /** The connection's reminders, by programme start. */
    public List<LiveChannelModelforsc> getReminders(long connectionId) {
        // Reminders come in ascending start_time, and RemindersActivity keeps that order within
        // each of its sections.
        return query(LiveChannelModelforsc.class, "SELECT * FROM reminders WHERE connection_id = ? ORDER BY start_time", connectionId);
    }

    public void deleteByUid(long uid) {
        // This matches on the primary key alone, for any connection.
        getWritableDatabase().delete("reminders", "uid = ?", new String[]{String.valueOf(uid)});
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        // The rows are not filtered by connection, so every stored player is returned.
        return query(ExternalPlayerModel.class, "SELECT * FROM external_players");
    }

    /** Replaces the connection's rows of a table, or of its media type where one is given. */
    private void replace(String table, long connectionId, String mediaType, List<?> rows) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts form one transaction. If an insert throws, endTransaction
        // runs without setTransactionSuccessful and everything is rolled back, so the old rows
        // stay. An empty list just deletes the matching rows.
        db.beginTransaction();
        try {
            if (mediaType == null) {
                db.delete(table, "connection_id = ?", new String[]{String.valueOf(connectionId)});
            } else {
                db.delete(table, "connection_id = ? AND media_type = ?", new String[]{String.valueOf(connectionId), mediaType});
            }
            for (Object row : rows) {
                ContentValues values = toValues(row);
                // These are put after toValues, so the given uid and media type override any such
                // fields the model carries.
                values.put("connection_id", connectionId);
                if (mediaType != null) {
                    values.put("media_type", mediaType);
                }
                db.insertOrThrow(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The rows of a query as models whose public fields are set from the columns of the same name. */
    private <T> List<T> query(Class<? extends T> type, String sql, Object... args) {
        String[] selectionArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Every argument is bound as text, so uid 1 becomes "1"; the INTEGER affinity of
            // connection_id still lets it match.
            selectionArgs[i] = String.valueOf(args[i]);
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, selectionArgs)) {
            while (cursor.moveToNext()) {
                // Each model needs a public no-argument constructor; a reflection failure is
                // rethrown as IllegalStateException below.
                T row = type.getConstructor().newInstance();
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    Field field = fieldOf(type, cursor.getColumnName(column));
                    // Columns with no public instance field of that name are skipped, as are NULL
                    // values, so the field keeps its default.
                    if (field == null || cursor.isNull(column)) {
                        continue;
                    }
                    Class<?> fieldType = field.getType();
                    // Only String, long, int and boolean fields are filled, and a field of any
                    // other type is left unset. A boolean is true for any non-zero integer, so
                    // shown stored as 1 reads back as true.
                    if (fieldType == String.class) {
                        field.set(row, cursor.getString(column));
                    } else if (fieldType == long.class) {
                        field.setLong(row, cursor.getLong(column));
                    } else if (fieldType == int.class) {
                        field.setInt(row, cursor.getInt(column));
                    } else if (fieldType == boolean.class) {
                        field.setBoolean(row, cursor.getInt(column) != 0);
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Field fieldOf(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            // getField also finds inherited public fields; static ones are treated as absent, so
            // constants never receive column values.
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** A model's public fields as column values. */
    private static ContentValues toValues(Object row) {
        ContentValues values = new ContentValues();
        try {
            // getFields includes inherited public fields, and static ones are skipped so constants
            // never become columns.
            for (Field field : row.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(row);
                // A Boolean, including a boxed primitive boolean, is stored as 1 or 0. Null fields
                // are left out, so the column default applies. Anything else is stored as its
                // toString text, which integer columns turn back into numbers, so an int 42 is
                // written as "42" and stored as 42.
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
