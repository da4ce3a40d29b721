/*
 * Carries out ConsumerDao against the profile and rank tables. Each upsert runs a replacing insert
 * in its own transaction, so a consumer and a rank written one after the other are two separate
 * commits. Each observe method returns a flow over the first row of its table; the flow rereads
 * that row after every write to the table and turns SQLite integers back into Kotlin booleans and
 * nullable values.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.schemes.Consumer
import ua.com.wl.dlp.data.db.schemes.Rank

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ConsumerDao_Impl(
  __db: RoomDatabase,
) : ConsumerDao {
  private val __db: RoomDatabase

  /**
   * Binds a Consumer's fifteen fields in the order of the profile INSERT's column list.
   */
  private val __insertionAdapterOfConsumer: EntityInsertionAdapter<Consumer>

  /**
   * The same for Rank and the rank table; only upsertRank uses it.
   */
  private val __insertionAdapterOfRank: EntityInsertionAdapter<Rank>
  init {
    this.__db = __db
    this.__insertionAdapterOfConsumer = object : EntityInsertionAdapter<Consumer>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`middle_name`,`last_name`,`avatar`,`referral_code`,`birthdate`,`address`,`is_verified`,`receive_email_notifications`,`receive_push_notifications`,`phone_number`,`email`,`wallet`,`referral_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Consumer) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.firstName)
        statement.bindString(3, entity.middleName)
        statement.bindString(4, entity.lastName)
        // avatar, referral_code, birthdate, address and referral_url may be null; bindText writes
        // NULL for them.
        statement.bindText(5, entity.avatar)
        statement.bindText(6, entity.referralCode)
        statement.bindText(7, entity.birthdate)
        statement.bindText(8, entity.address)
        // Stored as 1 or 0 and read back in observeConsumer by comparing with 0.
        statement.bindFlag(9, entity.isVerified)
        statement.bindFlag(10, entity.receiveEmailNotifications)
        statement.bindFlag(11, entity.receivePushNotifications)
        statement.bindString(12, entity.phoneNumber)
        statement.bindString(13, entity.email)
        statement.bindString(14, entity.wallet)
        statement.bindText(15, entity.referralUrl)
      }
    }
    this.__insertionAdapterOfRank = object : EntityInsertionAdapter<Rank>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `rank` (`id`,`is_catalog_order`,`is_first_partner`,`is_second_partner`,`partner_number`,`is_offer_order`,`max_percent`,`step_percent`,`suggest_cashback`,`is_referral_orders`,`is_broken_rank`,`next_rank_bonuses`,`current_rank_required_bonuses`,`first_partner_from_rank`,`second_partner_from_rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Rank) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindFlag(2, entity.isCatalogOrder)
        statement.bindFlag(3, entity.isFirstPartner)
        statement.bindFlag(4, entity.isSecondPartner)
        statement.bindLong(5, entity.partnerNumber.toLong())
        statement.bindFlag(6, entity.isOfferOrder)
        statement.bindLong(7, entity.maxPercent.toLong())
        statement.bindLong(8, entity.stepPercent.toLong())
        // These three flags may be null: bindFlag stores null as NULL, true as 1 and false as 0,
        // and observeRank reads them back as null, true and false.
        statement.bindFlag(9, entity.suggestCashback)
        statement.bindFlag(10, entity.isReferralOrders)
        statement.bindFlag(11, entity.isBrokenRank)
        // The four text columns that close the row may be null and go through bindText.
        statement.bindText(12, entity.nextRankBonuses)
        statement.bindText(13, entity.currentRankRequiredBonuses)
        statement.bindText(14, entity.firstPartnerFromRank)
        statement.bindText(15, entity.secondPartnerFromRank)
      }
    }
  }

  /**
   * Writes the consumer in a transaction. A stored row with this id is replaced whole, so a null
   * avatar here clears the stored avatar.
   */
  public override suspend fun upsertConsumer(consumer: Consumer): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfConsumer.insert(consumer)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Works as upsertConsumer does, for the rank table; the write is rolled back if the insert
   * throws.
   */
  public override suspend fun upsertRank(rank: Rank): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRank.insert(rank)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun observeConsumer(): Flow<Consumer?> {
    val _sql: String = "SELECT * FROM profile LIMIT 1"
    // Acquired once per call of observeConsumer, with no arguments, and reused by every rerun of
    // the flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The flow watches only the profile table, so writes to rank do not make it emit.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("profile"), object : Callable<Consumer?> {
      public override fun call(): Consumer? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // An empty profile table makes the flow emit null instead of reading a missing row.
          if (!_cursor.moveToFirst()) {
            return null
          }
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws IllegalArgumentException.
          fun column(name: String): Int = getColumnIndexOrThrow(_cursor, name)
          // Flags read with getInt are compared with 0, so any nonzero value gives true; nullable
          // text columns use getStringOrNull so NULL stays null.
          return Consumer(
              _cursor.getInt(column("id")),
              _cursor.getString(column("first_name")),
              _cursor.getString(column("middle_name")),
              _cursor.getString(column("last_name")),
              _cursor.getStringOrNull(column("avatar")),
              _cursor.getStringOrNull(column("referral_code")),
              _cursor.getStringOrNull(column("birthdate")),
              _cursor.getStringOrNull(column("address")),
              _cursor.getInt(column("is_verified")) != 0,
              _cursor.getInt(column("receive_email_notifications")) != 0,
              _cursor.getInt(column("receive_push_notifications")) != 0,
              _cursor.getString(column("phone_number")),
              _cursor.getString(column("email")),
              _cursor.getString(column("wallet")),
              _cursor.getStringOrNull(column("referral_url")))
        } finally {
          _cursor.close()
        }
      }

      // The pooled statement backs every rerun of the flow, so it goes back only when this
      // callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun observeRank(): Flow<Rank?> {
    val _sql: String = "SELECT * FROM rank LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Watches only the rank table; each upsertRank sends collectors the fresh row.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("rank"), object : Callable<Rank?> {
      public override fun call(): Rank? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          if (!_cursor.moveToFirst()) {
            return null
          }
          fun column(name: String): Int = getColumnIndexOrThrow(_cursor, name)
          // The three nullable flags use getIntOrNull so that 1 gives true, 0 gives false and NULL
          // gives null; getInt would have read NULL as 0 and so as false.
          return Rank(
              _cursor.getInt(column("id")),
              _cursor.getInt(column("is_catalog_order")) != 0,
              _cursor.getInt(column("is_first_partner")) != 0,
              _cursor.getInt(column("is_second_partner")) != 0,
              _cursor.getInt(column("partner_number")),
              _cursor.getInt(column("is_offer_order")) != 0,
              _cursor.getInt(column("max_percent")),
              _cursor.getInt(column("step_percent")),
              _cursor.getIntOrNull(column("suggest_cashback"))?.let { it != 0 },
              _cursor.getIntOrNull(column("is_referral_orders"))?.let { it != 0 },
              _cursor.getIntOrNull(column("is_broken_rank"))?.let { it != 0 },
              _cursor.getStringOrNull(column("next_rank_bonuses")),
              _cursor.getStringOrNull(column("current_rank_required_bonuses")),
              _cursor.getStringOrNull(column("first_partner_from_rank")),
              _cursor.getStringOrNull(column("second_partner_from_rank")))
        } finally {
          _cursor.close()
        }
      }

      // Released when the callable is collected, as in observeConsumer.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
