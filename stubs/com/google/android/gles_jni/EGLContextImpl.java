/*
 * Stand-in for Android's EGL context handle, ahead of android-all on the test class path: the real
 * one loads native GL, which this machine lacks. There is no GL behind it.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
