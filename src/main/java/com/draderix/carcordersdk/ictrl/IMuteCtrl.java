/*
 * ICtrl contract for mute commands; MuteControllerBroadcastSender both implements it and relays
 * it.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.MuteCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl;

public interface IMuteCtrl extends ICtrl<MuteCtrlCode> {

}
