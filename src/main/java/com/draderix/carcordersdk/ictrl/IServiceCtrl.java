/*
 * Two-argument ICtrl2 contract that pairs each ServiceCtrlCode command with an ActionReason value
 * passed alongside it.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.ctrlcode.ServiceCtrlCode;
import com.draderix.carcordersdk.state.ActionReason;
import com.draderix.systemsdk.ctrl.ICtrl2;

public interface IServiceCtrl extends ICtrl2<ServiceCtrlCode, ActionReason> {
}
