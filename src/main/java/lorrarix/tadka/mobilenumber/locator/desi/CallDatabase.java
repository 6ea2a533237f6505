/*
 * Wraps a SQLite database with two tables: a call log of name, number and time, and a block list
 * with an autoincrement rowid, person name and mobile number. open() must run first, because it is
 * the only place that sets database, and every insert, delete and query uses that handle. close()
 * shuts the helper that opened it.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CallDatabase {
   public static final String CALL_BLOCKING = "callblocking";
    public static final String CONTACT_NAME = "contactname";
    public static final String CONTACT_NUMBER = "contactnumber";
    public static final int DB_VERSION = 1;
    public static final String MOBILE_NUMBER = "mobilenumber";
    public static final String PERSON_NAME = "personname";
    public static final String ROW_ID = "rowid";
    public static final String TIME = "time";
    public static final String BLOCK_TABLE = "callblocktable";
    public static final String LOG_TABLE = "calllogtable";
    /**
     * Table definitions use the same column names as the constants above, so a renamed column must
     * change in both places.
     */
    String createLogTableSql = "create table calllogtable(contactname text not null,contactnumber text not null,time text not null)";
    String createBlockTableSql = "create table callblocktable(rowid integer primary key autoincrement,personname text not null,mobilenumber text not null)";
    SQLiteDatabase database;
    CallDatabaseHelper helper;
    Context context;
    public CallDatabase(Context context) {
        this.context = context;
        this.helper = new CallDatabaseHelper(this,this.context);
    }

    public CallDatabase(Tadka_BlockCall callBlocking) {
    }

    /**
     * Returns this so a caller can chain open() straight into an insert or query.
     */
    CallDatabase open() {
        this.database = this.helper.getWritableDatabase();
        return this;
    }

    void close() {
        this.helper.close();
    }

    /**
     * Returns the id of the new row as SQLiteDatabase.insert gives it, or -1 when the insert
     * fails.
     */
    long insertBlockedContact(String personname, String mobilenumber) {
        ContentValues values = new ContentValues();
        values.put(PERSON_NAME, personname);
        values.put(MOBILE_NUMBER, mobilenumber);
        return this.database.insert(BLOCK_TABLE, null, values);
    }

    long insertCallLog(String contactname, String contactnumber, String time) {
        ContentValues values = new ContentValues();
        values.put(CONTACT_NAME, contactname);
        values.put(CONTACT_NUMBER, contactnumber);
        values.put(TIME, time);
        return this.database.insert(LOG_TABLE, null, values);
    }

    void deleteBlockedContact(String rowid) {
        // The where clause is the given id followed by "=rowid", so an id of "7" gives "7=rowid"
        // and removes only the row whose rowid is 7.
        this.database.delete(BLOCK_TABLE, new StringBuilder(String.valueOf(rowid)).append("=").append(ROW_ID).toString(), null);
    }

    Cursor queryBlockedContacts() {
        // Columns come back as rowid, personname, mobilenumber, so index 0 of each row is the id
        // that deleteBlockedContact takes.
        return this.database.query(BLOCK_TABLE, new String[]{ROW_ID, PERSON_NAME, MOBILE_NUMBER}, null, null, null, null, null);
    }

    Cursor queryCallLog() {
        return this.database.query(LOG_TABLE, new String[]{CONTACT_NAME, CONTACT_NUMBER, TIME}, null, null, null, null, null);
    }

}
