/*
 * ICtrl contract for HDR commands; HdrControllerBroadcastSender both implements it and relays it.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.HdrCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl;

public interface IHdrCtrl extends ICtrl<HdrCtrlCode> {

}
