package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.view.entity.Updatable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton storage for all current value listeners
 */
public class ListenerRegistry {
    private static volatile ListenerRegistry instance;
    /**
     * Entries are kept in registration order, and notifyListeners visits them in that order.
     */
    List<Registration<?>> listeners = new ArrayList<Registration<?>>();

    public static ListenerRegistry getInstance() {
        if (null == instance) {
            synchronized (ListenerRegistry.class) {
                if (null == instance) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    private ListenerRegistry() {
    }

    /**
     * Registers the object to receive value updates.
     */
    public <T> void register(T value, Updatable<T> listener) {
        // only movers are registered
        if (value instanceof Mover) {
            Registration<T> r = new Registration<T>(this, value, listener);
            listeners.add(r);
        }

    }

    /**
     * Finds the listener registered for a specific value.
     *
     * @param value  The value being listened to, registered with a call to register.
     * @param <T>    The Type of the value being listened to.
     * @return The listener being registered to listen to value changes.
     */
    public <T> Updatable<?> find(T value) {
        // Values are matched by identity (==), not by equals. The first matching registration
        // wins, and null comes back when nothing matches.
        for (Registration<?> r : listeners) {
            if (r.value == value) {
                return r.listener;
            }
        }
        return null;
    }

    /**
     * Only the first identity match is removed; entries from repeated register calls stay. A null
     * value matches nothing and returns null.
     */
    public <T> Updatable<T> unregister(T value) {
        Updatable<T> result = null;
        Iterator<Registration<?>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Registration<?> registration = iterator.next();
            // remove same object
            if (registration.value != null && registration.value == value) {
                result = (Updatable<T>) registration.listener;
                iterator.remove();
                break;
            }
        }
        return result;
    }

    /**
     * This returns the live list, so changes made through it change the registry.
     */
    public List<Registration<?>> getListeners() {
        return listeners;
    }

    /**
     * Sends a notification to all listeners about the update.
     */
    void notifyListeners() {
        for (Registration<?> r : listeners) {
            r.notifyListener();
        }
    }
}
