/*
 * Five single-column Room entities record item positions in the rubric, search, promos, novelties
 * and favourites lists, one table per list so each can be cleared or rebuilt on its own.
 */
package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Rows of the five index tables: an item's position in a list. Each id is a nullable INTEGER
// PRIMARY KEY, the rowid, so a null id takes the next free one.

@Entity(tableName = "indices_in_rubric")
data class IndexInRubric(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "index_in_rubric") val indexInRubric: Int
)

/**
 * Position in search results; its id rules are the same as the rubric table's.
 */
@Entity(tableName = "indices_in_search")
data class IndexInSearch(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "index_in_search") val indexInSearch: Int
)

/**
 * Position in the promotions list.
 */
@Entity(tableName = "indices_in_promos")
data class IndexInPromos(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "index_in_promos") val indexInPromos: Int
)

/**
 * Position in the novelties list.
 */
@Entity(tableName = "indices_in_novelties")
data class IndexInNovelties(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "index_in_novelties") val indexInNovelties: Int
)

/**
 * Position in the favourites list.
 */
@Entity(tableName = "indices_in_favourites")
data class IndexInFavourites(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "index_in_favourites") val indexInFavourites: Int
)
