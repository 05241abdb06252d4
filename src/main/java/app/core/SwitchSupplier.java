/*
 * A ClickAction whose invoke returns a value chosen by the kind byte, mostly constants or newly
 * built objects such as a network client wrapper, an empty registry or a mutable false state. A
 * few kinds have effects: 7 loads the native analysis library, 8 creates and immediately cancels a
 * coroutine scope, and 27 advances a shared frame counter. The Owner constructor ignores its
 * argument and always selects kind 19.
 */
package app.core;

import app.core.k87;
import kotlin.collections.ArraysKt;
import app.aether.player.automix.MelSpectrogram;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

public final class SwitchSupplier implements ClickAction {
   public final byte kind;

   public SwitchSupplier(Owner owner) {
      super();
      this.kind = 19;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      int one = 1;
      Object result = k87.a;
      switch (kind) {
         case 0:
            return null;
         case 1: {
            SingleFlowAdapter key = AdapterHolder.adapter;
            return Alignments.CENTER;
         }
         case 2:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 3:
            // Monotonic milliseconds: 5,000,000,000 ns gives 5000.
            return System.nanoTime() / 1000000L;
         case 4:
            return MelSpectrogram.sampleRateValue();
         case 5:
            return MelSpectrogram.frameRateValue();
         case 6:
            return MelSpectrogram.bandCount();
         case 7: {
            try {
               // Each call retries the load. On failure, the error is logged through the Automix
               // sink when one is set and the case returns false; success returns true.
               System.loadLibrary("aether_analysis");
            } catch (Throwable e) {
               result = new FailureResult(e);
            }

            Throwable e = Outcome2.exceptionOrNull(result);
            if (e != null) {
               Function2 logger = AutomixLog.getSink();
               if (logger != null) {
                  logger.invoke("Analysis library unavailable; Automix will not run", e);
               }
            }

            return !(result instanceof FailureResult);
         }
         case 8: {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
            // The scope is cancelled before it is returned, so coroutines launched in it are
            // cancelled from the start.
            CoroutineScopeKt.cancel(scope, null);
            return scope;
         }
         case 9:
            return HashTrieMap.EMPTY;
         case 10:
            return EmptyState.INSTANCE;
         case 11:
         case 12:
            return result;
         case 13:
            return 0.0F;
         case 14:
         case 15:
         case 16:
         case 17:
            return result;
         case 18:
            return StateFactory.mutableStateOf(Boolean.FALSE);
         case 19: {
            ItemKind kind1 = ItemKind.FOURTH;
            Descriptor[] descriptors = new Descriptor[0];
            // With the name "kotlin.Unit" and kind FOURTH both checks pass, so this builds a
            // BuiltDescriptor with the builder's element count and an empty descriptor list.
            if (!StringOpsKt.isBlank("kotlin.Unit")) {
               if ((kind1 != ItemKind.FIRST ? 0 : one) == 0) {
                  ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlin.Unit");
                  return new BuiltDescriptor("kotlin.Unit", kind1, builder.elementNames.size(), ArraysKt.toList(descriptors), builder);
               }

               Preconditions.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            } else {
               Preconditions.throwIllegalArgument("Blank serial names are prohibited");
            }

            return null;
         }
         case 20: {
            OkHttpClient client = new OkHttpClient(new OkHttpClient.Builder());
            return new OkHttpNetworkClient(client);
         }
         case 21:
            return new EntryRegistry();
         case 22:
            // Returns another supplier rather than a plain value; invoking that one yields
            // Boolean.TRUE.
            return new SwitchSupplier((byte)23);
         case 23:
            return Boolean.TRUE;
         case 24:
            return result;
         case 25:
            return 0.0F;
         case 26:
            return result;
         case 27:
            // Increments the shared counter before returning it, so successive calls return
            // successive values.
            return NavTreeKt.frameTime += 1L;
         case 28:
            return null;
         default:
            return new LazyAction((byte)6);
      }
   }

   public SwitchSupplier(byte kind) {
      this.kind = kind;
   }
}
