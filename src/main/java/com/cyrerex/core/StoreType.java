/*
 * Selects the URL AppConfig.buildStoreUrl returns; PLAY_MARKET and NO both give the Play URL.
 */
package com.cyrerex.core;

public enum StoreType {
    PLAY_MARKET, AMAZON, SAMSUNG, NO
}
