/*
 * Base activity that wires a TakePhoto instance into the activity lifecycle and the
 * runtime-permission flow. getTakePhoto() lazily creates TakePhotoImpl with this activity and
 * wraps it through TakePhotoInvocationHandler. invoke() checks the permissions for the requested
 * method and, when it has to wait, keeps the InvokeParam; onRequestPermissionsResult later hands
 * that saved parameter to PermissionManager.handlePermissionsResult.
 */
package com.welvaria.common.thirdlib.takephoto.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.welvaria.common.thirdlib.takephoto.model.InvokeParam;
import com.welvaria.common.thirdlib.takephoto.model.TContextWrap;
import com.welvaria.common.thirdlib.takephoto.model.TImage;
import com.welvaria.common.thirdlib.takephoto.model.TResult;
import com.welvaria.common.thirdlib.takephoto.permission.InvokeListener;
import com.welvaria.common.thirdlib.takephoto.permission.PermissionManager;
import com.welvaria.common.thirdlib.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Screen that picks images through {@link #getTakePhoto()}, with the permission round trip wired
 * in. Subclasses give the layout (0 for none), set up in initEventAndData and get the results in
 * the take callbacks, which here only log.
 */
public abstract class TakePhotoActivity extends AppCompatActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check answers WAIT; stays null until then and is not cleared
     * after the result is handled.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state reaches TakePhoto before the activity's own onCreate runs and before the
        // subclass sets up its screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout is set here; initEventAndData still runs afterwards.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        initEventAndData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request's answer is turned into a permission type, which handlePermissionsResult
        // uses with the parameter kept by invoke().
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only WAIT needs the parameter later, because only then does the answer come back through
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        // Created on first use, so the onCreate forwarding above builds it; later calls return the
        // same instance.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        for (TImage image : result.getImages()) {
            Logger.d("takeSuccess: " + image.getPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.d("takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Logger.d("takeCancel");
    }

    protected abstract int getLayoutResId();

    protected abstract void initEventAndData(Bundle savedInstanceState);
}
