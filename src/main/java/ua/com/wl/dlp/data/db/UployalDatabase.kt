/*
 * Declares the Room database with sixteen entity tables at schema version 35 and keeps a single
 * process-wide instance of it. getInstance builds that instance on first use through
 * buildDatabase. buildDatabase chains the manual migrations from 31 to 35 and recreates the tables
 * from scratch for stores found at versions 1 to 30. The abstract DAO getters are how callers
 * reach the tables.
 */
package ua.com.wl.dlp.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ua.com.wl.dlp.data.db.dao.BookingDao
import ua.com.wl.dlp.data.db.dao.CartDao
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.NotificationsDao
import ua.com.wl.dlp.data.db.dao.OffersDao
import ua.com.wl.dlp.data.db.dao.OrdersDao
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.data.db.schemes.Booking
import ua.com.wl.dlp.data.db.schemes.Cart
import ua.com.wl.dlp.data.db.schemes.Chain
import ua.com.wl.dlp.data.db.schemes.City
import ua.com.wl.dlp.data.db.schemes.CityChainShop
import ua.com.wl.dlp.data.db.schemes.Consumer
import ua.com.wl.dlp.data.db.schemes.IndexInFavourites
import ua.com.wl.dlp.data.db.schemes.IndexInNovelties
import ua.com.wl.dlp.data.db.schemes.IndexInPromos
import ua.com.wl.dlp.data.db.schemes.IndexInRubric
import ua.com.wl.dlp.data.db.schemes.IndexInSearch
import ua.com.wl.dlp.data.db.schemes.Notifications
import ua.com.wl.dlp.data.db.schemes.Offer
import ua.com.wl.dlp.data.db.schemes.Order
import ua.com.wl.dlp.data.db.schemes.Rank
import ua.com.wl.dlp.data.db.schemes.Shop

/**
 * Raising version to 36 needs a MIGRATION_35_36 in buildDatabase or version 35 listed for
 * destructive fallback; otherwise Room refuses to open an existing version-35 store.
 */
@Database(
    entities = [
        Rank::class,
        Consumer::class,
        Notifications::class,
        City::class,
        Chain::class,
        Shop::class,
        CityChainShop::class,
        Offer::class,
        Cart::class,
        Order::class,
        Booking::class,
        IndexInRubric::class,
        IndexInSearch::class,
        IndexInPromos::class,
        IndexInNovelties::class,
        IndexInFavourites::class
    ],
    version = 35,
    exportSchema = true
)
/**
 * Lists no converter classes, so it adds none at database level.
 */
@TypeConverters
abstract class UployalDatabase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: UployalDatabase? = null

        // Versions from which the database is recreated instead of migrated
        private val versions = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30)

        /**
         * Each migration uses ADD COLUMN, which keeps existing rows; old rows read NULL in the new
         * column.
         */
        val MIGRATION_31_32 = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("""ALTER TABLE chains 
                    ADD COLUMN count_available_shops INTEGER DEFAULT NULL
                    """)
            }
        }

        /**
         * The column must stay nullable to match the profile layout that onValidateSchema expects.
         */
        val MIGRATION_32_33 = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("""ALTER TABLE profile 
                    ADD COLUMN referral_url TEXT DEFAULT NULL
                    """)
            }
        }

        val MIGRATION_33_34 = object : Migration(33, 34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // With no DEFAULT clause, SQLite still fills existing rows with NULL, which the
                // nullable rate_is_editable column accepts.
                database.execSQL("""ALTER TABLE orders 
                    ADD COLUMN rate_is_editable INTEGER 
                    """)
            }
        }

        val MIGRATION_34_35 = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("""ALTER TABLE bookings 
                    ADD COLUMN shop_chain_id INTEGER DEFAULT NULL
                    """)
                // SQLite's ALTER TABLE adds one column per statement, so the two booking columns
                // need two calls.
                database.execSQL("""ALTER TABLE bookings 
                    ADD COLUMN shop_chain_name TEXT DEFAULT NULL
                    """)
            }
        }

        /**
         * The order inside addMigrations does not matter; Room picks the path from each
         * migration's start and end versions.
         */
        private fun buildDatabase(context: Context): UployalDatabase {
            val builder = Room
                .databaseBuilder(context, UployalDatabase::class.java, "Uployal.db")
                .addMigrations(
                    MIGRATION_31_32,
                    MIGRATION_32_33,
                    MIGRATION_33_34,
                    MIGRATION_34_35,
                )

            // For a store at any listed version, Room drops and recreates all tables instead of
            // searching for a migration path, so their rows are lost.
            builder.fallbackToDestructiveMigrationFrom(*versions)

            return builder.build()
        }

        /** The app's one database, built on the first call from the application context. */
        fun getInstance(context: Context): UployalDatabase = instance ?: synchronized(this) {
            // The second null check under the lock stops two threads that both saw null from
            // building two databases; applicationContext keeps the instance from holding a
            // shorter-lived context.
            instance ?: buildDatabase(context.applicationContext).also { instance = it }
        }
    }

    /**
     * UployalDatabase_Impl overrides these getters, and each returns one lazily created DAO per
     * database instance.
     */
    abstract fun ordersDao(): OrdersDao
    abstract fun shopsDao(): ShopsDao
    abstract fun bookingDao(): BookingDao
    abstract fun cartDao(): CartDao
    abstract fun citiesDao(): CitiesDao
    abstract fun consumerDao(): ConsumerDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun offersDao(): OffersDao
}
