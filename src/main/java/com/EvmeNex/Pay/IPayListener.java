/*
 * Receives a purchase's outcome, keyed by the pay point's id.
 */
package com.EvmeNex.Pay;

public interface IPayListener {
    void onSuccess(String payNumberID);

    void onFailed(String payNumberID);
}
