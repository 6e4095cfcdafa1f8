/*
 * Opens the full product editor for one product by handing launch the editor class, a request code
 * and the product's values as name and value pairs. The short overload carries what the
 * new-product dialog collects: name, description, price, stock, images and category. The long
 * overload carries every setting of an existing shop product, including its delivery, payment,
 * group-buy and display values.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

import java.util.List;

/**
 * Destination stand-in: the full editor of a product (productId null for a new one).
 */
public class OrderProductDetailEditActivity extends StandInActivity {

    /** A new product with what the product edit dialog holds. */
    public static void start(Activity activity, String productId, String itemId, String name,
            String desc, String price, List<String> images, String stock, String categoryName,
            boolean isNew, int requestCode) {
        // Each key comes just before its value. The keys both overloads use (productId, itemId,
        // name, desc, price, images, stock, categoryName, isNew) are spelled the same in both
        // calls.
        launch(activity, OrderProductDetailEditActivity.class, requestCode, "productId", productId,
                "itemId", itemId, "name", name, "desc", desc, "price", price, "images", images,
                "stock", stock, "categoryName", categoryName, "isNew", isNew);
    }

    /** A product of the shop, with the shop's values. */
    public static void start(Activity activity, String productId, String itemId,
            String deliveryMode, String payMode, String needAddress, String needPhone, String clipId,
            String categoryName, List<String> images, String name, String desc, String price,
            String regularPrice, String stock, boolean pin, boolean isGroup, boolean isNormal,
            String groupPrice, String groupMinAmount, String groupMaxAmount, String groupLimit,
            String groupStartTime, String groupCloseTime, String groupNotice, String deliveryTime,
            String deliveryArea, String groupStatus, boolean editable, boolean isNew,
            int requestCode) {
        // Prices, stock, group amounts, limits and times all go as strings, as given. Only pin,
        // isGroup, isNormal, editable and isNew are booleans.
        launch(activity, OrderProductDetailEditActivity.class, requestCode, "productId", productId,
                "itemId", itemId, "deliveryMode", deliveryMode, "payMode", payMode,
                "needAddress", needAddress, "needPhone", needPhone, "clipId", clipId,
                "categoryName", categoryName, "images", images, "name", name, "desc", desc,
                "price", price, "regularPrice", regularPrice, "stock", stock, "pin", pin,
                "isGroup", isGroup, "isNormal", isNormal, "groupPrice", groupPrice,
                "groupMinAmount", groupMinAmount, "groupMaxAmount", groupMaxAmount,
                "groupLimit", groupLimit, "groupStartTime", groupStartTime,
                "groupCloseTime", groupCloseTime, "groupNotice", groupNotice,
                "deliveryTime", deliveryTime, "deliveryArea", deliveryArea,
                "groupStatus", groupStatus, "editable", editable, "isNew", isNew);
    }
}
