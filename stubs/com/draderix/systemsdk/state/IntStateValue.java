/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.state;

/**
 * A state that travels as an int.
 */
public interface IntStateValue<T> {
    int getValue();

    T translateValue(int value);
}
