package com.cyrerex;

/**
 * Holds no members; final so it can't be subclassed.
 */
public final class Constants
{
}
