// Stand-in for the FaceUnity SDK manager (face effects SDK, not served): init and release of the
// SDK, which loads nothing here.
package com.faceunity.fulive.a;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    public void d() {
    }
}
