/*
 * Implements UployalDatabase for Room: it creates one object for each DAO on demand and, through
 * createOpenHelper, tells Room how to create, drop and check the sixteen tables. When the file
 * opens, RoomOpenHelper runs createAllTables on a new store, and on an old store either the
 * registered migrations or dropAllTables followed by createAllTables. After migrations,
 * onValidateSchema compares every table with the layout expected here. onOpen then hands the
 * connection to the tracker built by createInvalidationTracker. clearAllTables empties every table
 * and keeps its structure.
 */
package ua.com.wl.dlp.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ua.com.wl.dlp.data.db.dao.BookingDao
import ua.com.wl.dlp.data.db.dao.BookingDao_Impl
import ua.com.wl.dlp.data.db.dao.CartDao
import ua.com.wl.dlp.data.db.dao.CartDao_Impl
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.dao.CitiesDao_Impl
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.ConsumerDao_Impl
import ua.com.wl.dlp.data.db.dao.NotificationsDao
import ua.com.wl.dlp.data.db.dao.NotificationsDao_Impl
import ua.com.wl.dlp.data.db.dao.OffersDao
import ua.com.wl.dlp.data.db.dao.OffersDao_Impl
import ua.com.wl.dlp.data.db.dao.OrdersDao
import ua.com.wl.dlp.data.db.dao.OrdersDao_Impl
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.data.db.dao.ShopsDao_Impl

