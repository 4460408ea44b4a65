/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a plain stand-in for the device's reverse-gear signal, read from the Java system property
 * carcorder.reverse.state.
 */
package com.draderix.systemsdk.publish;

public class AppCarcorderPublish {
    /**
     * The device's reverse signal as it reports it, -1 when there is none.
     */
    public static int getReverseState() {
        return Integer.getInteger("carcorder.reverse.state", -1);
    }
}
