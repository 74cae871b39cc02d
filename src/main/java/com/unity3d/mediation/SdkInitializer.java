/*
 * Starts SDK initialization once and reports completion to listeners. initialize moves the state
 * from UNINITIALIZED to INITIALIZING with an atomic compare-and-set. Only the call that wins
 * records the mediation and installation IDs, builds the MediationSession, tracks the start and
 * submits an InitializationRunnable to the executor. Later calls either report completion or queue
 * their listener. notifyInitializationListeners calls the queued listeners and then removes them.
 * createAdapter turns an adapter class entry of an initialization response into an
 * InitializationAdapterWrapper, or null when the network cannot be resolved.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.SessionTracker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class SdkInitializer implements SdkInitializerApi {

    public final SdkConfigProvider configProvider;
    public final InstantiationClient instantiationClient;
    public final EventTracker eventTracker;
    public final SessionTracker initTracker;
    public final HeaderBiddingTokenSource headerBiddingTokenSource;
    public final android.os.Handler mainThreadHandler;
    public final ArrayList<IInitializationListener> listeners;
    /**
     * Shared across threads; the compare-and-set on it decides which initialize call does the
     * setup.
     */
    public final AtomicReference<InitializationState> state;
    public final AdapterContext adapterContext;
    public final ExecutorService executor;
    public final Context context;
    /**
     * Holds this placeholder until the first initialize call replaces it.
     */
    public String mediationId = "UNINITIALIZED";
    public String installationId;

    public MediationSession mediationSession;

    public SdkInitializer(final SdkConfigProvider configProvider, final InstantiationClient instantiationClient,
                          final HeaderBiddingTokenSource headerBiddingTokenSource, final SessionTracker sessionTracker,
                          final EventTracker eventTracker, final AdapterContext adapterContext, android.os.Handler mainThreadHandler,
                          final ExecutorService executor, final Context context) {
        this.configProvider = configProvider;
        this.instantiationClient = instantiationClient;
        this.headerBiddingTokenSource = headerBiddingTokenSource;
        this.initTracker = sessionTracker;
        this.eventTracker = eventTracker;
        this.adapterContext = adapterContext;
        this.mainThreadHandler = mainThreadHandler;
        // Fails at construction when no executor is given, since initialize submits its background
        // work to it.
        this.executor = Objects.requireNonNull(executor);
        this.context = context;

        this.listeners = new ArrayList<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
    }

    @Override
    public void initialize(InitializationConfiguration configuration) {
        // Record Configuration
        Objects.requireNonNull(configuration);
        final IInitializationListener listener = configuration.initializationListener;

        // Transition to Init if in Uninitialized, and wait for network responses
        if (this.state.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            // These fields and the session are recorded only by the call that starts an
            // initialization; repeated calls keep them.
            this.mediationId = configuration.mediationId;
            // Read from the configuration's parameters under the installation_id key, and set on
            // the event tracker before the start events are tracked.
            this.installationId = configuration.parameters.get("installation_id");
            eventTracker.setInstallationId(this.installationId);
            // Built before the runnable is submitted, so it exists whenever the background work
            // starts.
            mediationSession = new MediationSession(mediationId, eventTracker, headerBiddingTokenSource);
            final String initConfigToken = "00000000-0000-0000-0000-000000000000";
            eventTracker.trackInitializationStarted(mediationId, initConfigToken);
            initTracker.trackInitializationStarted(mediationId, installationId);

            // the rest of the initialization runs on the executor
            executor.submit(new InitializationRunnable(this, listener));
        } else { // Invoke the Initialization Listener already initialized if it is available
            // Ordinal 2 is treated as completed. While INITIALIZING, the listener from this
            // configuration is queued with the others.
            if (state.get().ordinal() == 2) {
                Logger.info("Unity Mediation SDK has already initialized.");
                if (listener != null) {
                    // Posted to the main thread rather than called here, so the caller's listener
                    // runs on that thread.
                    mainThreadHandler.post(listener::onInitializationComplete);
                }
                // Also drains any listeners still queued from while initialization was running.
                notifyInitializationListeners();
            } else if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void addInitializationListener(IInitializationListener listener) {
        // Unlike initialize, a listener added after completion is called at once on the caller's
        // thread; for state ordinals above 2 it is neither called nor kept.
        int stateOrdinal = state.get().ordinal();
        if (stateOrdinal != 0 && stateOrdinal != 1) {
            if (stateOrdinal == 2) {
                // Once complete, the listener hears of completion at once.
                listener.onInitializationComplete();
            }
        } else {
            listeners.add(listener);
        }
    }

    @Override
    public InitializationState getInitializationState() {
        return state.get();
    }

    @Override
    public String getMediationId() {
        return mediationId;
    }

    /**
     * Calls each queued listener on the current thread and then clears the list, so a listener
     * queued once is called once.
     */
    public final void notifyInitializationListeners() {
        for (IInitializationListener l : listeners) {
            l.onInitializationComplete();
        }
        listeners.clear();
    }

    /**
     * Returns null when converting or looking up the ad network throws IllegalArgumentException;
     * the failure is only logged at fine level, so callers must check for null.
     */
    public final AdNetworkAdapter createAdapter(AdapterContext adapterContext, Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            final AdNetwork network = MediationUtils.toAdNetwork(adapterClass.getAdnetworkName());
            final IMediationInitializationAdapter adapter = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(network);
            return new InitializationAdapterWrapper(adapterContext, adapter, network);
        } catch (IllegalArgumentException x) {
            Logger.fine(new StringBuilder().append("AdapterFactory.getAdapter(").append(adapterClass.getAdnetworkName().name()).append(") failed with exception ").append(x.getMessage()).toString());
            return null;
        }
    }

    @Override
    public String getInstallationId() {
        return this.installationId;
    }
}
