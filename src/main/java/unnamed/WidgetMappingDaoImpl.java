package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the widget_mapping table. Every method calls db.ͱ() before touching the
 * database. Reads release the cursor and statement in finally, and writes end with db.Ϣ() in
 * finally.
 */
@SuppressWarnings("unchecked")
public final class WidgetMappingDaoImpl extends WidgetMappingDao {
    public final RoomDatabase db;

    public final EntityInsertAdapter insertAdapter;

    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;

    public final WidgetSqlStatement deleteAdapter;

    public final WidgetSqlStatement deleteBySerialAdapter;

    /**
     * Each adapter is built once here and reused by every call.
     */
    public WidgetMappingDaoImpl(WidgetDatabase __db) {
        db = __db;
        insertAdapter = new EntityInsertAdapter(__db, (byte) 12);
        new AtomicBoolean(false);
        updateAdapter = new MultiEntityDeleteOrUpdateAdapter(__db, (byte) 8);
        deleteAdapter = new WidgetSqlStatement(__db, (byte) 17);
        deleteBySerialAdapter = new WidgetSqlStatement(__db, (byte) 18);
    }

    @Override
    public final void insert(final WidgetMapping widgetMapping) {
        // db.ϥ() runs only when the write returns normally. db.Ϣ() in finally runs on success and
        // on exception alike.
        db.ͱ();
        db.Ͳ();
        try {
            insertAdapter.Ͷ(widgetMapping);
            db.ϥ();
        } finally {
            db.Ϣ();
        }
    }

    @Override
    public final void update(final WidgetMapping widgetMapping) {
        db.ͱ();
        db.Ͳ();
        try {
            updateAdapter.Ͷ(widgetMapping);
            db.ϥ();
        } finally {
            db.Ϣ();
        }
    }

    /**
     * Returns the int that the statement execution yields.
     */
    @Override
    public final int deleteBySystemWidgetId(final int systemWidgetId) {
        db.ͱ();
        // The statement is taken from deleteAdapter and handed back in finally after db.Ϣ(), so it
        // is returned even if execution throws.
        final u48e stmt = deleteAdapter.Ͱ();
        // SQL parameters are 1-based, so the single placeholder is index 1.
        int argIndex = 1;
        stmt.ϧ(argIndex, systemWidgetId);
        db.Ͳ();
        try {
            final int _result = stmt.ͳ();
            db.ϥ();
            return _result;
        } finally {
            db.Ϣ();
            deleteAdapter.Ͳ(stmt);
        }
    }

    @Override
    public final int deleteBySerialId(final String id) {
        db.ͱ();
        final u48e stmt = deleteBySerialAdapter.Ͱ();
        int argIndex = 1;
        // A null id takes the Ԗ branch instead of being passed to ͷ.
        if (id == null) {
            stmt.Ԗ(argIndex);
        } else {
            stmt.ͷ(argIndex, id);
        }
        db.Ͳ();
        try {
            final int _result = stmt.ͳ();
            db.ϥ();
            return _result;
        } finally {
            db.Ϣ();
            deleteBySerialAdapter.Ͳ(stmt);
        }
    }

