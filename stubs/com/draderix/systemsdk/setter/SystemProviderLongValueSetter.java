/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.setter;

import android.content.Context;

/**
 * A long kept under its key in a Settings table, -1 when unset.
 */
public class SystemProviderLongValueSetter extends SystemProviderValueSetter<Long> {
    public SystemProviderLongValueSetter(Context context, String key, TableType tableType) {
        super(context, key, tableType);
    }

    @Override
    public Long getValue() {
        return getLong(-1L);
    }

    @Override
    public boolean setValue(Long value) {
        return putString(String.valueOf(value));
    }
}
