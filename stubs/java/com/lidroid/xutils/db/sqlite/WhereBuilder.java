// Stand-in for xUtils 2's WhereBuilder: "column op ?" terms joined by AND; values stay bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('"').append(column).append("\" ");
        if (value == null) {
            // SQL never matches "= NULL", so a null value tests for (non-)null instead.
            sql.append("=".equals(op) ? "IS NULL" : "IS NOT NULL");
        } else {
            sql.append(op).append(" ?");
            args.add(value);
        }
        return this;
    }

    WhereBuilder and(WhereBuilder other) {
        if (other.sql.length() > 0) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append('(').append(other.sql).append(')');
            args.addAll(other.args);
        }
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public Object[] getArgs() {
        return args.toArray();
    }
}
