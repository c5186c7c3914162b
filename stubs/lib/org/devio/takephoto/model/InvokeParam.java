// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.InvokeParam): one TakePhoto call held back
// by TakePhotoInvocationHandler until its permissions are granted.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    /**
     * The TakePhoto implementation the call is meant for (not the proxy).
     */
    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
