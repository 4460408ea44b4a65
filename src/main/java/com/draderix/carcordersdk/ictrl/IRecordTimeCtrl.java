/*
 * Contract that exposes a record time as a long value.
 */
package com.draderix.carcordersdk.ictrl;

public interface IRecordTimeCtrl {
    long getRecordTime();
}
