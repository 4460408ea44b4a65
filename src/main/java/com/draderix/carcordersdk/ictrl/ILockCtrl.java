/*
 * ICtrl contract for lock commands; LockControllerBroadcastSender both implements it and relays
 * it.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.LockCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl;

public interface ILockCtrl extends ICtrl<LockCtrlCode> {

}
