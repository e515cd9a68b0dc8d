package com.EvmeNex.Pay;

/**
 * One pay point from pgconfig.xml; price is in fen.
 */
public class PayBean {
    public final String payNumberID;
    public final String name;
    public final int price;

    public PayBean(String payNumberID, String name, int price) {
        this.payNumberID = payNumberID;
        this.name = name;
        this.price = price;
    }
}
