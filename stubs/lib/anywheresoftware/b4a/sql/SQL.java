// Stand-in for the B4A SQL library (outside code): an SQLite database over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/fileName; without createIfNecessary the file must already exist. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        java.io.File f = new java.io.File(dir, fileName);
        if (!createIfNecessary && !f.exists())
            throw new SQLiteCantOpenDatabaseException("Database file not found: " + f);
        int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
        if (createIfNecessary)
            flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        db = SQLiteDatabase.openDatabase(f.getPath(), null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** Runs a statement with its ? parameters bound to the list's items, in order. */
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    /** The first column of the first row, as text; null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    public String ExecQuerySingleResult2(String query, String[] args) {
        try (Cursor c = db.rawQuery(query, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** A query's rows; columns are read by name (case-sensitive) at the current position. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            return getObject().getString(index(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(index(column));
        }

        public int GetInt2(int columnIndex) {
            return getObject().getInt(columnIndex);
        }

        public long GetLong(String column) {
            return getObject().getLong(index(column));
        }

        public double GetDouble(String column) {
            return getObject().getDouble(index(column));
        }

        public void Close() {
            getObject().close();
        }

        private int index(String column) {
            return getObject().getColumnIndexOrThrow(column);
        }
    }
}
