// Stand-in for xUtils 2's DbUtils: maps @Table classes to SQLite tables (created on first use) in
// the app's database directory; every value is bound as a parameter.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }

    private interface Work<R> {
        R run() throws Exception;
    }

    /** Column layout of one mapped class; the id is kept apart from the other columns. */
    private static final class Entity {
        String table;
        Field id;
        String idColumn;
        boolean autoIncrement;
        final List<Field> fields = new ArrayList<Field>();
        final List<String> columns = new ArrayList<String>();
    }

    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<Class<?>, Entity>();

    private final SQLiteDatabase db;
    private final Set<String> createdTables = new HashSet<String>();
    private boolean allowTransaction;
    private boolean debug;

    private DbUtils(DaoConfig config) {
        db = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        int oldVersion = db.getVersion();
        if (oldVersion != config.dbVersion) {
            // A new database (version 0) has nothing to upgrade; its tables come from the models.
            if (oldVersion != 0 && config.dbUpgradeListener != null) {
                config.dbUpgradeListener.onUpgrade(this, oldVersion, config.dbVersion);
            }
            db.setVersion(config.dbVersion);
        }
    }

    public static DbUtils create(DaoConfig config) {
        // A new DbUtils and SQLiteDatabase are opened on every call, whereas xUtils keeps one
        // instance per database name and returns it again.
        return new DbUtils(config);
    }

    public void configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
    }

    public void configDebug(boolean debug) {
        this.debug = debug;
    }

    public void saveOrUpdate(final Object entity) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                Entity e = entity(entity.getClass());
                Object id = e.id.get(entity);
                if (e.autoIncrement && (id == null || ((Number) id).longValue() == 0)) {
                    insert(e, entity);
                } else {
                    db.replaceOrThrow(quote(e.table), null, values(e, entity, null));
                }
                return null;
            }
        });
    }

    public void saveAll(final List<?> entities) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                for (Object entity : entities) {
                    // Writes the new row id back into each auto-increment entity, which xUtils'
                    // saveAll does not do (it leaves that to saveBindingIdAll).
                    insert(entity(entity.getClass()), entity);
                }
                return null;
            }
        });
    }

    public void update(final Object entity, final String... columns) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                Entity e = entity(entity.getClass());
                ContentValues values = values(e, entity, columns.length == 0 ? null : Arrays.asList(columns));
                values.remove(quote(e.idColumn));
                db.update(quote(e.table), values, quote(e.idColumn) + " = ?", new String[]{arg(e.id.get(entity))});
                return null;
            }
        });
    }

    public void delete(final Object entity) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                Entity e = entity(entity.getClass());
                db.delete(quote(e.table), quote(e.idColumn) + " = ?", new String[]{arg(e.id.get(entity))});
                return null;
            }
        });
    }

    public void delete(final Class<?> entityType, final WhereBuilder where) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                db.delete(quote(entity(entityType).table), where.getSql(), args(where.getArgs()));
                return null;
            }
        });
    }

    public void deleteAll(final List<?> entities) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                for (Object entity : entities) {
                    Entity e = entity(entity.getClass());
                    db.delete(quote(e.table), quote(e.idColumn) + " = ?", new String[]{arg(e.id.get(entity))});
                }
                return null;
            }
        });
    }

    public void deleteAll(final Class<?> entityType) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                db.delete(quote(entity(entityType).table), null, null);
                return null;
            }
        });
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        // A table that does not exist yet is created here, so the result is an empty list; xUtils
        // returns null without creating it. findFirst and findById likewise create the table and
        // give null.
        return query(selector.getEntityType(), selector, false);
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector.getEntityType(), selector, true);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        Entity e = run(entityWork(entityType));
        List<T> list = query(entityType, Selector.from(entityType).where(e.idColumn, "=", idValue), true);
        return list.isEmpty() ? null : list.get(0);
    }

    public void execNonQuery(String sql) throws DbException {
        execNonQuery(new SqlInfo(sql));
    }

    public void execNonQuery(final SqlInfo sqlInfo) throws DbException {
        run(new Work<Void>() {
            public Void run() throws Exception {
                log(sqlInfo.getSql());
                Object[] bindArgs = sqlInfo.getBindArgs();
                for (int i = 0; i < bindArgs.length; i++) {
                    bindArgs[i] = toDb(bindArgs[i]);
                }
                db.execSQL(sqlInfo.getSql(), bindArgs);
                return null;
            }
        });
    }

    private <T> List<T> query(final Class<?> entityType, final Selector selector, final boolean firstOnly)
            throws DbException {
        return run(new Work<List<T>>() {
            @SuppressWarnings("unchecked")
            public List<T> run() throws Exception {
                Entity e = entity(entityType);
                SqlInfo sqlInfo = selector.toSqlInfo(e.table);
                log(sqlInfo.getSql());
                List<T> result = new ArrayList<T>();
                Cursor cursor = db.rawQuery(sqlInfo.getSql(), args(sqlInfo.getBindArgs()));
                try {
                    Constructor<?> constructor = entityType.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    while (cursor.moveToNext() && !(firstOnly && result.size() == 1)) {
                        Object row = constructor.newInstance();
                        read(cursor, e.idColumn, e.id, row);
                        for (int i = 0; i < e.fields.size(); i++) {
                            read(cursor, e.columns.get(i), e.fields.get(i), row);
                        }
                        result.add((T) row);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
        });
    }

    private void insert(Entity e, Object entity) throws Exception {
        ContentValues values = values(e, entity, null);
        if (e.autoIncrement) {
            values.remove(quote(e.idColumn));
        }
        long rowId = db.insertOrThrow(quote(e.table), null, values);
        if (e.autoIncrement && (e.id.getType() == int.class || e.id.getType() == Integer.class)) {
            e.id.set(entity, (int) rowId);
        } else if (e.autoIncrement) {
            e.id.set(entity, rowId);
        }
    }

    /** Runs one operation, in a transaction if allowed, turning any failure into a DbException. */
    private synchronized <R> R run(Work<R> work) throws DbException {
        boolean transaction = allowTransaction && !db.inTransaction();
        if (transaction) {
            db.beginTransaction();
        }
        try {
            R result = work.run();
            if (transaction) {
                db.setTransactionSuccessful();
            }
            return result;
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (transaction) {
                db.endTransaction();
            }
        }
    }

    private Work<Entity> entityWork(final Class<?> entityType) {
        return new Work<Entity>() {
            public Entity run() throws Exception {
                return entity(entityType);
            }
        };
    }

    /** The mapping of a class; its table is created the first time this instance uses it. */
    private Entity entity(Class<?> type) throws DbException {
        Entity e;
        synchronized (ENTITIES) {
            e = ENTITIES.get(type);
            if (e == null) {
                e = map(type);
                ENTITIES.put(type, e);
            }
        }
        if (createdTables.add(e.table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(e.table))
                    .append(" (").append(quote(e.idColumn)).append(' ').append(sqlType(e.id.getType()))
                    .append(e.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            for (int i = 0; i < e.fields.size(); i++) {
                sql.append(", ").append(quote(e.columns.get(i))).append(' ').append(sqlType(e.fields.get(i).getType()));
            }
            log(sql.append(')').toString());
            db.execSQL(sql.toString());
        }
        return e;
    }

    private static Entity map(Class<?> type) throws DbException {
        Entity e = new Entity();
        Table table = type.getAnnotation(Table.class);
        e.table = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                Id id = field.getAnnotation(Id.class);
                Column column = field.getAnnotation(Column.class);
                String name = id != null && id.column().length() > 0 ? id.column()
                        : column != null && column.column().length() > 0 ? column.column() : field.getName();
                if (id != null) {
                    e.id = field;
                    e.idColumn = name;
                } else {
                    e.fields.add(field);
                    e.columns.add(name);
                }
            }
        }
        if (e.id == null) {
            // Without @Id, a field called "id" or "_id" is the key.
            for (int i = 0; i < e.fields.size() && e.id == null; i++) {
                String name = e.fields.get(i).getName();
                if (name.equals("id") || name.equals("_id")) {
                    e.id = e.fields.remove(i);
                    e.idColumn = e.columns.remove(i);
                }
            }
            if (e.id == null) {
                throw new DbException("no id field in " + type.getName());
            }
        }
        Class<?> idType = e.id.getType();
        e.autoIncrement = e.id.getAnnotation(NoAutoIncrement.class) == null && (idType == int.class
                || idType == Integer.class || idType == long.class || idType == Long.class);
        return e;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** Values of the id and the given columns (all when null), keyed by quoted column name. */
    private static ContentValues values(Entity e, Object entity, List<String> only) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        put(values, quote(e.idColumn), e.id.get(entity));
        for (int i = 0; i < e.fields.size(); i++) {
            if (only == null || only.contains(e.columns.get(i))) {
                put(values, quote(e.columns.get(i)), e.fields.get(i).get(entity));
            }
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object value) {
        value = toDb(value);
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /** Java value as stored: whole numbers, booleans (1/0) and dates (ms) as long, decimals as double. */
    private static Object toDb(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        } else if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    private static String arg(Object value) {
        return String.valueOf(toDb(value));
    }

    private static String[] args(Object[] values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = arg(values[i]);
        }
        return args;
    }

    private static void read(Cursor cursor, String column, Field field, Object row) throws IllegalAccessException {
        int index = cursor.getColumnIndex(column);
        Class<?> type = field.getType();
        if (index < 0 || (cursor.isNull(index) && !type.isPrimitive())) {
            return;
        }
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            value = s == null || s.isEmpty() ? '\0' : s.charAt(0);
        } else if (type == Date.class) {
            value = new Date(cursor.getLong(index));
        } else {
            value = cursor.getBlob(index);
        }
        field.set(row, value);
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private void log(String sql) {
        if (debug) {
            Log.d("DbUtils", sql);
        }
    }
}
