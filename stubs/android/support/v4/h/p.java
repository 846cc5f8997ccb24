// Stand-in for the support library's SparseArrayCompat under its obfuscated name; hands on to
// android.support.v4.util.SparseArrayCompat.
package android.support.v4.h;

import android.support.v4.util.SparseArrayCompat;

public class p<E> {
    private final SparseArrayCompat<E> array = new SparseArrayCompat<E>();

    /** size */
    public int b() {
        return array.size();
    }

    /** put */
    public void b(int key, E value) {
        array.put(key, value);
    }

    /** clear */
    public void c() {
        array.clear();
    }

    /** removeAt */
    public void d(int index) {
        array.removeAt(index);
    }

    /** valueAt */
    public E f(int index) {
        return array.valueAt(index);
    }

    /** indexOfKey */
    public int g(int key) {
        return array.indexOfKey(key);
    }
}
