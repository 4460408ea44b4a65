/*
 * Two-argument ICtrl2 form that pairs a RecordCtrlCode with an Integer need-time value.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.RecordCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl2;

public interface IRecordCtrl2 extends ICtrl2<RecordCtrlCode,Integer> {

}
