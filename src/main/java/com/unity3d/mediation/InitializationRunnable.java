package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The part of SdkInitializer.initialize that runs on the executor: asks the instantiation service
 * which adapters to create, creates and initializes them, registers them with the token source,
 * then marks the SDK initialized and tells the listeners on the main thread. When the service
 * refuses, the state goes back to UNINITIALIZED and the listeners hear the failure.
 */
public final class InitializationRunnable implements Runnable {
    private final SdkInitializer initializer;
    private final IInitializationListener listener;

    public InitializationRunnable(SdkInitializer initializer, IInitializationListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Sdk.InitializationResponse response;
        try {
            response = initializer.instantiationClient.requestInitialization(initializer.mediationId, initializer.installationId);
        } catch (IOException e) {
            fail("Initialization request failed: " + e.getMessage());
            return;
        }
        for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassesList()) {
            AdNetworkAdapter adapter = initializer.createAdapter(initializer.adapterContext, adapterClass);
            if (adapter != null) {
                adapter.initialize(adapterClass.getInitParametersMap());
                initializer.headerBiddingTokenSource.registerAdapter(adapterClass.getAdnetworkName().name(), adapter);
            }
        }
        initializer.state.set(InitializationState.INITIALIZED);
        Logger.info("Unity Mediation SDK initialized.");
        initializer.mainThreadHandler.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete();
            }
            initializer.notifyInitializationListeners();
        });
    }

    private void fail(String message) {
        Logger.info(message);
        initializer.state.set(InitializationState.UNINITIALIZED);
        initializer.mainThreadHandler.post(() -> {
            List<IInitializationListener> waiting = new ArrayList<>(initializer.listeners);
            initializer.listeners.clear();
            if (listener != null) {
                waiting.add(0, listener);
            }
            for (IInitializationListener l : waiting) {
                l.onInitializationFailed(SdkInitializationError.CONFIG_REQUEST_FAILED, message);
            }
        });
    }
}
