/*
 * Extension binds that choose the SQLite call from the value's type and nullness.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.sqlite.db.SupportSQLiteStatement

// Null-aware binds shared by the DAO _Impl classes, where Room's generated code repeats an if/else
// for each nullable column. Booleans are stored as 1 and 0.

internal fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/**
 * Through bindNumber, true binds 1, false binds 0 and null binds NULL.
 */
internal fun SupportSQLiteStatement.bindFlag(index: Int, value: Boolean?) =
    bindNumber(index, value?.let { if (it) 1 else 0 })

/**
 * A Double keeps its fraction through bindDouble; any other Number goes through toLong, so an Int
 * 3 binds as 3.
 */
internal fun SupportSQLiteStatement.bindNumber(index: Int, value: Number?) = when (value) {
    null -> bindNull(index)
    is Double -> bindDouble(index, value)
    else -> bindLong(index, value.toLong())
}
