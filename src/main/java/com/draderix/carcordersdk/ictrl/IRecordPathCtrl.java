/*
 * Contract for setting and reading the record path; the setter takes no argument.
 */
package com.draderix.carcordersdk.ictrl;

public interface IRecordPathCtrl {
    void setRecordPath();
    String getRecordPath();
}
