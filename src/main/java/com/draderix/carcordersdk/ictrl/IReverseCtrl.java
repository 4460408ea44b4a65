/*
 * ICtrl contract for reverse commands; ReverseControllerBroadcastSender both implements it and
 * relays it.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.ReverseCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl;

public interface IReverseCtrl extends ICtrl<ReverseCtrlCode> {

}