/**
 * Each DAO getter below reads a lazy field, so a DAO is built on first request and the same object
 * is returned for the rest of this database's life.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UployalDatabase_Impl : UployalDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so two threads asking at once still get a single
   * OrdersDao; passing this binds the DAO to this database instance.
   */
  private val _ordersDao: Lazy<OrdersDao> = lazy {
    OrdersDao_Impl(this)
  }


  /**
   * No DAO exists until its getter is first called, so opening the database creates none of them.
   */
  private val _shopsDao: Lazy<ShopsDao> = lazy {
    ShopsDao_Impl(this)
  }


  private val _bookingDao: Lazy<BookingDao> = lazy {
    BookingDao_Impl(this)
  }


  private val _cartDao: Lazy<CartDao> = lazy {
    CartDao_Impl(this)
  }


  private val _citiesDao: Lazy<CitiesDao> = lazy {
    CitiesDao_Impl(this)
  }


  private val _consumerDao: Lazy<ConsumerDao> = lazy {
    ConsumerDao_Impl(this)
  }


  private val _notificationsDao: Lazy<NotificationsDao> = lazy {
    NotificationsDao_Impl(this)
  }


  /**
   * These eight lazy fields match the eight abstract getters declared in UployalDatabase one to
   * one.
   */
  private val _offersDao: Lazy<OffersDao> = lazy {
    OffersDao_Impl(this)
  }


  /**
   * Removes every row from all sixteen tables in one transaction but keeps the tables themselves,
   * then checkpoints the log and shrinks the file.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can take long.
    super.assertNotMainThread()
    // Getting the writable connection opens the file if needed, which can first run creation or
    // migration.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Goes through the RoomDatabase transaction methods rather than _db directly, so every
      // delete commits together or none does.
      super.beginTransaction()
      // When foreign keys are enforced, their checks wait until commit, so the fixed delete order
      // may briefly leave child rows pointing at deleted parents: rank goes before the profile
      // rows that reference it, and shops before cities_chains_shops.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `rank`")
      _db.execSQL("DELETE FROM `profile`")
      _db.execSQL("DELETE FROM `notifications`")
      _db.execSQL("DELETE FROM `cities`")
      _db.execSQL("DELETE FROM `chains`")
      _db.execSQL("DELETE FROM `shops`")
      _db.execSQL("DELETE FROM `cities_chains_shops`")
      _db.execSQL("DELETE FROM `offers`")
      _db.execSQL("DELETE FROM `cart`")
      _db.execSQL("DELETE FROM `orders`")
      _db.execSQL("DELETE FROM `bookings`")
      _db.execSQL("DELETE FROM `indices_in_rubric`")
      _db.execSQL("DELETE FROM `indices_in_search`")
      _db.execSQL("DELETE FROM `indices_in_promos`")
      _db.execSQL("DELETE FROM `indices_in_novelties`")
      // Last of the sixteen deletes; a new entity table needs its own DELETE here, as well as
      // entries in createAllTables, dropAllTables and onValidateSchema.
      _db.execSQL("DELETE FROM `indices_in_favourites`")
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful()
    } finally {
      // Runs in finally so the transaction is closed even when a delete throws; it commits or
      // rolls back depending on the mark above.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside an open transaction, so it is skipped when a caller's outer
      // transaction is still active after endTransaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file so space freed by the deletes is returned instead of kept as free
        // pages.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lists the tables whose writes are reported to observers registered with Room's invalidation
   * tracker.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty, because no table is an FTS table with shadow tables to map.
    val shadowTablesMap = HashMap<String, String>()
    // Empty, because the schema declares no views.
    val viewTables = HashMap<String, Set<String>>()
    // The sixteen names must match the table names in createAllTables exactly; a table left out
    // here would change without any observer hearing of it.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "rank","profile","notifications","cities","chains","shops","cities_chains_shops","offers","cart","orders","bookings","indices_in_rubric","indices_in_search","indices_in_promos","indices_in_novelties","indices_in_favourites")
  }

  /**
   * Builds the SQLite helper whose callback creates, upgrades, validates and opens the store for
   * Room.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(35) carries the schema version and must equal @Database(version = 35); the two
    // strings passed after the delegate are the identity hashes RoomOpenHelper compares with
    // room_master_table when opening.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(35) {
      // Runs on an empty file and after a destructive fallback; the column names, types, nullness
      // and keys here are what onValidateSchema expects, so the two must change together.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Flags and counts are stored as INTEGER, and columns without NOT NULL may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rank` (`id` INTEGER NOT NULL, `is_catalog_order` INTEGER NOT NULL, `is_first_partner` INTEGER NOT NULL, `is_second_partner` INTEGER NOT NULL, `partner_number` INTEGER NOT NULL, `is_offer_order` INTEGER NOT NULL, `max_percent` INTEGER NOT NULL, `step_percent` INTEGER NOT NULL, `suggest_cashback` INTEGER, `is_referral_orders` INTEGER, `is_broken_rank` INTEGER, `next_rank_bonuses` TEXT, `current_rank_required_bonuses` TEXT, `first_partner_from_rank` TEXT, `second_partner_from_rank` TEXT, PRIMARY KEY(`id`))")
        // profile.id is both the primary key and a foreign key to rank.id, so when foreign keys
        // are enforced each profile needs a rank row with the same id. referral_url comes last,
        // where MIGRATION_32_33 appends it on upgraded stores, so both layouts agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `avatar` TEXT, `referral_code` TEXT, `birthdate` TEXT, `address` TEXT, `is_verified` INTEGER NOT NULL, `receive_email_notifications` INTEGER NOT NULL, `receive_push_notifications` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `email` TEXT NOT NULL, `wallet` TEXT NOT NULL, `referral_url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `rank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // notifications.id in turn references profile.id, which chains rank, profile and
        // notifications through one id value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `order_status_changed` INTEGER NOT NULL, `partner_level_status_changed` INTEGER NOT NULL, `partner_left_new_order` INTEGER NOT NULL, `consumer_status_down` INTEGER NOT NULL, `consumer_expensive_order` INTEGER NOT NULL, `consumer_order_on_shop_after_reccomendation` INTEGER NOT NULL, `sms_sending` INTEGER NOT NULL, `new_level_status_changed` INTEGER NOT NULL, `payment_status_changed` INTEGER NOT NULL, `partners_consumer_cash_back` INTEGER NOT NULL, `referral_cash_back` INTEGER NOT NULL, `is_news_and_offers` INTEGER NOT NULL, `is_status_indicator` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `profile`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Unlike the other columns, centerLat and centerLng use camel-case names, and queries must
        // spell them that way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name_of` TEXT NOT NULL, `name_in` TEXT NOT NULL, `name_to` TEXT NOT NULL, `name_nom` TEXT NOT NULL, `name_from` TEXT NOT NULL, `centerLat` REAL NOT NULL, `centerLng` REAL NOT NULL, `viewport` TEXT, PRIMARY KEY(`id`))")
        // count_available_shops is nullable, the same as the column MIGRATION_31_32 adds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chains` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `logo` TEXT, `weight` INTEGER NOT NULL, `bonuses_accrual_level` TEXT NOT NULL, `ranks` TEXT NOT NULL, `ordering_cutoff_time` TEXT, `download_menu_link` TEXT, `chain_online_menu_link` TEXT, `ttn_settings` INTEGER, `status_bucket` TEXT, `count_available_shops` INTEGER, PRIMARY KEY(`id`))")
        // When foreign keys are enforced, each shop must point at an existing chains row through
        // chain_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shops` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, `chain_name` TEXT NOT NULL, `chain_description` TEXT, `logo` TEXT, `status_bucket` TEXT, `weight` INTEGER NOT NULL, `bonuses_accrual_level` TEXT NOT NULL, `ranks` TEXT NOT NULL, `online_ordering_is_open` INTEGER NOT NULL, `minimum_order_price` TEXT, `ordering_cutoff_time` TEXT, `download_menu_link` TEXT, `shop_online_menu_link` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`chain_id`) REFERENCES `chains`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // AUTOINCREMENT makes SQLite hand out ids that never reuse those of deleted rows; shop_id
        // references shops.id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities_chains_shops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` INTEGER NOT NULL, `city_name_nom` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `chain_id` INTEGER NOT NULL, `chain_name` TEXT NOT NULL, `distance` REAL, `average_user_rating` TEXT NOT NULL, `bucket` TEXT, `count_available_shops` INTEGER, FOREIGN KEY(`shop_id`) REFERENCES `shops`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `offer_text` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // modifications is TEXT NOT NULL, so each cart row must store a non-null string there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `modifications` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // rate_is_editable is nullable and has no default, like the column MIGRATION_33_34 adds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `pedido_id` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `receive_method` TEXT NOT NULL, `delivery_location` TEXT, `courier_name` TEXT, `shipment_of_goods_id` TEXT, `delivery_price` TEXT, `cutlery` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status_name` TEXT NOT NULL, `payment_id` INTEGER NOT NULL, `payment_method_id` INTEGER NOT NULL, `finish_time` TEXT, `modified_at` TEXT, `is_after_rate` INTEGER NOT NULL, `shop_rate` INTEGER, `courier_rate` INTEGER, `app_rate` INTEGER, `suggested_user_action` TEXT, `is_show_book_table_button` INTEGER, `rate_is_editable` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`pedido_id`) REFERENCES `pedido`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Has no foreign keys: shop_id is a plain column, and the last two nullable columns are
        // the ones MIGRATION_34_35 adds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookings` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, `created_at` TEXT NOT NULL, `booking_date` TEXT NOT NULL, `booking_time` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `shop_name` TEXT NOT NULL, `shop_address` TEXT NOT NULL, `shop_lat` REAL NOT NULL, `shop_lng` REAL NOT NULL, `references_value` TEXT, `is_reference_visible` INTEGER NOT NULL, `contacts_name` TEXT, `is_contacts_name_visible` INTEGER NOT NULL, `contacts_phone` TEXT, `is_contacts_phone_visible` INTEGER NOT NULL, `shop_chain_id` INTEGER, `shop_chain_name` TEXT, PRIMARY KEY(`id`))")
        // id is a nullable INTEGER primary key, which SQLite treats as the rowid, so inserting
        // NULL there gets a fresh id assigned. The four tables below use the same layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_rubric` (`id` INTEGER, `index_in_rubric` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_search` (`id` INTEGER, `index_in_search` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_promos` (`id` INTEGER, `index_in_promos` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_novelties` (`id` INTEGER, `index_in_novelties` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `indices_in_favourites` (`id` INTEGER, `index_in_favourites` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Room's bookkeeping table; its one row holds the schema identity that is checked on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 is the fixed slot Room reads; the stored hash must equal the one passed to
        // RoomOpenHelper, or opening the file fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7a0255d037442abd12862d092d08756')")
      }

      // Called before createAllTables when Room falls back to destructive migration, for instance
      // from a version in the versions list; all rows are lost.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS keeps the drop working when a table is absent from an old store.
        db.execSQL("DROP TABLE IF EXISTS `rank`")
        db.execSQL("DROP TABLE IF EXISTS `profile`")
        db.execSQL("DROP TABLE IF EXISTS `notifications`")
        db.execSQL("DROP TABLE IF EXISTS `cities`")
        db.execSQL("DROP TABLE IF EXISTS `chains`")
        db.execSQL("DROP TABLE IF EXISTS `shops`")
        db.execSQL("DROP TABLE IF EXISTS `cities_chains_shops`")
        db.execSQL("DROP TABLE IF EXISTS `offers`")
        db.execSQL("DROP TABLE IF EXISTS `cart`")
        db.execSQL("DROP TABLE IF EXISTS `orders`")
        db.execSQL("DROP TABLE IF EXISTS `bookings`")
        db.execSQL("DROP TABLE IF EXISTS `indices_in_rubric`")
        db.execSQL("DROP TABLE IF EXISTS `indices_in_search`")
        db.execSQL("DROP TABLE IF EXISTS `indices_in_promos`")
        db.execSQL("DROP TABLE IF EXISTS `indices_in_novelties`")
        // A new table must be dropped here too; otherwise a destructive fallback keeps its old
        // table and rows, because createAllTables only uses IF NOT EXISTS.
        db.execSQL("DROP TABLE IF EXISTS `indices_in_favourites`")
      }

      // Runs after the tables are first created on a new file; it invokes only callbacks added
      // through the database builder, and buildDatabase adds none.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        // mCallbacks may be null, so it is copied to a local and checked once before looping.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (i in _callbacks.indices) {
            _callbacks.get(i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored first, so the database object holds it before the tracker or
        // any callback uses it.
        mDatabase = db
        // Sets up the triggers and tracking table the invalidation tracker needs; it runs before
        // the user callbacks, so writes made inside them are already tracked.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (i in _callbacks.indices) {
            _callbacks.get(i).onOpen(db)
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run; no table here is an FTS
      // table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty: with no FTS tables, there are no sync triggers to recreate after migrations.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Called after migrations. It checks the tables in the order below against what Room reads
      // from the file and stops at the first difference, returning a message that shows the
      // expected and found layouts. RoomOpenHelper then throws with that message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Keyed by column name, so column order in the file does not matter; 15 is only the
        // initial capacity.
        val _columnsRank: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        // The arguments are column name, SQL type, whether NOT NULL applies, position in the
        // primary key (1 for the first key column, 0 for none), default value and source; a null
        // default means none is expected.
        _columnsRank.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_catalog_order", TableInfo.Column("is_catalog_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_first_partner", TableInfo.Column("is_first_partner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_second_partner", TableInfo.Column("is_second_partner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("partner_number", TableInfo.Column("partner_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_offer_order", TableInfo.Column("is_offer_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("max_percent", TableInfo.Column("max_percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("step_percent", TableInfo.Column("step_percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false means the column may hold NULL, which must agree with the missing NOT NULL in
        // createAllTables.
        _columnsRank.put("suggest_cashback", TableInfo.Column("suggest_cashback", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_referral_orders", TableInfo.Column("is_referral_orders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_broken_rank", TableInfo.Column("is_broken_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_bonuses", TableInfo.Column("next_rank_bonuses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("current_rank_required_bonuses", TableInfo.Column("current_rank_required_bonuses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("first_partner_from_rank", TableInfo.Column("first_partner_from_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("second_partner_from_rank", TableInfo.Column("second_partner_from_rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean rank must have no foreign keys and no indices on disk either.
        val _foreignKeysRank: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRank: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The expected rank layout: table name, columns, foreign keys and indices.
        val _infoRank: TableInfo = TableInfo("rank", _columnsRank, _foreignKeysRank, _indicesRank)
        // Reads the real columns, foreign keys and indices of rank from the open file.
        val _existingRank: TableInfo = read(db, "rank")
        // Fails when any column, foreign key or index differs, for example when a migration added
        // a column with another type or a different NOT NULL setting.
        if (!_infoRank.equals(_existingRank)) {
          // false makes the open fail; the message names the entity class after the table and
          // prints both layouts.
          return RoomOpenHelper.ValidationResult(false, """
              |rank(ua.com.wl.dlp.data.db.schemes.Rank).
              | Expected:
              |""".trimMargin() + _infoRank + """
              |
              | Found:
              |""".trimMargin() + _existingRank)
        }
        // 14 is only a sizing hint; the map grows to hold all fifteen profile columns.
        val _columnsProfile: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        // Name, phone, email and wallet columns are NOT NULL, so a profile row must always supply
        // those strings.
        _columnsProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("referral_code", TableInfo.Column("referral_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("birthdate", TableInfo.Column("birthdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("is_verified", TableInfo.Column("is_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("receive_email_notifications", TableInfo.Column("receive_email_notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("receive_push_notifications", TableInfo.Column("receive_push_notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("wallet", TableInfo.Column("wallet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // referral_url is the column MIGRATION_32_33 adds; an upgraded store passes only if that
        // ALTER created it as TEXT without NOT NULL.
        _columnsProfile.put("referral_url", TableInfo.Column("referral_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // ForeignKey takes the referenced table, the ON DELETE and ON UPDATE actions, the local
        // columns and the referenced columns; here profile.id points at rank.id.
        _foreignKeysProfile.add(TableInfo.ForeignKey("rank", "NO ACTION", "NO ACTION", listOf("id"), listOf("id")))
        val _indicesProfile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
        val _existingProfile: TableInfo = read(db, "profile")
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenHelper.ValidationResult(false, """
              |profile(ua.com.wl.dlp.data.db.schemes.Consumer).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        // notifications has thirteen flag columns plus id, all INTEGER NOT NULL.
        val _columnsNotifications: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("order_status_changed", TableInfo.Column("order_status_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("partner_level_status_changed", TableInfo.Column("partner_level_status_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("partner_left_new_order", TableInfo.Column("partner_left_new_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("consumer_status_down", TableInfo.Column("consumer_status_down", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("consumer_expensive_order", TableInfo.Column("consumer_expensive_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("consumer_order_on_shop_after_reccomendation", TableInfo.Column("consumer_order_on_shop_after_reccomendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("sms_sending", TableInfo.Column("sms_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("new_level_status_changed", TableInfo.Column("new_level_status_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("payment_status_changed", TableInfo.Column("payment_status_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("partners_consumer_cash_back", TableInfo.Column("partners_consumer_cash_back", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("referral_cash_back", TableInfo.Column("referral_cash_back", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("is_news_and_offers", TableInfo.Column("is_news_and_offers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("is_status_indicator", TableInfo.Column("is_status_indicator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotifications: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // notifications.id must reference profile.id, the same as the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysNotifications.add(TableInfo.ForeignKey("profile", "NO ACTION", "NO ACTION", listOf("id"), listOf("id")))
        val _indicesNotifications: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableInfo = read(db, "notifications")
        if (!_infoNotifications.equals(_existingNotifications)) {
          return RoomOpenHelper.ValidationResult(false, """
              |notifications(ua.com.wl.dlp.data.db.schemes.Notifications).
              | Expected:
              |""".trimMargin() + _infoNotifications + """
              |
              | Found:
              |""".trimMargin() + _existingNotifications)
        }
        // cities has no foreign keys, and all five name_* text columns are required.
        val _columnsCities: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsCities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name_of", TableInfo.Column("name_of", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name_in", TableInfo.Column("name_in", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name_to", TableInfo.Column("name_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name_nom", TableInfo.Column("name_nom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name_from", TableInfo.Column("name_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The centre coordinates are required REAL columns.
        _columnsCities.put("centerLat", TableInfo.Column("centerLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("centerLng", TableInfo.Column("centerLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // viewport is the only nullable column in cities.
        _columnsCities.put("viewport", TableInfo.Column("viewport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCities: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCities: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCities: TableInfo = TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities)
        val _existingCities: TableInfo = read(db, "cities")
        if (!_infoCities.equals(_existingCities)) {
          return RoomOpenHelper.ValidationResult(false, """
              |cities(ua.com.wl.dlp.data.db.schemes.City).
              | Expected:
              |""".trimMargin() + _infoCities + """
              |
              | Found:
              |""".trimMargin() + _existingCities)
        }
        // chains is the parent of shops; eight of its thirteen columns may be null.
        val _columnsChains: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsChains.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("bonuses_accrual_level", TableInfo.Column("bonuses_accrual_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("ranks", TableInfo.Column("ranks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("ordering_cutoff_time", TableInfo.Column("ordering_cutoff_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("download_menu_link", TableInfo.Column("download_menu_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("chain_online_menu_link", TableInfo.Column("chain_online_menu_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("ttn_settings", TableInfo.Column("ttn_settings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("status_bucket", TableInfo.Column("status_bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Must stay a nullable INTEGER to match what MIGRATION_31_32 adds on upgraded stores.
        _columnsChains.put("count_available_shops", TableInfo.Column("count_available_shops", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChains: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChains: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChains: TableInfo = TableInfo("chains", _columnsChains, _foreignKeysChains, _indicesChains)
        val _existingChains: TableInfo = read(db, "chains")
        if (!_infoChains.equals(_existingChains)) {
          return RoomOpenHelper.ValidationResult(false, """
              |chains(ua.com.wl.dlp.data.db.schemes.Chain).
              | Expected:
              |""".trimMargin() + _infoChains + """
              |
              | Found:
              |""".trimMargin() + _existingChains)
        }
        // shops repeats several chain fields, such as chain_name, weight and ranks, next to its
        // chain_id link.
        val _columnsShops: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsShops.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // chain_id is required, so every shop row names a chain.
        _columnsShops.put("chain_id", TableInfo.Column("chain_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("chain_name", TableInfo.Column("chain_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("chain_description", TableInfo.Column("chain_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("status_bucket", TableInfo.Column("status_bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("bonuses_accrual_level", TableInfo.Column("bonuses_accrual_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("ranks", TableInfo.Column("ranks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("online_ordering_is_open", TableInfo.Column("online_ordering_is_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("minimum_order_price", TableInfo.Column("minimum_order_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("ordering_cutoff_time", TableInfo.Column("ordering_cutoff_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("download_menu_link", TableInfo.Column("download_menu_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShops.put("shop_online_menu_link", TableInfo.Column("shop_online_menu_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShops: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // shops.chain_id points at chains.id with NO ACTION on delete and update, so deleting a
        // chain does not delete its shops.
        _foreignKeysShops.add(TableInfo.ForeignKey("chains", "NO ACTION", "NO ACTION", listOf("chain_id"), listOf("id")))
        val _indicesShops: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShops: TableInfo = TableInfo("shops", _columnsShops, _foreignKeysShops, _indicesShops)
        val _existingShops: TableInfo = read(db, "shops")
        if (!_infoShops.equals(_existingShops)) {
          return RoomOpenHelper.ValidationResult(false, """
              |shops(ua.com.wl.dlp.data.db.schemes.Shop).
              | Expected:
              |""".trimMargin() + _infoShops + """
              |
              | Found:
              |""".trimMargin() + _existingShops)
        }
        // cities_chains_shops links a shop to a city and a chain under a row id that SQLite
        // assigns.
        val _columnsCitiesChainsShops: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        // AUTOINCREMENT is not among the details TableInfo reads, so for id only the type, NOT
        // NULL and key position are checked.
        _columnsCitiesChainsShops.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("city_id", TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("city_name_nom", TableInfo.Column("city_name_nom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("chain_id", TableInfo.Column("chain_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("chain_name", TableInfo.Column("chain_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // distance is the only REAL column here, and it may be null.
        _columnsCitiesChainsShops.put("distance", TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("average_user_rating", TableInfo.Column("average_user_rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("bucket", TableInfo.Column("bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCitiesChainsShops.put("count_available_shops", TableInfo.Column("count_available_shops", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCitiesChainsShops: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Only shop_id is a declared foreign key; city_id and chain_id are plain integers.
        _foreignKeysCitiesChainsShops.add(TableInfo.ForeignKey("shops", "NO ACTION", "NO ACTION", listOf("shop_id"), listOf("id")))
        val _indicesCitiesChainsShops: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCitiesChainsShops: TableInfo = TableInfo("cities_chains_shops", _columnsCitiesChainsShops, _foreignKeysCitiesChainsShops, _indicesCitiesChainsShops)
        val _existingCitiesChainsShops: TableInfo = read(db, "cities_chains_shops")
        if (!_infoCitiesChainsShops.equals(_existingCitiesChainsShops)) {
          return RoomOpenHelper.ValidationResult(false, """
              |cities_chains_shops(ua.com.wl.dlp.data.db.schemes.CityChainShop).
              | Expected:
              |""".trimMargin() + _infoCitiesChainsShops + """
              |
              | Found:
              |""".trimMargin() + _existingCitiesChainsShops)
        }
        // offers has four required columns and no links to other tables.
        val _columnsOffers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsOffers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("offer_text", TableInfo.Column("offer_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOffers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOffers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOffers: TableInfo = TableInfo("offers", _columnsOffers, _foreignKeysOffers, _indicesOffers)
        val _existingOffers: TableInfo = read(db, "offers")
        if (!_infoOffers.equals(_existingOffers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |offers(ua.com.wl.dlp.data.db.schemes.Offer).
              | Expected:
              |""".trimMargin() + _infoOffers + """
              |
              | Found:
              |""".trimMargin() + _existingOffers)
        }
        // Each cart row is keyed by id and keeps a count and a required modifications text.
        val _columnsCart: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsCart.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("modifications", TableInfo.Column("modifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCart: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCart: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCart: TableInfo = TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart)
        val _existingCart: TableInfo = read(db, "cart")
        if (!_infoCart.equals(_existingCart)) {
          return RoomOpenHelper.ValidationResult(false, """
              |cart(ua.com.wl.dlp.data.db.schemes.Cart).
              | Expected:
              |""".trimMargin() + _infoCart + """
              |
              | Found:
              |""".trimMargin() + _existingCart)
        }
        // orders is checked for the same twenty-two columns that createAllTables declares.
        val _columnsOrders: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(21)
        _columnsOrders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // pedido_id and shop_id are required integers, but only pedido_id has a declared foreign
        // key.
        _columnsOrders.put("pedido_id", TableInfo.Column("pedido_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("receive_method", TableInfo.Column("receive_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("delivery_location", TableInfo.Column("delivery_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("courier_name", TableInfo.Column("courier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("shipment_of_goods_id", TableInfo.Column("shipment_of_goods_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("delivery_price", TableInfo.Column("delivery_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("cutlery", TableInfo.Column("cutlery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("status_id", TableInfo.Column("status_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("status_name", TableInfo.Column("status_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("payment_id", TableInfo.Column("payment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("payment_method_id", TableInfo.Column("payment_method_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("finish_time", TableInfo.Column("finish_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("modified_at", TableInfo.Column("modified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // is_after_rate is required, while the three rate columns below may be null.
        _columnsOrders.put("is_after_rate", TableInfo.Column("is_after_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("shop_rate", TableInfo.Column("shop_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("courier_rate", TableInfo.Column("courier_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("app_rate", TableInfo.Column("app_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrders.put("suggested_user_action", TableInfo.Column("suggested_user_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // A nullable flag stored as INTEGER.
        _columnsOrders.put("is_show_book_table_button", TableInfo.Column("is_show_book_table_button", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable, to match the column MIGRATION_33_34 adds.
        _columnsOrders.put("rate_is_editable", TableInfo.Column("rate_is_editable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrders: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Must match the foreign key that the CREATE TABLE statement recorded in the file,
        // including both NO ACTION rules.
        _foreignKeysOrders.add(TableInfo.ForeignKey("pedido", "NO ACTION", "NO ACTION", listOf("pedido_id"), listOf("id")))
        val _indicesOrders: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOrders: TableInfo = TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders)
        val _existingOrders: TableInfo = read(db, "orders")
        if (!_infoOrders.equals(_existingOrders)) {
          return RoomOpenHelper.ValidationResult(false, """
              |orders(ua.com.wl.dlp.data.db.schemes.Order).
              | Expected:
              |""".trimMargin() + _infoOrders + """
              |
              | Found:
              |""".trimMargin() + _existingOrders)
        }
        // bookings is checked for its eighteen columns and no foreign keys.
        val _columnsBookings: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsBookings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("booking_date", TableInfo.Column("booking_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("booking_time", TableInfo.Column("booking_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("shop_name", TableInfo.Column("shop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("shop_address", TableInfo.Column("shop_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The coordinates are REAL NOT NULL, so every booking row has shop_lat and shop_lng.
        _columnsBookings.put("shop_lat", TableInfo.Column("shop_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("shop_lng", TableInfo.Column("shop_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("references_value", TableInfo.Column("references_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Each visibility flag, such as is_reference_visible, is a required INTEGER next to a
        // value column that may be null.
        _columnsBookings.put("is_reference_visible", TableInfo.Column("is_reference_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("contacts_name", TableInfo.Column("contacts_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("is_contacts_name_visible", TableInfo.Column("is_contacts_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("contacts_phone", TableInfo.Column("contacts_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("is_contacts_phone_visible", TableInfo.Column("is_contacts_phone_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both shop_chain columns must stay nullable, because MIGRATION_34_35 adds them with
        // DEFAULT NULL.
        _columnsBookings.put("shop_chain_id", TableInfo.Column("shop_chain_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookings.put("shop_chain_name", TableInfo.Column("shop_chain_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookings: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookings: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBookings: TableInfo = TableInfo("bookings", _columnsBookings, _foreignKeysBookings, _indicesBookings)
        val _existingBookings: TableInfo = read(db, "bookings")
        if (!_infoBookings.equals(_existingBookings)) {
          return RoomOpenHelper.ValidationResult(false, """
              |bookings(ua.com.wl.dlp.data.db.schemes.Booking).
              | Expected:
              |""".trimMargin() + _infoBookings + """
              |
              | Found:
              |""".trimMargin() + _existingBookings)
        }
        // The five position tables share one layout: a nullable id key and a required position
        // column.
        val _columnsIndicesInRubric: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // notNull false with key position 1 matches the id INTEGER column without NOT NULL in
        // createAllTables.
        _columnsIndicesInRubric.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicesInRubric.put("index_in_rubric", TableInfo.Column("index_in_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIndicesInRubric: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIndicesInRubric: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIndicesInRubric: TableInfo = TableInfo("indices_in_rubric", _columnsIndicesInRubric, _foreignKeysIndicesInRubric, _indicesIndicesInRubric)
        val _existingIndicesInRubric: TableInfo = read(db, "indices_in_rubric")
        if (!_infoIndicesInRubric.equals(_existingIndicesInRubric)) {
          return RoomOpenHelper.ValidationResult(false, """
              |indices_in_rubric(ua.com.wl.dlp.data.db.schemes.IndexInRubric).
              | Expected:
              |""".trimMargin() + _infoIndicesInRubric + """
              |
              | Found:
              |""".trimMargin() + _existingIndicesInRubric)
        }
        val _columnsIndicesInSearch: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // The same nullable-id layout as indices_in_rubric, here for the search position.
        _columnsIndicesInSearch.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicesInSearch.put("index_in_search", TableInfo.Column("index_in_search", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIndicesInSearch: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIndicesInSearch: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIndicesInSearch: TableInfo = TableInfo("indices_in_search", _columnsIndicesInSearch, _foreignKeysIndicesInSearch, _indicesIndicesInSearch)
        val _existingIndicesInSearch: TableInfo = read(db, "indices_in_search")
        if (!_infoIndicesInSearch.equals(_existingIndicesInSearch)) {
          return RoomOpenHelper.ValidationResult(false, """
              |indices_in_search(ua.com.wl.dlp.data.db.schemes.IndexInSearch).
              | Expected:
              |""".trimMargin() + _infoIndicesInSearch + """
              |
              | Found:
              |""".trimMargin() + _existingIndicesInSearch)
        }
        val _columnsIndicesInPromos: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Promo positions use the same two-column layout.
        _columnsIndicesInPromos.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicesInPromos.put("index_in_promos", TableInfo.Column("index_in_promos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIndicesInPromos: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIndicesInPromos: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIndicesInPromos: TableInfo = TableInfo("indices_in_promos", _columnsIndicesInPromos, _foreignKeysIndicesInPromos, _indicesIndicesInPromos)
        val _existingIndicesInPromos: TableInfo = read(db, "indices_in_promos")
        if (!_infoIndicesInPromos.equals(_existingIndicesInPromos)) {
          return RoomOpenHelper.ValidationResult(false, """
              |indices_in_promos(ua.com.wl.dlp.data.db.schemes.IndexInPromos).
              | Expected:
              |""".trimMargin() + _infoIndicesInPromos + """
              |
              | Found:
              |""".trimMargin() + _existingIndicesInPromos)
        }
        val _columnsIndicesInNovelties: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Novelty positions, with the same layout again.
        _columnsIndicesInNovelties.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicesInNovelties.put("index_in_novelties", TableInfo.Column("index_in_novelties", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIndicesInNovelties: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIndicesInNovelties: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIndicesInNovelties: TableInfo = TableInfo("indices_in_novelties", _columnsIndicesInNovelties, _foreignKeysIndicesInNovelties, _indicesIndicesInNovelties)
        val _existingIndicesInNovelties: TableInfo = read(db, "indices_in_novelties")
        if (!_infoIndicesInNovelties.equals(_existingIndicesInNovelties)) {
          return RoomOpenHelper.ValidationResult(false, """
              |indices_in_novelties(ua.com.wl.dlp.data.db.schemes.IndexInNovelties).
              | Expected:
              |""".trimMargin() + _infoIndicesInNovelties + """
              |
              | Found:
              |""".trimMargin() + _existingIndicesInNovelties)
        }
        // The last table checked; getting past it means every table matched.
        val _columnsIndicesInFavourites: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsIndicesInFavourites.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicesInFavourites.put("index_in_favourites", TableInfo.Column("index_in_favourites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIndicesInFavourites: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIndicesInFavourites: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIndicesInFavourites: TableInfo = TableInfo("indices_in_favourites", _columnsIndicesInFavourites, _foreignKeysIndicesInFavourites, _indicesIndicesInFavourites)
        val _existingIndicesInFavourites: TableInfo = read(db, "indices_in_favourites")
        if (!_infoIndicesInFavourites.equals(_existingIndicesInFavourites)) {
          return RoomOpenHelper.ValidationResult(false, """
              |indices_in_favourites(ua.com.wl.dlp.data.db.schemes.IndexInFavourites).
              | Expected:
              |""".trimMargin() + _infoIndicesInFavourites + """
              |
              | Found:
              |""".trimMargin() + _existingIndicesInFavourites)
        }
        // Reached only when all sixteen tables matched; RoomOpenHelper then records the identity
        // and finishes opening.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e7a0255d037442abd12862d092d08756", "4480f52d2a2c6c9d0e8f1df069e98885")
    // Uses the file name from config, which is Uployal.db as set in buildDatabase, together with
    // the callback above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder config; the shown builder sets none, so Room's default
    // framework factory is used.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no auto-migrations; every upgrade comes from the Migration objects or the
   * destructive fallback in UployalDatabase.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList<Migration>()

  /**
   * An empty set, since no auto-migration needs a spec.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO to the type converters it needs; every list is empty, so none has to be supplied
   * through the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ConsumerDao::class.java, emptyList())
    _typeConvertersMap.put(NotificationsDao::class.java, emptyList())
    _typeConvertersMap.put(CitiesDao::class.java, emptyList())
    _typeConvertersMap.put(ShopsDao::class.java, emptyList())
    _typeConvertersMap.put(OffersDao::class.java, emptyList())
    _typeConvertersMap.put(CartDao::class.java, emptyList())
    _typeConvertersMap.put(OrdersDao::class.java, emptyList())
    _typeConvertersMap.put(BookingDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Reading value builds the DAO on the first call and returns the same object afterwards.
   */
  public override fun ordersDao(): OrdersDao = _ordersDao.value

  public override fun shopsDao(): ShopsDao = _shopsDao.value

  public override fun bookingDao(): BookingDao = _bookingDao.value

  public override fun cartDao(): CartDao = _cartDao.value

  public override fun citiesDao(): CitiesDao = _citiesDao.value

  public override fun consumerDao(): ConsumerDao = _consumerDao.value

  public override fun notificationsDao(): NotificationsDao = _notificationsDao.value

  public override fun offersDao(): OffersDao = _offersDao.value
}
