/*
 * Serves the contacts and call-log authorities from one static in-memory SQLite database, which
 * tests fill through addContact and addCall. install must run before either of them: it closes the
 * last database, makes the three tables and registers this class under both authorities. query
 * picks a table by the URI's first path segment, and the write methods change nothing.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's contacts and call log for tests: a provider over an in-memory database, serving the
 * contacts, their phones, phone lookups and the calls, and a wait for the app's background tasks.
 */
public class PhoneData extends ContentProvider {
    /**
     * Static, so both registered provider instances read the same tables; install replaces it, so
     * no rows outlive a test that calls install.
     */
    static SQLiteDatabase db;

    /** Starts the host's contacts and call log empty. */
    static void install() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("create table contacts(_id integer primary key, display_name text, has_phone_number text)");
        db.execSQL("create table phones(_id integer primary key, contact_id integer, display_name text, data1 text)");
        db.execSQL("create table calls(_id integer primary key, name text, number text, type text, date integer, duration integer)");
        Robolectric.setupContentProvider(PhoneData.class, "com.android.contacts");
        Robolectric.setupContentProvider(PhoneData.class, "call_log");
    }

    /**
     * The contact id doubles as the phone row's id, so a data URI ending in that id finds this
     * phone; a repeated id breaks the primary key and execSQL throws.
     */
    static void addContact(long id, String name, String number) {
        db.execSQL("insert into contacts values(?, ?, '1')", new Object[] {id, name});
        db.execSQL("insert into phones values(?, ?, ?, ?)", new Object[] {id, id, name, number});
    }

    static void addCall(String name, String number, int type, long date, long seconds) {
        db.execSQL("insert into calls(name, number, type, date, duration) values(?, ?, ?, ?, ?)",
                new Object[] {name, number, String.valueOf(type), date, seconds});
    }

    /** Runs the main looper until the condition holds, while the app's background threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds, each moving the looper clock 20 ms and sleeping 10 ms of real time,
        // so a condition never met fails after about 10 s.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A phone_lookup URI ending in 9811012345 gives the segments phone_lookup and 9811012345,
        // and only phones whose data1 equals that text exactly match.
        List<String> path = uri.getPathSegments();
        switch (path.get(0)) {
            case "phone_lookup":
                return db.query("phones", projection, "data1 = ?", new String[] {path.get(1)}, null, null, null);
            case "data":
                // A path such as data/phones/1 has three segments and picks the phone with _id 1;
                // a shorter data path uses the caller's own selection and sort order.
                return path.size() > 2 ? db.query("phones", projection, "_id = ?", new String[] {path.get(2)}, null, null, null)
                        : db.query("phones", projection, selection, args, null, null, sortOrder);
            default:
                // Any other first segment names a table, so a call-log URI with path calls reads
                // the calls table; a segment with no such table makes SQLite throw.
                return db.query(path.get(0), projection, selection, args, null, null, sortOrder);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
