/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.setter;

import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value published under a key, with the observers told of its changes.
 */
public abstract class ValueSetter<K, V> {
    private final K mKeyName;
    private final CopyOnWriteArrayList<OnChangedObserver<V>> mObservers = new CopyOnWriteArrayList<OnChangedObserver<V>>();

    public ValueSetter(K key) {
        mKeyName = key;
    }

    public K getKeyName() {
        return mKeyName;
    }

    public abstract boolean setValue(V value);

    public abstract V getValue();

    /**
     * The value, or defaultValue where there is none.
     */
    public V getValue(V defaultValue) {
        V value = getValue();
        return value == null ? defaultValue : value;
    }

    public void registerOnChangedObserver(OnChangedObserver<V> observer) {
        if (observer != null) {
            mObservers.addIfAbsent(observer);
        }
    }

    public void unregisterOnChangedObserver(OnChangedObserver<V> observer) {
        mObservers.remove(observer);
    }

    protected boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    protected void dispatchOnChangedObserver(V value) {
        for (OnChangedObserver<V> observer : mObservers) {
            observer.onChanged(value);
        }
    }
}
