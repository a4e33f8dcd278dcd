/*
 * Application subclass that stores itself in a static field when created, sets up the Mars xlog
 * native logger, and hands out a main-thread Handler that is created on first use. getInstance
 * only works after onCreate has run.
 */
package com.cloud.im;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class IMSApplication extends MultiDexApplication {
    private static IMSApplication instance;

    private Handler mainHandler;

    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // The shared C++ runtime is loaded before marsxlog so that the logging library's native
        // dependency is already present.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
        // Opens the xlog appender with its cache and log directories under the app's files
        // directory. Console output is then turned off and Log is routed through Xlog.
        Xlog.appenderOpen(2, 0, getFilesDir() + "/xlog", getFilesDir() + "/log",
                "Gaga", 7,
                "68d7b7cd427efd55166211b9acac947df7e9fd85a0d07d89646b722f7842350da7acb14345234942f421a35893cf2a717b17496221c3c24fd97626366a30d3a7");
        Xlog.setConsoleLogOpen(false);
        Log.setLogImp(new Xlog());
    }

    public static IMSApplication getInstance(){
        if (instance == null){
            throw new IllegalStateException("your Application should extends IMSApplication");
        }
        return instance;
    }

    public Handler getMainHandler(){
        if (mainHandler == null ){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
