/*
 * Adapts a single held object, target, to several unrelated callback and builder roles, and each
 * method casts target to the one type it needs. A HashMap target collects values under 0- or
 * 5-byte prefixes through addEntry, and buildTable later turns them into a PrefixTable. An
 * AuthApiCall target receives auth results and failures, and a SessionTransportManager target
 * receives Cast session events. A ServiceContext target routes logEvent, a SerializableMessage
 * target is sent by accept, and a ValueSpec target backs createFlag. Calling a method whose cast
 * does not match the constructed target throws ClassCastException, so each instance serves only
 * the roles its target fits.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackAdapter2 implements AuthCallbacks, SessionManagerListener<CastSession>, ServiceCall, OriginEventLogger {
    /**
     * Set once by a constructor or factory; its runtime type decides which methods of this class
     * can run without a ClassCastException.
     */
    public final Object target;

    public static CallbackAdapter2 forType(int encoding) {
        // Takes the Tink output prefix that OutputPrefixUtil builds from the given int and keeps
        // it as target through the Object constructor.
        return new CallbackAdapter2(OutputPrefixUtil.getTinkOutputPrefix(encoding));
    }

    // A single-character string is decoded; anything else counts as uninitialized.
    public static CallbackAdapter2 forString(String s) {
        ConsentStatus result;
        // Null, empty and strings of two or more characters all map to UNINITIALIZED, so "ab" and
        // "" give the same result.
        if (TextUtils.isEmpty(s) || 1 != s.length()) {
            result = ConsentStatus.UNINITIALIZED;
        } else {
            result = ConsentStatus.fromCode(s.charAt(0));
        }
        return new CallbackAdapter2(result);
    }

    @Override
    public void accept(Object client, Object taskSource) throws RemoteException {
        TaskCompletionSource tcs = (TaskCompletionSource) taskSource;
        PhenotypeServiceClient serviceClient = (PhenotypeServiceClient) client;
        // The permission value is read here but never passed into the request.
        ApiFeature permission = ApiFeatures.CURRENT;
        // The callback wraps tcs, so the remote side completes the caller's task through this
        // binder rather than through a return value.
        TaskResultCallback callback = new TaskResultCallback(tcs);
        ServiceProxy proxy = (ServiceProxy) serviceClient.getService();
        // target must be a SerializableMessage, and its bytes form the request body.
        byte[] payload = ((SerializableMessage) target).toByteArray();
        Parcel request = proxy.obtainParcel();
        // The callback interface is written before the payload, and the receiving side must read
        // the parcel fields in that same order.
        ParcelUtil.writeInterface(request, callback);
        request.writeByteArray(payload);
        // Sends the request with transaction code 31.
        proxy.transact(request, 31);
        return;
    }

    @Override
    public void logEvent(String packageName, String eventName, Bundle bundle) {
        ServiceContext context;
        // With no package name the event cannot be tied to an app: if a runtime exists it logs a
        // warning with the event name, and in every case the event is dropped.
        if (TextUtils.isEmpty(packageName)) {
            context = (ServiceContext) target;
            MeasurementRuntime runtime = context.runtime;
            if (runtime != null) {
                MeasurementLog logger = runtime.logger;
                // Checks that the logger is initialized before its warnings channel is used.
                MeasurementRuntime.checkInitialized(logger);
                logger.warnings.logObject(eventName, "AppId not known when logging event");
            }
            return;
        }
        context = (ServiceContext) target;
        // A known package name defers the actual logging to an EventTask on the context's
        // scheduler, so this call returns without doing the work itself.
        context.scheduler().post(new EventTask(this, packageName, eventName, bundle, (byte) 16));
    }

    public CallbackAdapter2(byte format) {
        // Format 10 gives an empty HashMap target for addEntry and buildTable; any other value
        // gives an AtomicBoolean set to false.
        switch (format) {
            case 10:
                this.target = new HashMap<>();
                return;
            default:
                this.target = new AtomicBoolean(false);
                return;
        }
    }

    // Builds the lookup table: every 5-byte prefix gets its own entries followed by the prefix-less ones.
    public PrefixTable buildTable() {
        HashMap map = (HashMap) target;
        // Values stored under the empty prefix act as shared fallbacks, and keys is an
        // unmodifiable copy of them, or an empty list when none were added.
        List leaf = (List) map.get(PrefixTable.EMPTY_PREFIX);
        List keys = leaf == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(new ArrayList(leaf));

        ArrayList data = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Bytes prefix = (Bytes) entry.getKey();
            // Only 5-byte prefixes get their own table entry; the empty prefix has already been
            // read into keys above.
            if (prefix.size() == 5) {
                long prefixKey = PrefixTable.prefixKey(prefix.toByteArray());
                List values = (List) entry.getValue();
                // Example: with {empty: [a], P: [b, c]}, the entry for P is [b, c, a], so
                // prefix-specific values come before the shared ones.
                ArrayList merged = new ArrayList(keys.size() + values.size());
                merged.addAll(values);
                merged.addAll(keys);
                data.add(new PrefixEntry(prefixKey, Collections.unmodifiableList(merged)));
            }
        }
        // Entries are sorted before being split into arrays, so that hashArray[i] and listArray[i]
        // keep describing the same prefix.
        data.sort(new EntryComparator((byte) 27));

        long[] hashArray = new long[data.size()];
        List[] listArray = new List[data.size()];
        for (int i = 0; i < data.size(); i++) {
            hashArray[i] = ((PrefixEntry) data.get(i)).prefix;
            listArray[i] = ((PrefixEntry) data.get(i)).values;
        }
        // An empty map yields zero-length arrays and an empty fallback list.
        return new PrefixTable(hashArray, listArray, keys);
    }

    public FlaggedValue createFlag(String name, boolean defaultValue) {
        // target must be a ValueSpec; every flag made here shares that same spec.
        ValueSpec factory = (ValueSpec) target;
        return new FlaggedValue(name, factory, defaultValue);
    }

    @Override
    public void onSessionStarted(CastSession sessionManager, String sessionId) {
        SessionTransportManager manager = (SessionTransportManager) target;
        SessionLogger log = SessionTransportManager.LOG;
        Object[] args = new Object[] { 0 };
        // The logged transferType is always the constant 0, not a value taken from the session.
        log.debug("onSessionStarted with transferType = %d", args);
        if(manager.connected) {
            boolean active = manager.hostSession.active;
        }
        // Any pending retry is cancelled once a session starts.
        manager.cancelPendingRetry();
    }

    @Override
    public void onStatusResult(StatusPair pair) {
        StatusPair param = pair;
        Status status = (Status) param.status;
        SignInResult result = (SignInResult) param.result;
        AuthApiCall helper = (AuthApiCall) target;
        // The listener is read twice, before and after the response is stored, and each non-null
        // read receives the same status; finish then closes the call with that status.
        StatusListener localListener = helper.listener;
        if (localListener != null) {
            localListener.onStatus(status);
        }
        helper.response = result;
        StatusListener currentListener = helper.listener;
        if (currentListener != null) {
            currentListener.onStatus(status);
        }
        helper.finish(status);
        return;
    }

    @Override
    public void onFailureWithResponse(Status status, FailureDetails bReq) {
        FailureDetails secondParam = bReq;
        AuthApiCall helper = (AuthApiCall) target;
        byte responseType = helper.responseType;
        // This failure callback carries a response, so it is accepted only for responseType 2, and
        // checkState fails for any other type.
        AssertUtils.checkState("Unexpected response type " + ((int) responseType), responseType == 2);
        StatusListener listener = helper.listener;
        if (listener != null) {
            listener.onStatus(status);
        }
        // The failure details are stored as the response before finish runs, so they are in place
        // when the call ends.
        helper.response = secondParam;
        StatusListener pendingListener = helper.listener;
        if (pendingListener != null) {
            pendingListener.onStatus(status);
        }
        helper.finish(status);
        return;
    }

    @Override
    public void onFailure(Status err) {
        AuthApiCall helper = (AuthApiCall) target;
        Status errorStatus = err;
        // A null message skips the mapping and keeps the incoming status unchanged.
        String errMsg = errorStatus.getStatusMessage();
        // Known server error messages are mapped to dedicated status codes.
        if (errMsg != null) {
            // Checks run in this order and the first substring found wins: a message containing
            // "MISSING_MFA_ENROLLMENT_ID" becomes a status with code 17082 and no message,
            // resolution or details.
            if (errMsg.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                errorStatus = new Status(17081, null, null, null);
            }
            else if (errMsg.contains("MISSING_MFA_ENROLLMENT_ID")) {
                errorStatus = new Status(17082, null, null, null);
            }
            else if (errMsg.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                errorStatus = new Status(17083, null, null, null);
            }
            else if (errMsg.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                errorStatus = new Status(17084, null, null, null);
            }
            else if (errMsg.contains("ADMIN_ONLY_OPERATION")) {
                errorStatus = new Status(17085, null, null, null);
            }
            else if (errMsg.contains("UNVERIFIED_EMAIL")) {
                errorStatus = new Status(17086, null, null, null);
            }
            else if (errMsg.contains("SECOND_FACTOR_EXISTS")) {
                errorStatus = new Status(17087, null, null, null);
            }
            else if (errMsg.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                errorStatus = new Status(17088, null, null, null);
            }
            else if (errMsg.contains("UNSUPPORTED_FIRST_FACTOR")) {
                errorStatus = new Status(17089, null, null, null);
            }
            else if (errMsg.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                errorStatus = new Status(17090, null, null, null);
            }
        }

        if (helper.responseType == 8) {
            helper.completed = true;
            throw null;
        }

        // The listener receives the status after mapping, not the raw server one.
        StatusListener listener = helper.listener;
        if (listener != null) {
            listener.onStatus(errorStatus);
        }
        helper.finish(errorStatus);
        return;
    }

    public void addEntry(Bytes key, Object value) {
        // A null key fails here with the given message, before any size check.
        Objects.requireNonNull(key, "prefix must be non-null");
        int size = key.size();
        // Only 0-byte and 5-byte keys are accepted, which matches the two cases that buildTable
        // reads.
        if(!(size == 0 || size == 5)) {
            Failures.raise("PrefixMap only supports 0 and 5 byte prefixes");
            return;
        }
        ((List) ((HashMap) target).computeIfAbsent(key, new NewListFactory())).add(value);
    }

    @Override
    public void onTokenAndAccount(TokenResponse header, AccountInfo item2) {
        TokenResponse headerCallback = header;
        AccountInfo item = item2;
        AuthApiCall helper = (AuthApiCall) target;
        byte responseType = helper.responseType;
        // Token-and-account results are valid only for responseType 2.
        AssertUtils.checkState("Unexpected response type: " + ((int) responseType), responseType == 2);
        helper.header = headerCallback;
        helper.item = item;
        // After complete() runs, the check below requires that it has set completed, so an
        // implementation that neither succeeds nor fails is caught.
        helper.complete();
        AssertUtils.checkState("no success or failure set on method implementation", helper.completed);
        return;
    }

    @Override
    public void onSecondFactorRequired(SecondFactorInfo mc) {
        AuthApiCall helper = (AuthApiCall) target;
        // The second-factor info is stored before finish, so whoever handles the
        // REQUIRES_SECOND_FACTOR_AUTH status can read it.
        helper.pending = mc;
        helper.finish(AuthErrors.statusFor("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    @Override
    public void onProviderResponse(ProviderResponse locale) {
        AuthApiCall helper = (AuthApiCall) target;
        // Unlike the token callbacks, this one checks no responseType before storing the provider
        // result.
        helper.provider = locale;
        helper.complete();
        AssertUtils.checkState("no success or failure set on method implementation", helper.completed);
    }

    @Override
    public void onTokenResponse(TokenResponse header2) {
        TokenResponse headerCallback = header2;
        AuthApiCall helper = (AuthApiCall) target;
        byte responseType = helper.responseType;
        // A token-only result is accepted only for responseType 1, while token plus account
        // requires 2.
        AssertUtils.checkState("Unexpected response type: " + ((int) responseType), responseType == 1);
        helper.header = headerCallback;
        helper.complete();
        AssertUtils.checkState("no success or failure set on method implementation", helper.completed);
        return;
    }

    @Override
    public void onSessionEnded(CastSession sessionManager, int error) {
        int errorCode = error;
        SessionLogger log = SessionTransportManager.LOG;
        Object[] args = new Object[] { errorCode };
        log.debug("onSessionEnded with error = %d", args);
        SessionTransportManager manager = (SessionTransportManager) target;
        log.debug("No need to notify transferred if the transfer type is unknown");
        // As in onSessionStarted, an ended session also cancels any pending retry.
        manager.cancelPendingRetry();
    }

    /**
     * This callback and the remaining session callbacks below do nothing.
     */
    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        return;
    }

    @Override
    public void onSessionStarting(CastSession session) {
        return;
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        return;
    }

    @Override
    public void onSessionEnding(CastSession session) {
        return;
    }

    @Override
    public void onSessionSuspended(CastSession session, int error) {
        return;
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        return;
    }

    @Override
    public void onSessionResuming(CastSession session, String id) {
        return;
    }

    public CallbackAdapter2(Object secondParam) {
        // Takes the object as is, with no null check, so a later cast fails only when a method is
        // called.
        this.target = secondParam;
    }

    public CallbackAdapter2(SessionTransportManager manager) {
        // Rejects null here so that the session callbacks never receive a null manager.
        Objects.requireNonNull(manager);
        this.target = manager;
    }
}
