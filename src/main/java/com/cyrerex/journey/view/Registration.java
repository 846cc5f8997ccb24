/*
 * Pairs a watched value with its listener for ListenerRegistry. notifyListener passes the value to
 * the listener only when both are non-null, and does nothing otherwise.
 */
package com.cyrerex.journey.view;

import com.cyrerex.journey.view.entity.Updatable;

class Registration<T> {
    final ListenerRegistry registry;
    T value;
    Updatable<T> listener;

    public void notifyListener() {
        if (listener != null && value != null) {
            listener.update(value);
        }
    }

    public Registration(ListenerRegistry registry, T value, Updatable<T> listener) {
        this.registry = registry;
        this.value = value;
        this.listener = listener;
    }
}
