/*
 * Declares a final class that has no members.
 */
package com.cyrerex.library;

public final class AttrIds {
}
