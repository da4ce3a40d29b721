package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `orders`. The table's SQL also declares FOREIGN KEY(pedido_id) REFERENCES pedido(id);
 * no entity stands for `pedido`, so the annotation cannot name it, and foreign keys are not
 * enforced (UployalDatabase_Impl.onOpen). rate_is_editable came with version 34 and is null on
 * rows from before.
 */
@Entity(tableName = "orders")
data class Order(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "pedido_id") val pedidoId: Int,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "receive_method") val receiveMethod: String,
    @ColumnInfo(name = "delivery_location") val deliveryLocation: String?,
    @ColumnInfo(name = "courier_name") val courierName: String?,
    @ColumnInfo(name = "shipment_of_goods_id") val shipmentOfGoodsId: String?,
    @ColumnInfo(name = "delivery_price") val deliveryPrice: String?,
    val cutlery: Int,
    @ColumnInfo(name = "status_id") val statusId: Int,
    @ColumnInfo(name = "status_name") val statusName: String,
    @ColumnInfo(name = "payment_id") val paymentId: Int,
    @ColumnInfo(name = "payment_method_id") val paymentMethodId: Int,
    @ColumnInfo(name = "finish_time") val finishTime: String?,
    @ColumnInfo(name = "modified_at") val modifiedAt: String?,
    @ColumnInfo(name = "is_after_rate") val isAfterRate: Boolean,
    @ColumnInfo(name = "shop_rate") val shopRate: Int?,
    @ColumnInfo(name = "courier_rate") val courierRate: Int?,
    @ColumnInfo(name = "app_rate") val appRate: Int?,
    @ColumnInfo(name = "suggested_user_action") val suggestedUserAction: String?,
    @ColumnInfo(name = "is_show_book_table_button") val isShowBookTableButton: Boolean?,
    @ColumnInfo(name = "rate_is_editable") val rateIsEditable: Boolean?
)
