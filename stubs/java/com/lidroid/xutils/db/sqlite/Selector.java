// Stand-in for xUtils 2's Selector: builds a SELECT over one mapped class (where, order, limit).
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private final WhereBuilder where = new WhereBuilder();
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector and(WhereBuilder whereBuilder) {
        where.and(whereBuilder);
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append('"').append(column).append(desc ? "\" DESC" : "\" ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /**
     * Where values travel in the returned SqlInfo as bind arguments, and column names are
     * double-quoted. The library's Selector writes the values into the SQL text itself.
     */
    public SqlInfo toSqlInfo(String table) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table).append('"');
        String whereSql = where.getSql();
        if (whereSql.length() > 0) {
            sql.append(" WHERE ").append(whereSql);
        }
        if (orderBy.length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return new SqlInfo(sql.toString(), where.getArgs());
    }
}
