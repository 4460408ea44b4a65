/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.setter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;

/**
 * A value kept as a string under its key in one of Android's Settings tables. While it has
 * observers, each change there is dispatched as getValue().
 */
public abstract class SystemProviderValueSetter<V> extends ValueSetter<String, V> {
    public enum TableType {
        SYSTEM,
        SECURE
    }

    private final ContentResolver mContentResolver;
    private final TableType mTableType;
    private ContentObserver mContentObserver = null;

    public SystemProviderValueSetter(Context context, String key, TableType tableType) {
        super(key);
        mContentResolver = context.getContentResolver();
        mTableType = tableType;
    }

    protected String getString() {
        if (mTableType == TableType.SECURE) {
            return Settings.Secure.getString(mContentResolver, getKeyName());
        }
        return Settings.System.getString(mContentResolver, getKeyName());
    }

    protected boolean putString(String value) {
        if (mTableType == TableType.SECURE) {
            return Settings.Secure.putString(mContentResolver, getKeyName(), value);
        }
        return Settings.System.putString(mContentResolver, getKeyName(), value);
    }

    /**
     * The stored number, or defaultValue where none or no number is stored.
     */
    protected long getLong(long defaultValue) {
        String value = getString();
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public synchronized void registerOnChangedObserver(OnChangedObserver<V> observer) {
        super.registerOnChangedObserver(observer);
        if (hasObservers()) {
            registerValueObserverImpl();
        }
    }

    @Override
    public synchronized void unregisterOnChangedObserver(OnChangedObserver<V> observer) {
        super.unregisterOnChangedObserver(observer);
        if (!hasObservers()) {
            unregisterValueObserverImpl();
        }
    }

    protected void registerValueObserverImpl() {
        if (mContentObserver != null) {
            return;
        }
        mContentObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                dispatchOnChangedObserver(getValue());
            }
        };
        Uri uri = mTableType == TableType.SECURE ? Settings.Secure.getUriFor(getKeyName())
                : Settings.System.getUriFor(getKeyName());
        mContentResolver.registerContentObserver(uri, false, mContentObserver);
    }

    protected void unregisterValueObserverImpl() {
        if (mContentObserver != null) {
            mContentResolver.unregisterContentObserver(mContentObserver);
        }
        mContentObserver = null;
    }
}
