/*
 * Holds one shop product as Gson reads it, exposed only through getters with no setters. The type
 * value decides which of the price fields matter. The group fields go with group buys, and the
 * plain price goes with direct sales.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.util.List;

/**
 * A product of a shop: type 1 is sold as it is, type 2 as a group buy (the group fields).
 */
public class OrderProductMeta {
    /**
     * Gson fills each field from the JSON key with the same name. Prices, amounts and times are
     * all kept as strings and never parsed here.
     */
    private String id, name, desc, price, regularPrice, groupPrice, groupMinAmount, groupMaxAmount,
            groupLimit, groupStartTime, groupCloseTime, groupNotice, deliveryTime, deliveryArea,
            groupStatus;
    /**
     * Both ints default to 0 when absent, so a missing type matches neither 1 nor 2.
     */
    private int type, stock;
    /**
     * Both flags default to false when absent.
     */
    private boolean productEditable, productPin;
    /**
     * Stays null when the JSON has no images list.
     */
    private List<String> images;

    public String getId() { return id; }
    public int getType() { return type; }
    public boolean isProductEditable() { return productEditable; }
    public boolean isProductPin() { return productPin; }
    public int getStock() { return stock; }
    public List<String> getImages() { return images; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public String getPrice() { return price; }
    public String getRegularPrice() { return regularPrice; }
    public String getGroupPrice() { return groupPrice; }
    public String getGroupMinAmount() { return groupMinAmount; }
    public String getGroupMaxAmount() { return groupMaxAmount; }
    public String getGroupLimit() { return groupLimit; }
    public String getGroupStartTime() { return groupStartTime; }
    public String getGroupCloseTime() { return groupCloseTime; }
    public String getGroupNotice() { return groupNotice; }
    public String getDeliveryTime() { return deliveryTime; }
    public String getDeliveryArea() { return deliveryArea; }
    public String getGroupStatus() { return groupStatus; }
}
