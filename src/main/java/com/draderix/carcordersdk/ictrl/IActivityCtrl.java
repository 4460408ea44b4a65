/*
 * Declares the ICtrl contract for activity commands, whose executeCtrl takes an ActivityCtrlCode.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.ActivityCtrlCode;
import com.draderix.systemsdk.ctrl.ICtrl;

public interface IActivityCtrl extends ICtrl<ActivityCtrlCode> {

}
