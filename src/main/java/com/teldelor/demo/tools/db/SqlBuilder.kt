/*
 * Builds SQLite query text and its bound arguments through chained calls, and build wraps both in
 * a SimpleSQLiteQuery. Each clause kind collects in its own list, and toString joins them in fixed
 * SQL order. Arguments share one positional list in the order they were added, so that order must
 * match the order of the ? placeholders in the final text.
 */
package com.teldelor.demo.tools.db

import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import androidx.sqlite.db.SimpleSQLiteQuery

class SqlBuilder(private val fromTable: String? = null) {
    companion object {
        private val TAG = SqlBuilder::class.java.simpleName
    }

    private val selectParameters: MutableList<String> = mutableListOf()
    private var relations: MutableList<String> = mutableListOf()
    private var condition: StringBuilder = StringBuilder()
    private var groups: MutableList<String> = mutableListOf()
    private var unionItems: MutableList<String> = mutableListOf()
    private var orders: MutableList<String> = mutableListOf()
    private var limit: Int? = null
    private var offset: Int? = null

    /**
     * Shared by conditions, searches and union parts, and filled only in the order of the calls
     * that add to it.
     */
    val arguments: MutableList<Any?> = mutableListOf()

    fun addSelectParameters(param: String): SqlBuilder {
        if (param.isNotEmpty()) {
            selectParameters.add(param)
        }
        return this
    }

    fun addSelectParameters(parameters: List<String>): SqlBuilder {
        if (parameters.isNotEmpty()) {
            selectParameters.addAll(parameters)
        }
        return this
    }

    fun addJoinRelation(table: String, condition: String) : SqlBuilder {
        if (table.isNotEmpty() && condition.isNotEmpty()) {
            relations.add("JOIN $table ON $condition")
        }
        return this
    }

    fun addLeftJoinRelation(table: String, condition: String) : SqlBuilder {
        if (table.isNotEmpty() && condition.isNotEmpty()) {
            relations.add("LEFT JOIN $table ON $condition")
        }
        return this
    }

    /**
     * Each condition gets its own parentheses, and AND and OR chain left to right: a, then b with
     * AND, then c with OR gives (a) AND (b) OR (c). Arguments are appended even when text is
     * empty.
     */
    fun addAndCondition(text: String, vararg arg: Any) : SqlBuilder {
        if (text.isNotEmpty()) {
            if (condition.isEmpty()) {
                condition.append("($text)")
            } else condition.append(" AND ($text)")
        }
        if (arg.isNotEmpty()) addArguments(*arg)
        return this
    }

    fun addOrCondition(text: String, vararg arg: Any) : SqlBuilder {
        if (text.isNotEmpty()) {
            if (condition.isEmpty()) {
                condition.append("($text)")
            } else condition.append(" OR ($text)")
        }
        if (arg.isNotEmpty()) addArguments(*arg)
        return this
    }

    fun addArguments(vararg arg: Any) : SqlBuilder {
        arguments.addAll(arg.asList())
        return this
    }

    fun addArguments(arg: List<Any?>) : SqlBuilder {
        arguments.addAll(arg)
        return this
    }

    fun addGroup(group: String) : SqlBuilder {
        if (group.isNotEmpty()) {
            groups.add(group)
        }
        return this
    }

    fun addOrder(order: String) : SqlBuilder {
        if (order.isNotEmpty()) {
            orders.add(order)
        }
        return this
    }

    /**
     * An empty list leaves the current select list unchanged.
     */
    fun updateSelectParameters(parameters: List<String>) : SqlBuilder {
        if (parameters.isNotEmpty()) {
            selectParameters.clear()
            selectParameters.addAll(parameters)
        }
        return this
    }

    /**
     * The union part's arguments go onto the shared list, so add union parts in placeholder order.
     */
    fun addUnionQuery(query: String, arguments: List<Any?>) : SqlBuilder {
        unionItems.add(query)
        this.arguments.addAll(arguments)
        return this
    }

    fun build() = SimpleSQLiteQuery(toString(), arguments.toTypedArray())

    /**
     * Ignores the builder's state and wraps the given SQL and arguments directly.
     */
    fun buildWithLastArgument(sql: String, arguments: List<Any?>) = SimpleSQLiteQuery(sql, arguments.toTypedArray())

    fun setLimit(l: Int) : SqlBuilder {
        limit = l
        return this
    }

    fun setOffSet(o: Int) : SqlBuilder {
        offset = o
        return this
    }

    override fun toString(): String {
        // Union mode is chosen when any union part exists or fromTable fails isNotNullOrEmpty. In
        // that mode, select parameters, joins, WHERE, GROUP BY, LIMIT and OFFSET are dropped.
        return if (unionItems.isNotEmpty() || !fromTable.isNotNullOrEmpty()) {
            val query = mutableListOf<String>()
            // With no union parts this adds an empty string, so the result is empty or only an
            // ORDER BY clause.
            query.add(unionItems.joinToString(" UNION ") { it.trim() })
            if (orders.isNotEmpty()) {
                query.add("ORDER BY ${orders.joinToString(",") { it.trim() }}")
            }
            query.joinToString(" ")
        } else {
            // Table t, select a,b, condition x = ? and limit 10 give "SELECT a,b FROM t  WHERE (x
            // = ?) LIMIT 10", with the empty join part leaving two spaces.
            val query = mutableListOf<String>()
            query.add("SELECT")
            query.add(selectParameters.joinToString(","))
            query.add("FROM $fromTable")
            query.add(relations.joinToString(" "))
            if (condition.isNotEmpty()) {
                query.add("WHERE $condition")
            }
            if (groups.isNotEmpty()) {
                query.add("GROUP BY ${groups.joinToString(",")}")
            }
            if (orders.isNotEmpty()) {
                query.add("ORDER BY ${orders.joinToString(",")}")
            }
            limit?.let {
                query.add("LIMIT $it")
            }
            offset?.let {
                query.add("OFFSET $it")
            }
            query.joinToString(" ")
        }
    }

    /**
     * Adds one AND group matching s as a substring of any field, with one argument per field. For
     * example, fields a,b and s "x" add (a LIKE ? OR b LIKE ?) with %x%, %x%. A null or empty s
     * adds nothing.
     */
    fun searchCondition(fields: List<String>, s: String?) {
        if (s != null && s.isNotEmpty()) {
            addAndCondition(fields.joinToString(" OR ") { "$it LIKE ?" })
            addArguments(fields.map { "%${s}%" })
        }
    }

    /**
     * Only the columns are lowercased; s is bound as given.
     */
    fun searchConditionLower(fields: List<String>, s: String?) {
        if (s != null && s.isNotEmpty()) {
            addAndCondition(fields.joinToString(" OR ") { "LOWER($it) LIKE ?" })
            addArguments(fields.map { "%${s}%" })
        }
    }
}