    @Override
    public final ArrayList<WidgetMapping> getAll() {
        // Returns every row. An empty table gives an empty list, never null.
        final String _sql = "select * from widget_mapping";
        // The first argument equals the number of ? placeholders: 0 here, 1 in the filtered
        // queries.
        final u43c _statement = u43c.Ͳ(0, _sql);
        db.ͱ();
        final Cursor _cursor = db.Ϥ(_statement);
        try {
            // Columns are looked up by name once, so reads do not depend on the column order of
            // select *.
            final int _cursorIndexOfId = uf54.Ͱ(_cursor, "id");
            final int _cursorIndexOfCreateTime = uf54.Ͱ(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = uf54.Ͱ(_cursor, "update_time");
            final int _cursorIndexOfSystemWidgetId = uf54.Ͱ(_cursor, "system_widget_id");
            final int _cursorIndexOfWidgetId = uf54.Ͱ(_cursor, "widget_id");
            final int _cursorIndexOfSerialId = uf54.Ͱ(_cursor, "serial_id");
            final int _cursorIndexOfFromExt = uf54.Ͱ(_cursor, "from_ext");
            final int _cursorIndexOfApkPath = uf54.Ͱ(_cursor, "apk_path");
            final int _cursorIndexOfBindWidget = uf54.Ͱ(_cursor, "bind_widget");
            final int _cursorIndexOfSysWidgetMaxHeight = uf54.Ͱ(_cursor, "sys_widget_max_height");
            final int _cursorIndexOfSysWidgetMaxWidth = uf54.Ͱ(_cursor, "sys_widget_max_width");
            final int _cursorIndexOfSysWidgetMinHeight = uf54.Ͱ(_cursor, "sys_widget_min_height");
            final int _cursorIndexOfSysWidgetMinWidth = uf54.Ͱ(_cursor, "sys_widget_min_width");
            // Sized to the row count so the list never has to grow.
            final ArrayList<WidgetMapping> _result = new ArrayList<WidgetMapping>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetMapping _item;
                _item = new WidgetMapping();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.systemWidgetId = _cursor.getInt(_cursorIndexOfSystemWidgetId);
                _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                // serial_id and apk_path may be NULL. They become Java null instead of being read
                // with getString.
                if (_cursor.isNull(_cursorIndexOfSerialId)) {
                    _item.serialId = null;
                } else {
                    _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
                }
                // Booleans are stored as integers, and any nonzero value reads as true. For
                // example, 1 gives true and 0 gives false.
                final int _tmp = _cursor.getInt(_cursorIndexOfFromExt);
                _item.fromExt = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _item.apkPath = null;
                } else {
                    _item.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfBindWidget);
                _item.bindWidget = _tmp_1 != 0;
                _item.sysWidgetMaxHeight = _cursor.getInt(_cursorIndexOfSysWidgetMaxHeight);
                _item.sysWidgetMaxWidth = _cursor.getInt(_cursorIndexOfSysWidgetMaxWidth);
                _item.sysWidgetMinHeight = _cursor.getInt(_cursorIndexOfSysWidgetMinHeight);
                _item.sysWidgetMinWidth = _cursor.getInt(_cursorIndexOfSysWidgetMinWidth);
                _result.add(_item);
            }
            ;
            return _result;
        } finally {
            // Runs on both return and exception. The cursor is closed before the statement's Ϗ()
            // call.
            _cursor.close();
            _statement.Ϗ();
        }
    }

    @Override
    public final WidgetMapping getBySystemWidgetId(final int systemWidgetId) {
        final String _sql = "select * from widget_mapping where system_widget_id=?";
        final u43c _statement = u43c.Ͳ(1, _sql);
        int _argIndex = 1;
        _statement.ϧ(_argIndex, systemWidgetId);
        db.ͱ();
        final Cursor _cursor = db.Ϥ(_statement);
        try {
            final int _cursorIndexOfId = uf54.Ͱ(_cursor, "id");
            final int _cursorIndexOfCreateTime = uf54.Ͱ(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = uf54.Ͱ(_cursor, "update_time");
            final int _cursorIndexOfSystemWidgetId = uf54.Ͱ(_cursor, "system_widget_id");
            final int _cursorIndexOfWidgetId = uf54.Ͱ(_cursor, "widget_id");
            final int _cursorIndexOfSerialId = uf54.Ͱ(_cursor, "serial_id");
            final int _cursorIndexOfFromExt = uf54.Ͱ(_cursor, "from_ext");
            final int _cursorIndexOfApkPath = uf54.Ͱ(_cursor, "apk_path");
            final int _cursorIndexOfBindWidget = uf54.Ͱ(_cursor, "bind_widget");
            final int _cursorIndexOfSysWidgetMaxHeight = uf54.Ͱ(_cursor, "sys_widget_max_height");
            final int _cursorIndexOfSysWidgetMaxWidth = uf54.Ͱ(_cursor, "sys_widget_max_width");
            final int _cursorIndexOfSysWidgetMinHeight = uf54.Ͱ(_cursor, "sys_widget_min_height");
            final int _cursorIndexOfSysWidgetMinWidth = uf54.Ͱ(_cursor, "sys_widget_min_width");
            final WidgetMapping _result;
            if (_cursor.moveToFirst()) {
                _result = new WidgetMapping();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.systemWidgetId = _cursor.getInt(_cursorIndexOfSystemWidgetId);
                _result.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                if (_cursor.isNull(_cursorIndexOfSerialId)) {
                    _result.serialId = null;
                } else {
                    _result.serialId = _cursor.getString(_cursorIndexOfSerialId);
                }
                final int _tmp = _cursor.getInt(_cursorIndexOfFromExt);
                _result.fromExt = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _result.apkPath = null;
                } else {
                    _result.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfBindWidget);
                _result.bindWidget = _tmp_1 != 0;
                _result.sysWidgetMaxHeight = _cursor.getInt(_cursorIndexOfSysWidgetMaxHeight);
                _result.sysWidgetMaxWidth = _cursor.getInt(_cursorIndexOfSysWidgetMaxWidth);
                _result.sysWidgetMinHeight = _cursor.getInt(_cursorIndexOfSysWidgetMinHeight);
                _result.sysWidgetMinWidth = _cursor.getInt(_cursorIndexOfSysWidgetMinWidth);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.Ϗ();
        }
    }

    /**
     * Returns every matching row, possibly none. With serial_id=?, SQL equality never matches a
     * NULL column, so rows whose serial_id is null are never returned.
     */
    @Override
    public final ArrayList<WidgetMapping> getBySerialId(final String serialId) {
        final String _sql = "select * from widget_mapping where serial_id=?";
        final u43c _statement = u43c.Ͳ(1, _sql);
        int _argIndex = 1;
        // A null serialId takes the Ԗ branch instead of being passed to ͷ.
        if (serialId == null) {
            _statement.Ԗ(_argIndex);
        } else {
            _statement.ͷ(_argIndex, serialId);
        }
        db.ͱ();
        final Cursor _cursor = db.Ϥ(_statement);
        try {
            final int _cursorIndexOfId = uf54.Ͱ(_cursor, "id");
            final int _cursorIndexOfCreateTime = uf54.Ͱ(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = uf54.Ͱ(_cursor, "update_time");
            final int _cursorIndexOfSystemWidgetId = uf54.Ͱ(_cursor, "system_widget_id");
            final int _cursorIndexOfWidgetId = uf54.Ͱ(_cursor, "widget_id");
            final int _cursorIndexOfSerialId = uf54.Ͱ(_cursor, "serial_id");
            final int _cursorIndexOfFromExt = uf54.Ͱ(_cursor, "from_ext");
            final int _cursorIndexOfApkPath = uf54.Ͱ(_cursor, "apk_path");
            final int _cursorIndexOfBindWidget = uf54.Ͱ(_cursor, "bind_widget");
            final int _cursorIndexOfSysWidgetMaxHeight = uf54.Ͱ(_cursor, "sys_widget_max_height");
            final int _cursorIndexOfSysWidgetMaxWidth = uf54.Ͱ(_cursor, "sys_widget_max_width");
            final int _cursorIndexOfSysWidgetMinHeight = uf54.Ͱ(_cursor, "sys_widget_min_height");
            final int _cursorIndexOfSysWidgetMinWidth = uf54.Ͱ(_cursor, "sys_widget_min_width");
            final ArrayList<WidgetMapping> _result = new ArrayList<WidgetMapping>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetMapping _item;
                _item = new WidgetMapping();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.systemWidgetId = _cursor.getInt(_cursorIndexOfSystemWidgetId);
                _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                if (_cursor.isNull(_cursorIndexOfSerialId)) {
                    _item.serialId = null;
                } else {
                    _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
                }
                final int _tmp = _cursor.getInt(_cursorIndexOfFromExt);
                _item.fromExt = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _item.apkPath = null;
                } else {
                    _item.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfBindWidget);
                _item.bindWidget = _tmp_1 != 0;
                _item.sysWidgetMaxHeight = _cursor.getInt(_cursorIndexOfSysWidgetMaxHeight);
                _item.sysWidgetMaxWidth = _cursor.getInt(_cursorIndexOfSysWidgetMaxWidth);
                _item.sysWidgetMinHeight = _cursor.getInt(_cursorIndexOfSysWidgetMinHeight);
                _item.sysWidgetMinWidth = _cursor.getInt(_cursorIndexOfSysWidgetMinWidth);
                _result.add(_item);
            }
            ;
            return _result;
        } finally {
            _cursor.close();
            _statement.Ϗ();
        }
    }
}
