/*
 * Every public method gets a database from the helper, copies the cursor into plain objects or
 * strings, and closes the cursor and the helper before it returns, so callers never hold a cursor.
 * onCreate runs inside the first getReadableDatabase or getWritableDatabase call, so that first
 * call also pays for reading the workbook.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The lookup data: number series, cities with their STD codes and countries with their ISD codes.
 * The series and the countries come from their sheets of mobile.xls when the database is made; the
 * cities come through addOperator. Each call closes the database after it.
 */
public class OperatorLookup extends SQLiteOpenHelper {
    private final Context context;

    public OperatorLookup(Context context) {
        super(context, "findmobilenumberlocation", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names here must match the sheets' header cells, because the import uses those
        // headers as column names.
        db.execSQL("create table series(prefix text, operator text, state text, icon integer, latitude text, longitude text)");
        db.execSQL("create table cities(name text, code integer)");
        db.execSQL("create table countries(name text, code integer)");
        // Each sheet fills the table of its name, its first row naming the columns.
        try {
            Workbook workbook = Workbook.getWorkbook(context.getAssets().open("mobile.xls"));
            // Sheet 0 must be named series and sheet 2 countries, because each sheet's name is
            // used as its table name. Sheet 1 is not read.
            for (int index : new int[] {0, 2}) {
                Sheet sheet = workbook.getSheet(index);
                // Row 0 is the header, so a sheet of 101 rows inserts 100.
                for (int row = 1; row < sheet.getRows(); row++) {
                    ContentValues values = new ContentValues();
                    for (int col = 0; col < sheet.getColumns(); col++) {
                        values.put(sheet.getCell(col, 0).getContents(), sheet.getCell(col, row).getContents().trim());
                    }
                    db.insert(sheet.getName(), null, values);
                }
            }
        } catch (Exception e) {
            // Throwing aborts database creation, so the tables are rolled back and the next open
            // runs onCreate again.
            throw new IllegalStateException("mobile.xls can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds a city and its STD code. */
    public void addOperator(OperatorInfo city) {
        ContentValues values = new ContentValues();
        values.put("name", city.getOperatorName());
        values.put("code", city.isdCode);
        // If the database is new, this call runs onCreate first and imports the workbook.
        getWritableDatabase().insert("cities", null, values);
        close();
    }

    public String[] getCities() {
        // Names come back sorted, and an empty table gives an empty array.
        return names("cities");
    }

    public String[] getCountries() {
        return names("countries");
    }

    /** The cities of that name, in any case. */
    public List<OperatorInfo> findCities(String name) {
        // "collate nocase" lets "delhi" match "Delhi". An unknown name gives an empty list.
        return find("cities", name);
    }

    /** The countries of that name, in any case. */
    public List<OperatorInfo> findCountries(String name) {
        return find("countries", name);
    }

    /** The entries of a number prefix. */
    public List<OperatorInfo> findOperators(String prefix) {
        List<OperatorInfo> found = new ArrayList<>();
        // The prefix must match exactly, in the form numberPrefix produces.
        Cursor cursor = getReadableDatabase().query("series", new String[] {"operator", "state", "icon", "latitude", "longitude"},
                "prefix = ?", new String[] {prefix}, null, null, null);
        while (cursor.moveToNext()) {
            // The columns are read by position, in the projection's order.
            OperatorInfo info = new OperatorInfo(cursor.getString(0), 0);
            info.stateName = cursor.getString(1);
            info.iconIndex = cursor.getInt(2);
            info.latitude = cursor.getString(3);
            info.longitude = cursor.getString(4);
            found.add(info);
        }
        cursor.close();
        close();
        return found;
    }

    private String[] names(String table) {
        Cursor cursor = getReadableDatabase().query(table, new String[] {"name"}, null, null, null, null, "name");
        // The array is sized from the row count, so the loop fills every slot.
        String[] names = new String[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            names[i] = cursor.getString(0);
        }
        cursor.close();
        close();
        return names;
    }

    private List<OperatorInfo> find(String table, String name) {
        List<OperatorInfo> found = new ArrayList<>();
        // Cities and countries share the name and code columns, so this one query serves both.
        Cursor cursor = getReadableDatabase().query(table, new String[] {"name", "code"},
                "name = ? collate nocase", new String[] {name}, null, null, null);
        while (cursor.moveToNext()) {
            found.add(new OperatorInfo(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        close();
        return found;
    }
}
