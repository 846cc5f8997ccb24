/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrerex.core;

class LoaderPlaceholder {
}
