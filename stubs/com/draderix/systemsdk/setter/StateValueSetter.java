/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.setter;

import android.content.Context;

import com.draderix.systemsdk.state.IntStateValue;

/**
 * A state kept as its int under the key, the default's value when unset. Reads go through
 * getValueImpl and writes through setValueImpl, so a subclass can take the state from elsewhere.
 */
public class StateValueSetter<T extends IntStateValue<T>> extends SystemProviderValueSetter<T> {
    private final T mDefaultState;

    public StateValueSetter(Context context, String key, T defaultState) {
        this(context, key, defaultState, TableType.SYSTEM);
    }

    public StateValueSetter(Context context, String key, T defaultState, TableType tableType) {
        super(context, key, tableType);
        mDefaultState = defaultState;
    }

    public T getState() {
        return mDefaultState.translateValue(getValueImpl());
    }

    public void setState(T state) {
        setValueImpl(state.getValue());
    }

    @Override
    public T getValue() {
        return getState();
    }

    @Override
    public boolean setValue(T state) {
        setState(state);
        return true;
    }

    protected Integer getValueImpl() {
        return (int) getLong(mDefaultState.getValue());
    }

    protected void setValueImpl(Integer value) {
        putString(String.valueOf(value));
    }
}
