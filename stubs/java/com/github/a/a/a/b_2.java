// Stand-in for the multi-language helper library (not served), under the names the code calls:
// a(base) wraps a context in the app's chosen locale, a(provider) sets where that locale comes
// from, b(app) applies it to each activity as it is created, c(context) re-applies it after a
// configuration change.
package com.github.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Locale;

public class b_2 {

    public interface LocaleProvider {
        Locale get(Context context);
    }

    private static LocaleProvider provider;

    public static Context a(Context base) {
        if (provider == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(provider.get(base));
        return base.createConfigurationContext(config);
    }

    public static void a(LocaleProvider localeProvider) {
        provider = localeProvider;
    }

    public static void b(Application application) {
        c(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                c(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @SuppressWarnings("deprecation")
    public static void c(Context context) {
        if (provider == null) {
            return;
        }
        Locale locale = provider.get(context);
        Configuration config = context.getResources().getConfiguration();
        if (!locale.equals(config.getLocales().get(0))) {
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }
}
