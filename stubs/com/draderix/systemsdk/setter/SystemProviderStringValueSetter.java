/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.setter;

import android.content.Context;

/**
 * A string kept under its key in a Settings table, null when unset.
 */
public class SystemProviderStringValueSetter extends SystemProviderValueSetter<String> {
    public SystemProviderStringValueSetter(Context context, String key, TableType tableType) {
        super(context, key, tableType);
    }

    @Override
    public String getValue() {
        return getString();
    }

    @Override
    public boolean setValue(String value) {
        return putString(value);
    }
}
