/*
 * Opens CallDatabase's database file under CallDatabase's name and version constants. When the
 * file does not exist yet, it runs the two create statements that the CallDatabase instance holds.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens CallDatabase's database, making its block and log tables the first time.
 */
class CallDatabaseHelper extends SQLiteOpenHelper {
    final CallDatabase callDatabase;
    CallDatabaseHelper(CallDatabase callDatabase, Context context) {
        super(context, CallDatabase.CALL_BLOCKING, null, CallDatabase.DB_VERSION);
        this.callDatabase = callDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The block table is made before the log table. This runs only when the database file is
        // first made.
        db.execSQL(callDatabase.createBlockTableSql);
        db.execSQL(callDatabase.createLogTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
