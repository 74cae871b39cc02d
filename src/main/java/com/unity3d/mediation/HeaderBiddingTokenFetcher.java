/*
 * Gathers header bidding tokens from every registered ad network adapter in parallel and returns
 * those that arrive within a time limit. Adapters are stored by name through registerAdapter.
 * fetchHeaderBiddingTokens starts one request per adapter, and each branch of that request counts
 * a shared latch down and sends a success or failure event to the tracker. The calling thread then
 * blocks on the latch for at most timeoutMillis and turns the tokens collected by then into
 * AdapterInstanceInfo entries. setTimeoutMillis changes the wait used by later fetches, and the
 * same limit is passed to each adapter.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.AdapterInstanceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.tracking.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HeaderBiddingTokenFetcher implements HeaderBiddingTokenSource {

    /**
     * Wait limit in milliseconds, used both for the latch wait and for each adapter's token
     * request.
     */
    public long timeoutMillis = 100L;
    public final HashMap<String, AdNetworkAdapter> adapters = new HashMap<>();
    public final EventTracker tracker;

    public HeaderBiddingTokenFetcher(EventTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Requests all registered adapters for header bidding token and returns the result.
     *
     * @return A list of {@code AdapterInstanceInfo} objects for the adapters that returned a token in time.
     */
    @Override
    public ArrayList<AdapterInstanceInfo> fetchHeaderBiddingTokens(String mediationId, String adUnitId) {
        ArrayList<AdapterInstanceInfo> headerTokenList = new ArrayList<>();

        if (adapters.isEmpty()) {
            return headerTokenList;
        }

        // Written from adapter callbacks, which may run on other threads, hence the concurrent
        // map; keyed by registration name so each token can be traced back to its adapter.
        ConcurrentHashMap<String, String> tokens = new ConcurrentHashMap<>();

        // One count per adapter; each branch below counts down once, so the wait ends early when
        // all adapters have answered.
        final CountDownLatch countDownLatch = new CountDownLatch(adapters.size());

        // fire all callbacks to try and fetch tokens from adnetworks
        for (HashMap.Entry<String, AdNetworkAdapter> entry : adapters.entrySet()) {
            final AdNetworkAdapter adapter = entry.getValue();
            final Enums.AdNetworkName adNetworkName = adapter.getAdNetworkName();
            final long startTime = SystemClock.elapsedRealtime();
            final String logPrefix = "Unable to retrieve header bidding token for ad network: " + adNetworkName +
                    ", adapterVersion: " + MediationUtils.getAdapterVersion(adNetworkName) +
                    ", sdkVersion: " + MediationUtils.getAdNetworkSdkVersion(adNetworkName) + ", due to:";
            int stateOrdinal = adapter.getState().ordinal();
            // Only adapters whose state is neither ordinal 0 nor 1 are asked for a token; the
            // other two branches track why the adapter was skipped.
            if (stateOrdinal != 0 && stateOrdinal != 1) {
                adapter.fetchHeaderBiddingToken(new IHeaderBiddingTokenFetchListener() {
                    @Override
                    public void onHeaderBiddingTokenReceived(String token) {
                        // A null or empty token is tracked as a NO_TOKEN failure and is not added
                        // to the result.
                        if (token == null || token.isEmpty()) {
                            String message = logPrefix + " null or missing token returned by the ad network.";
                            Logger.info(message);
                            long millis = MediationUtils.elapsedMillisSince(startTime);
                            tracker.trackHeaderBiddingTokenFailure(mediationId, adUnitId, MediationUtils.toAdNetwork(adNetworkName),
                                    HeaderBiddingTokenError.NO_TOKEN, message, millis);
                        } else {
                            tokens.put(entry.getKey(), token);
                            long millis = MediationUtils.elapsedMillisSince(startTime);
                            tracker.trackHeaderBiddingTokenSuccess(mediationId, adUnitId, MediationUtils.toAdNetwork(adNetworkName), millis);
                        }
                        // Counted down after tracking in both outcomes, so any reply frees the
                        // waiting thread.
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String reason) {
                        final long millis = MediationUtils.elapsedMillisSince(startTime);
                        final String message = new StringBuilder()
                                .append(logPrefix)
                                .append(" ")
                                .append(reason)
                                .append(" Whole token fetch operation took ")
                                .append(millis)
                                .append(" ms.")
                                .toString();
                        tracker.trackHeaderBiddingTokenFailure(mediationId, adUnitId, MediationUtils.toAdNetwork(entry.getValue().getAdNetworkName()),
                                error, message, millis);
                        countDownLatch.countDown();
                    }
                }, timeoutMillis);
            } else if (stateOrdinal == 1) {
                // Skipped adapters count down at once, so they do not hold the wait open.
                countDownLatch.countDown();
                tracker.trackHeaderBiddingTokenFailure(mediationId, adUnitId, MediationUtils.toAdNetwork(adNetworkName), HeaderBiddingTokenError.AD_NETWORK_INITIALIZING,
                        logPrefix + " Ad network is still initializing.", MediationUtils.elapsedMillisSince(startTime));
            } else {
                countDownLatch.countDown();
                tracker.trackHeaderBiddingTokenFailure(mediationId, adUnitId, MediationUtils.toAdNetwork(adNetworkName), HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE,
                        logPrefix + " Ad network has not initialized.", MediationUtils.elapsedMillisSince(startTime));
            }
        }

        try {
            // Returns when every adapter has counted down or the limit passes, whichever comes
            // first. Example: limit 100, three adapters, one still initializing (counted at once),
            // one replying at 40 ms and one at 150 ms; the wait ends at 100 ms and only the 40 ms
            // token is returned.
            countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag and goes on to return the tokens collected so far.
            Thread.currentThread().interrupt();
        }

        // Only tokens present at this point are returned; a reply that comes later is still
        // tracked but is not part of this result.
        for (ConcurrentHashMap.Entry<String, String> entry : tokens.entrySet()) {
            AdNetworkAdapter a = adapters.get(entry.getKey());
            AdapterInstanceInfo ai = new AdapterInstanceInfo(
                    a.getAdNetworkName(), tokens.get(entry.getKey()), a.getInitParameters(), MediationUtils.getAdapterVersion(a.getAdNetworkName()), MediationUtils.getAdNetworkSdkVersion(a.getAdNetworkName()));
            headerTokenList.add(ai);
        }

        return headerTokenList;
    }

    @Override
    public void setTimeoutMillis(long millis) {
        // Values below 100 are ignored and the previous limit is kept.
        if (millis < 100) {
            return;
        }
        timeoutMillis = millis;
    }

    @Override
    public void registerAdapter(String adapterName, AdNetworkAdapter adapter) {
        // Null or empty names are ignored; registering an existing name replaces its adapter.
        if (adapterName == null || adapterName.isEmpty()) {
            return;
        }
        adapters.put(adapterName, adapter);
    }
}
