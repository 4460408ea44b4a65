/*
 * ICtrl contract for record commands; RecordControllerBroadcastSender both implements it and
 * relays it.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.RecordCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl;

public interface IRecordCtrl extends ICtrl<RecordCtrlCode> {

}
