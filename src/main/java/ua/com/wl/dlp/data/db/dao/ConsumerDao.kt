/*
 * Declares reads and writes for the profile and rank tables; each observe flow reads the first row
 * of its table and emits again after every write to that table.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.Consumer
import ua.com.wl.dlp.data.db.schemes.Rank

/**
 * The signed-in consumer and their rank: one row each, sharing the consumer's id.
 */
@Dao
interface ConsumerDao {

    /** The consumer, or null before the first sync and after sign-out. */
    @Query("SELECT * FROM profile LIMIT 1")
    fun observeConsumer(): Flow<Consumer?>

    /**
     * Replaces the stored row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertConsumer(consumer: Consumer)

    /** The consumer's rank, or null before the first sync and after sign-out. */
    @Query("SELECT * FROM rank LIMIT 1")
    fun observeRank(): Flow<Rank?>

    /**
     * A rank with a stored id overwrites that row; a new id adds a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertRank(rank: Rank)
}
