/*
 * Puts every TakePhoto call through a dynamic proxy. bind stores the real object and returns the
 * proxy, and the proxy's calls arrive in invoke, so bind must run before any call is made.
 */
package com.welvaria.common.thirdlib.takephoto.permission;

import com.welvaria.common.thirdlib.takephoto.app.TakePhoto;
import com.welvaria.common.thirdlib.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a TakePhoto so that each pick (the onPick* methods) first asks the host for its
 * permissions and runs only when they are granted. Other calls pass straight through.
 */
public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public TakePhoto bind(TakePhoto delegate) {
        this.delegate = delegate;
        return (TakePhoto) Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The held-back call records the delegate, not the proxy. When PermissionManager runs it
        // later, it goes straight to the delegate and does not pass this check again.
        if (method.getName().startsWith("onPick")
                && listener.invoke(new InvokeParam(delegate, method, args)) != PermissionManager.TPermissionType.GRANTED) {
            // A WAIT or DENIED answer drops the call here. The host may run it again later from
            // the held-back InvokeParam.
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception instead of the reflection wrapper, so callers
            // see what the pick actually threw.
            throw e.getCause();
        }
    }
}
