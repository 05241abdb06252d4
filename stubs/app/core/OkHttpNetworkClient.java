package app.core;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in: the image loader's network client over OkHttp, the one service SwitchFactory kind 9 registers (under
// ProvidedService) for each plug-in provider; it holds the client its requests go through.
public final class OkHttpNetworkClient implements ProvidedService {
    public final OkHttpClient client;

    public OkHttpNetworkClient(OkHttpClient client) {
        this.client = client;
    }

    /** Over the app's call factory, which is its OkHttpClient. */
    public OkHttpNetworkClient(okhttp3.Call.Factory factory) {
        this((OkHttpClient) factory);
    }

    /**
     * The client's request as a suspend function: enqueues the call, hands its response to block and closes the
     * response once block is done. Its frame is SuspendContinuation9 (label 1: the response came, 2: block is done).
     */
    public static Object execute(OkHttpNetworkClient client, Request request, Function2 block, Continuation continuation) {
        SuspendContinuation9 frame;
        if (continuation instanceof SuspendContinuation9 && (((SuspendContinuation9) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation9) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation9(continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.labelBits) {
            case 0: {
                frame.block = block::invoke;
                frame.labelBits = 1;
                SuspendContinuation9 waiting = frame;
                client.client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        waiting.resumeWith(ResultKt.createFailure(e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        waiting.resumeWith(response);
                    }
                });
                return suspended;
            }
            case 1: {
                ResultKt.throwOnFailure(frame.result);
                Response response = (Response) frame.result;
                frame.first = response;
                frame.labelBits = 2;
                Object value;
                try {
                    value = frame.block.invoke(response, frame);
                } catch (RuntimeException | Error e) {
                    response.close();
                    throw e;
                }
                if (value == suspended) {
                    return suspended;
                }
                response.close();
                return value;
            }
            case 2: {
                ((Response) frame.first).close();
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
