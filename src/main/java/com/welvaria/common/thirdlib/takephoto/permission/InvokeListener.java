package com.welvaria.common.thirdlib.takephoto.permission;

import com.welvaria.common.thirdlib.takephoto.model.InvokeParam;

/**
 * Host of a TakePhoto: asked before each pick whether its permissions are there.
 */
public interface InvokeListener {

    /**
     * @return GRANTED to run the pick now; WAIT when a permission request was started, after
     * which the host passes the result to PermissionManager.handlePermissionsResult
     */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
