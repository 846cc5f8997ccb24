/*
 * Store choices for links; StoreLinks.STORE selects one.
 */
package com.cyrerex.journey;

public enum StoreType {

PLAY_MARKET, AMAZON, SAMSUNG, NO

}
