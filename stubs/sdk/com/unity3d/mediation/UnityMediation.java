// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.instantiationservice.InstantiationClient;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.SessionTracker;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's entry. initialize hands the configuration, with this installation's id added, to the
 * application's SdkInitializer, built on first use with its collaborators.
 */
public final class UnityMediation {
    /** When true every interstitial, rewarded and banner load fails with no fill. */
    public static boolean noFill = false;

    static SdkInitializer sdkInitializer;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "UnityMediation");
        thread.setDaemon(true);
        return thread;
    });

    private UnityMediation() {
    }

    public static synchronized void initialize(InitializationConfiguration configuration) {
        Context context = currentApplication();
        // The SDK belongs to the application: a new application gets a new initializer.
        if (sdkInitializer == null || sdkInitializer.context != context) {
            EventTracker eventTracker = new EventTracker();
            sdkInitializer = new SdkInitializer(new SdkConfigProvider(), new InstantiationClient(),
                    new HeaderBiddingTokenFetcher(eventTracker), new SessionTracker(), eventTracker,
                    new AdapterContext(context), new Handler(Looper.getMainLooper()), EXECUTOR, context);
        }
        sdkInitializer.initialize(configuration.withParameter("installation_id", installationId(context)));
    }

    /** A random id kept in the app's preferences, so it stays the same across starts. */
    private static String installationId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("unity_mediation", Context.MODE_PRIVATE);
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", id).apply();
        }
        return id;
    }

    /** The process's application; initialize is given no context. */
    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("UnityMediation.initialize called before the application exists");
            }
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No current application", e);
        }
    }
}
