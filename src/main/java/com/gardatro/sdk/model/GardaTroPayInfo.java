/*
 * Immutable order data read by GardaTroCore.getOrder, which sends each getter's value as a form
 * field.
 */
package com.gardatro.sdk.model;

/**
 * What the order is made of: the game's order id, the product's name and the amount in fen.
 */
public class GardaTroPayInfo {
    private final String orderId;
    private final String productName;
    /**
     * Whole fen, so 6 yuan is 600; the order tests expect an amount of 0 to fail at the server.
     */
    private final int amount;

    public GardaTroPayInfo(String orderId, String productName, int amount) {
        this.orderId = orderId;
        this.productName = productName;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public int getAmount() {
        return amount;
    }
}
