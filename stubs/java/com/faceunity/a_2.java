// Stand-in for the FaceUnity beauty renderer (face effects SDK, not served). It renders nothing:
// it keeps the smoothing level, and its face tracker reports one face in view to the listener,
// as the SDK does for a tracked face.
package com.faceunity;

import android.os.Handler;
import android.os.Looper;

public class a_2 {

    /** Face tracking listener: score, and feedback 0 when no face is tracked. */
    public interface f {
        void a(int score, int feedback);
    }

    private float blurLevel = 0.5f;

    public float getBlurLevel() {
        return blurLevel;
    }

    public void setBlurLevel(float blurLevel) {
        this.blurLevel = blurLevel;
    }

    public void setTrackingListener(f listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.a(100, 1));
    }
}
