/*
 * One task class runs eight different background jobs, chosen by the $r8$classId byte, with target
 * holding the object the job acts on. create copies the id and target into a new instance bound to
 * a fresh continuation, and invoke runs that copy's invokeSuspend with the Unit value. The jobs
 * range from loading and saving a cache store under its lock, to publishing headphone EQ presets
 * read from a bundled JSON asset, to opening a text classification session and resetting
 * controller flags.
 */
package app.core;

import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import app.core.k87;
import app.core.nq6;
import app.core.nz4;
import app.core.py0;
import app.core.re2;

import app.aether.player.PlaybackService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuspendTask extends nq6 implements re2 {
    /**
     * Picks the job: ids 0 to 6 each have their own case, and any other value runs the controller
     * job.
     */
    public final byte $r8$classId;
    /**
     * The object the chosen job works on; its runtime type must match that job's cast or a
     * ClassCastException is thrown.
     */
    public final Object target;

    public SuspendTask(Object obj, py0 continuation, byte b) {
        super(2, continuation);
        this.$r8$classId = b;
        this.target = obj;
    }

    /**
     * obj is ignored, so the copy always keeps this task's target and only the continuation
     * changes.
     */
    @Override
    public final py0 create(Object obj, py0 continuation) {
        byte b = this.$r8$classId;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                return new SuspendTask((CacheStore) obj2, continuation, (byte) 0);
            case 1:
                return new SuspendTask((Downloader) obj2, continuation, (byte) 1);
            case 2:
                return new SuspendTask((LocalMediaSource) obj2, continuation, (byte) 2);
            case 3:
                return new SuspendTask((ConnectionHolder) obj2, continuation, (byte) 3);
            case 4:
                return new SuspendTask((TextClassifierSession) obj2, continuation, (byte) 4);
            case 5:
                return new SuspendTask((PlaybackService) obj2, continuation, (byte) 5);
            case 6:
                return new SuspendTask((ValueHolder) obj2, continuation, (byte) 6);
            // Any $r8$classId above 6 lands here, so target must then be a ChartController or the
            // cast throws.
            default:
                return new SuspendTask((ChartController) obj2, continuation, (byte) 7);
        }
    }

    /**
     * The first argument is only cast, to ValueHolder for id 6 and LayoutProvider otherwise, so a
     * mismatched type throws before the job starts. Ids 0, 4 and 6 return the job's own result;
     * the rest discard it and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$r8$classId;
        kotlin.Unit unit = k87.a;
        switch (b) {
            case 0:
                return ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
            case 1:
                ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
            case 5:
                ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SuspendTask) create((ValueHolder) obj, (py0) obj2)).invokeSuspend(unit);
            default:
                ((SuspendTask) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                nz4.Q(obj);
                CacheStore cacheStore = (CacheStore) this.target;
                synchronized (cacheStore.lock) {
                    // An inactive or closed store returns Unit at once, with no load or save.
                    if (!cacheStore.active || cacheStore.closed) {
                        return k87.a;
                    }
                    try {
                        cacheStore.load();
                    } catch (IOException unused) {
                        // A failed load is only recorded; the save check below still runs.
                        cacheStore.loadFailed = true;
                    }
                    try {
                        // 1999 ms skips the save, while 2000 ms or more performs it.
                        if (cacheStore.elapsedMs >= 2000) {
                            cacheStore.save();
                        }
                    } catch (IOException unused2) {
                        // A failed save is recorded rather than thrown, so the job still returns
                        // Unit.
                        cacheStore.saveFailed = true;
                        cacheStore.errorState = okio.Okio.buffer(new NullDataSink());
                    }
                    return k87.a;
                }
            case 1: {
                nz4.Q(obj);
                Downloader callback2 = (Downloader) this.target;
                MutableStateFlowImpl flow = callback2.flow;
                Object result;
                try {
                    // Any exception from here to the end of the loop, including a missing asset or
                    // bad JSON, is caught below and yields an empty preset list.
                    InputStream open = callback2.context.getAssets().open("eq_headphones.json");
                    open.getClass();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, java.nio.charset.StandardCharsets.UTF_8), 8192);
                    String json;
                    try {
                        json = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        // The reader is closed with the read error kept, then that error goes on
                        // to the outer catch.
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    bufferedReader.close();
                    JSONArray jSONArray = new JSONArray(json);
                    int length = jSONArray.length();
                    ArrayList list = new ArrayList(length);
                    result = list;
                    // Each element needs strings "b", "n" and "by" and an array "f"; one missing
                    // key fails the whole load.
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        final String string = jSONObject.getString("b");
                        final String string2 = jSONObject.getString("n");
                        // For example "b" = "Alpha" and "n" = "Pro" give the id "phones:Alpha
                        // Pro".
                        final String concat = "phones:".concat(string + " " + string2);
                        string2.getClass();
                        ArrayList filters = Downloader.parseFilters(jSONObject.getJSONArray("f"));
                        final String concat2 = "Measured by ".concat(jSONObject.getString("by"));
                        list.add(new Event(concat, string2, PlaylistSource.Headphones, filters, string, concat2));
                    }
                } catch (Throwable th) {
                    // Replacing result drops items already added, so presets are published all or
                    // nothing.
                    result = new Failure(th);
                }
                // A Failure becomes the empty list, so the flow holds no presets instead of an
                // error.
                List list = (List) (result instanceof Failure ? kotlin.collections.EmptyList.INSTANCE : result);
                flow.getClass();
                flow.updateState(null, list);
                return k87.a;
            }
            case 2:
                nz4.Q(obj);
                ((LocalMediaSource) this.target).reloadLibrary();
                return k87.a;
            case 3:
                nz4.Q(obj);
                ((ConnectionHolder) this.target).release(null);
                return k87.a;
            case 4:
                nz4.Q(obj);
                TextClassifierSession playerSession = (TextClassifierSession) this.target;
                TextWidgetType mode = playerSession.mode;
                TextClassificationManager textClassificationManager = playerSession.context.getSystemService(TextClassificationManager.class);
                int ordinal = mode.ordinal();
                // Ordinal 0 maps to "edittext", 1 to "textview", and any other ordinal to null.
                String str = ordinal != 0 ? ordinal != 1 ? null : "textview" : "edittext";
                // An unmapped mode calls Logger3.fail and ends the job with null without creating
                // a session.
                if (str == null) {
                    Logger3.fail();
                    return null;
                }
                String packageName = playerSession.context.getPackageName();
                TextClassifier classifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, str).build());
                // The session is kept on the session object and also returned, which invoke passes
                // through for id 4.
                playerSession.textClassifier = classifier;
                return classifier;
            case 5:
                nz4.Q(obj);
                ((PlaybackService) this.target).topUp();
                return k87.a;
            case 6:
                nz4.Q(obj);
                // The target itself is the result that invoke hands back for id 6.
                return (ValueHolder) this.target;
            default:
                nz4.Q(obj);
                ChartController playerController = (ChartController) this.target;
                // The cache toggle and the buffer state are both set to false; no other controller
                // state changes here.
                ToggleState playerCache = playerController.getCache();
                playerCache.setState(false);
                ((SettableValue) playerController.getBuffer().state).setValue(Boolean.FALSE);
                return k87.a;
        }
    }
}
