/*
 * Declares an empty package-private class with no members.
 */
package com.cyrerex.core;

class ReservedHolder {
}
