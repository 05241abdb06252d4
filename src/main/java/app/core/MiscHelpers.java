/*
 * Groups unrelated static helpers. drawLoadingIndicator composes an edge scrim: a plain gradient
 * on the fallback path, or stacked backdrop-blur layers under a gradient overlay. It uses
 * buildColorStops to flip the stops for bottom placement. The other helpers pick a fallback source
 * after a failure, match XmlPullParser tags and attributes, and generate HPKE key pairs. They also
 * cache one SharedPreferences instance in a static field and merge map builders, copying a
 * non-mutable target first. The cached preferences field is the only shared state.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class MiscHelpers {
   /**
    * Cache filled once by getPreferences; null until the first call.
    */
   public static SharedPreferences preferences;

   /**
    * Every start group call must meet its matching end call on each path. That includes the early
    * return in the gradient branch, which ends the restart group itself and returns before the
    * shared ending at the bottom.
    */
   public static final void drawLoadingIndicator(Placement placement, float height, Modifier2 modifier, UiComposer composer, int changed, int defaults) {
      Float secondaryExtent = 0.62F;
      Float startStop = 0.0F;
      Float endStop = 1.0F;
      UiComposerImpl composerImpl = (UiComposerImpl)composer;
      composerImpl.startRestartGroup(1184564646);
      // Change bits for this call. Height contributes 256 when composerImpl.changed(height)
      // reports a change, and 128 otherwise. The modifier adds 0xc00 when defaulted (bit 4 of
      // defaults), or 2048 or 1024 depending on whether it changed.
      int dirty = changed | (composerImpl.changed(height) ? 256 : 128);
      int modifierDefaulted = defaults & 4;
      int dirtyWithModifier;
      Modifier2 actualModifier;
      if (modifierDefaulted != 0) {
         dirtyWithModifier = dirty | 0xc00;
         actualModifier = modifier;
      } else {
         actualModifier = modifier;
         dirtyWithModifier = dirty | (composerImpl.changed(modifier) ? 2048 : 1024);
      }

      RestartScope scope;
      RecomposeLoadingIndicator restart;
      // When shouldExecute refuses, the body is skipped with skipToGroupEnd.
      if (composerImpl.shouldExecute(dirtyWithModifier & 1, (dirtyWithModifier & 0x493) != 1170)) {
         if (modifierDefaulted != 0) {
            // The restart closures below pass actualModifier together with the original defaults,
            // so on a rerun the default bit swaps in the companion again.
            actualModifier = ModifierCompanion.INSTANCE;
         }

         DrawBehavior drawBehavior = (DrawBehavior)composerImpl.consume(ButtonDefaults.LocalDrawBehavior);
         PixelConverter pixelConverter = (PixelConverter)composerImpl.consume(CompositionLocals.LocalPixelConverter);
         boolean isTop;
         if (placement == Placement.Top) {
            isTop = true;
         } else {
            isTop = false;
         }

         Transform alignment = isTop ? Alignments.TOP : Alignments.BOTTOM;
         ClipModifiers clipModifiers = ClipModifiers.INSTANCE;
         // This one modifier, built from the edge alignment and height, is the base for the
         // fallback scrim, every blur layer and the overlay.
         Modifier2 sizedModifier = Padding.paddingY(Padding.paddingX(clipModifiers.transform(actualModifier, alignment), 1.0F), height);
         // The blur path below needs all three of these: a variant other than Simple, a provided
         // DrawBehavior, and SDK 31 or higher. Missing any one of them falls back here.
         if (composerImpl.consume(ButtonDefaults.LocalButtonVariant) == ButtonVariant.Simple || drawBehavior == null || Build.VERSION.SDK_INT < 31) {
            // Without blur support, draw a plain gradient scrim.
            composerImpl.startReplaceableGroup(1914805859);
            BrushBuilder scrim;
            if (isTop) {
               AccountTarget[] stops = new AccountTarget[3];
               long base = ColorValue.BASE;
               stops[0] = new AccountTarget(startStop, new ColorValue(ColorValue.withAlpha(0.9F, base)));
               Float middleStop = 0.5F;
               stops[1] = new AccountTarget(middleStop, new ColorValue(ColorValue.withAlpha(0.55F, base)));
               stops[2] = new AccountTarget(endStop, new ColorValue(ColorValue.TRANSPARENT));
               scrim = buildColorStops(isTop, stops);
            } else {
               // After mirroring, the transparent stop lands at position 0 and the 0.92-alpha stop
               // at 1, so this scrim is densest at the bottom edge.
               AccountTarget[] stops = new AccountTarget[3];
               long base = ColorValue.BASE;
               stops[0] = new AccountTarget(startStop, new ColorValue(ColorValue.withAlpha(0.92F, base)));
               Float middleStop = 0.45F;
               stops[1] = new AccountTarget(middleStop, new ColorValue(ColorValue.withAlpha(0.6F, base)));
               stops[2] = new AccountTarget(endStop, new ColorValue(ColorValue.TRANSPARENT));
               scrim = buildColorStops(isTop, stops);
            }

            Renderer.render(DeferredFactory.brush(sizedModifier, scrim, null, 6), composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
            scope = composerImpl.endRestartGroup();
            if (scope != null) {
               // Registers a rerun with the same arguments, so the restart scope can recompose
               // this indicator by itself.
               restart = new RecomposeLoadingIndicator(placement, height, actualModifier, changed, defaults, (byte)0);
               scope.updateBlock = restart;
               return;
            }

            return;
         }

         composerImpl.startReplaceableGroup(1915321916);
         composerImpl.endReplaceableGroup(false);
         Iterable layers;
         // Each layer pairs a blur radius in dp with how far its mask reaches across the scrim.
         // One layer covers the full extent with a small radius, the other covers 0.62 of it with
         // a larger radius. Bottom placement uses slightly larger radii.
         if (isTop) {
            AccountTarget[] layerSpecs = new AccountTarget[2];
            layerSpecs[0] = new AccountTarget(new DpValue(6.0F), endStop);
            layerSpecs[1] = new AccountTarget(new DpValue(22.0F), secondaryExtent);
            layers = ListUtils.listOf(layerSpecs);
         } else {
            AccountTarget[] layerSpecs = new AccountTarget[2];
            layerSpecs[0] = new AccountTarget(new DpValue(8.0F), endStop);
            layerSpecs[1] = new AccountTarget(new DpValue(24.0F), secondaryExtent);
            layers = ListUtils.listOf(layerSpecs);
         }

         Object rememberedBounds = composerImpl.rememberedValue();
         EmptyMarker empty = RememberDefaults.EMPTY;
         if (rememberedBounds == empty) {
            // A two-float buffer remembered once and shared by the bounds callback and position
            // handler of every layer.
            rememberedBounds = new float[]{0.0F, 0.0F};
            composerImpl.updateRememberedValue(rememberedBounds);
         }

         float[] bounds = (float[])rememberedBounds;
         composerImpl.startReplaceableGroup(200358096);
         for (AccountTarget layer : (Iterable<AccountTarget>)layers) {
            float blurRadius = ((DpValue)layer.key).value;
            float layerExtent = ((Number)layer.value).floatValue();
            AccountTarget[] mask;
            // Mask for one layer: opaque from the edge to 0.55 of the extent, transparent at the
            // extent. For extent 0.62, the top mask is opaque over 0 to 0.341 and clear from 0.62.
            // The bottom mask is mirrored inline: clear up to 0.38 and opaque from 0.659 to 1.
            if (isTop) {
               mask = new AccountTarget[3];
               long base = ColorValue.BASE;
               mask[0] = new AccountTarget(startStop, new ColorValue(base));
               Float fadeStart = layerExtent * 0.55F;
               mask[1] = new AccountTarget(fadeStart, new ColorValue(base));
               Float fadeEnd = layerExtent;
               mask[2] = new AccountTarget(fadeEnd, new ColorValue(ColorValue.TRANSPARENT));
            } else {
               mask = new AccountTarget[3];
               Float fadeEnd = 1.0F - layerExtent;
               mask[0] = new AccountTarget(fadeEnd, new ColorValue(ColorValue.TRANSPARENT));
               Float fadeStart = 1.0F - layerExtent * 0.55F;
               long base = ColorValue.BASE;
               mask[1] = new AccountTarget(fadeStart, new ColorValue(base));
               mask[2] = new AccountTarget(endStop, new ColorValue(base));
            }

            // Each remembered object is rebuilt only when an input it captures changes. The
            // rememberedValue calls read their slots in order, so their count and order in each
            // iteration must stay fixed across recompositions.
            boolean boundsChanged = composerImpl.changedInstance(bounds);
            Object boundsUpdater = composerImpl.rememberedValue();
            if (boundsChanged || boundsUpdater == empty) {
               boundsUpdater = new FloatArrayCallback(bounds, (byte)10);
               composerImpl.updateRememberedValue(boundsUpdater);
            }

            Modifier2 layerModifier = VoiceFilter.applyModifier(sizedModifier, (UnaryFunction)boundsUpdater);
            Object shapeFactory = composerImpl.rememberedValue();
            if (shapeFactory == empty) {
               shapeFactory = new ProviderFactory((byte)12);
               composerImpl.updateRememberedValue(shapeFactory);
            }

            NullaryFunction shape = (NullaryFunction)shapeFactory;
            boolean spacingChanged = composerImpl.changed(pixelConverter) | composerImpl.changed(blurRadius);
            Object spacing = composerImpl.rememberedValue();
            if (spacingChanged || spacing == empty) {
               spacing = new SpacingHandler(pixelConverter, blurRadius, (byte)10);
               composerImpl.updateRememberedValue(spacing);
            }

            UnaryFunction radius = (UnaryFunction)spacing;
            boolean positionChanged = composerImpl.changedInstance(bounds) | composerImpl.changedInstance(mask);
            Object position = composerImpl.rememberedValue();
            if (positionChanged || position == empty) {
               position = new PositionHandler(bounds, mask, (byte)11);
               composerImpl.updateRememberedValue(position);
            }

            // Draws this layer's backdrop effect on the bounds-tracking modifier. The radius comes
            // from the spacing handler and the masking from the position handler.
            Renderer.render(BackdropEffects.apply(layerModifier, drawBehavior, shape, radius, null, null, null, null, (BinaryFunction)position, null, null, 0.25F, 3552), composerImpl, 0);
         }

         composerImpl.endReplaceableGroup(false);
         BrushBuilder overlay;
         if (isTop) {
            AccountTarget[] stops = new AccountTarget[2];
            stops[0] = new AccountTarget(startStop, new ColorValue(ColorValue.withAlpha(0.55F, ColorValue.BASE)));
            stops[1] = new AccountTarget(endStop, new ColorValue(ColorValue.TRANSPARENT));
            overlay = buildColorStops(isTop, stops);
         } else {
            // These four stops mirror to 0 transparent, 0.45 at alpha 0.64, 0.8 at alpha 0.96, and
            // 1 fully opaque.
            AccountTarget[] stops = new AccountTarget[4];
            long base = ColorValue.BASE;
            stops[0] = new AccountTarget(startStop, new ColorValue(base));
            Float firstStop = 0.2F;
            stops[1] = new AccountTarget(firstStop, new ColorValue(ColorValue.withAlpha(0.96F, base)));
            Float secondStop = 0.55F;
            stops[2] = new AccountTarget(secondStop, new ColorValue(ColorValue.withAlpha(0.64F, base)));
            stops[3] = new AccountTarget(endStop, new ColorValue(ColorValue.TRANSPARENT));
            overlay = buildColorStops(isTop, stops);
         }

         Renderer.render(DeferredFactory.brush(sizedModifier, overlay, null, 6), composerImpl, 0);
         // Only the top placement gets the edge handler and the click handler. The bottom branch
         // opens and closes an empty group, so both branches leave the group structure balanced.
         if (isTop) {
            composerImpl.startReplaceableGroup(1918232568);
            Object edgeCallback = composerImpl.rememberedValue();
            if (edgeCallback == empty) {
               edgeCallback = new EdgePaint((byte)26);
               composerImpl.updateRememberedValue(edgeCallback);
            }

            Modifier2 handledModifier = ThresholdFactory.withHandler(sizedModifier, (UnaryFunction)edgeCallback);
            boolean topChanged = composerImpl.changed(isTop);
            Object clickHandler = composerImpl.rememberedValue();
            // Rebuilt whenever changed(isTop) reports a change, so the click handler captures the
            // current placement.
            if (topChanged || clickHandler == empty) {
               clickHandler = new TextTransform((byte)15, isTop);
               composerImpl.updateRememberedValue(clickHandler);
            }

            Renderer.render(DeferredFactory.onClick(handledModifier, (UnaryFunction)clickHandler), composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
         } else {
            composerImpl.startReplaceableGroup(1918697692);
            composerImpl.endReplaceableGroup(false);
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }

      // Shared ending for the blur path and the skipped path, with the same argument-carrying
      // rerun as the gradient branch.
      restart = new RecomposeLoadingIndicator(placement, height, actualModifier, changed, defaults, (byte)1);
      scope.updateBlock = restart;
   }

   // Bottom-anchored gradients get their stop positions mirrored.
   public static final BrushBuilder buildColorStops(boolean isTop, AccountTarget... stops) {
      // Mirroring maps each position p to 1 - p. Stops 0, 0.45 and 1 become 0, 0.55 and 1 (walked
      // in reverse so positions increase), each keeping its color.
      if (!isTop) {
         ArrayList mirrored = new ArrayList<>(stops.length);
         int count = stops.length;

         for(int index = count - 1; index >= 0; --index) {
            AccountTarget stop = stops[index];
            Float position = 1.0F - ((Number)stop.key).floatValue();
            Object color = stop.value;
            mirrored.add(new AccountTarget(position, color));
         }

         stops = (AccountTarget[])CollectionHelpers.toList(mirrored).toArray(new AccountTarget[0]);
      }

      // linearGradient receives a fresh copy of the stops, so the caller's array is not shared
      // with the brush.
      return BrushFactory.linearGradient(Arrays.copyOf(stops, stops.length), 0.0F, 14);
   }

   /**
    * Chooses a recovery source after a failed sync and stops at the first non-null result. For a
    * ServerFailure the order is primary, fallbacks.fallbackOne, config.secondary, then
    * fallbacks.fallbackTwo. Any other throwable tries only secondary, then fallbackTwo. Each
    * resolver receives the whole config. When all of them return null, the result still carries a
    * null source alongside the config and the throwable.
    */
   public static final FallbackResult resolveFallback(SyncConfig config, Throwable throwable) {
      FallbackSource source;
      if (throwable instanceof ServerFailure) {
         UnaryFunction primary = config.primary;
         FallbackSources fallbacks = config.fallbacks;
         source = (FallbackSource)primary.invoke(config);
         if (source == null) {
            source = (FallbackSource)fallbacks.fallbackOne.invoke(config);
         }

         if (source == null) {
            source = (FallbackSource)config.secondary.invoke(config);
            if (source == null) {
               source = (FallbackSource)fallbacks.fallbackTwo.invoke(config);
            }
         }
      } else {
         source = (FallbackSource)config.secondary.invoke(config);
         if (source == null) {
            source = (FallbackSource)config.fallbacks.fallbackTwo.invoke(config);
         }
      }

      return new FallbackResult(source, config, throwable);
   }

   /**
    * Scans attributes in index order and returns the first exact, case-sensitive name match, or
    * null when none matches.
    */
   public static String getAttributeValue(XmlPullParser parser, String name) {
      int count = parser.getAttributeCount();

      for(int index = 0; index < count; ++index) {
         if (parser.getAttributeName(index).equals(name)) {
            return parser.getAttributeValue(index);
         }
      }

      return null;
   }

   /**
    * Event type 3 is XmlPullParser.END_TAG. Because && short-circuits, getName is consulted only
    * after the type matches.
    */
   public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
      boolean result;
      if (parser.getEventType() == 3 && parser.getName().equals(name)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Event type 2 is XmlPullParser.START_TAG; as in isEndTag, the name is compared only for that
    * event.
    */
   public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
      boolean result;
      if (parser.getEventType() == 2 && parser.getName().equals(name)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Generates an HPKE key pair for params.kem and binds the public key into key parameters with
    * the optional idRequirement. X25519 starts from 32 random bytes, and P-256, P-384 and P-521
    * use an EC KeyPairGenerator. X-Wing is attempted only through the Conscrypt provider. An
    * unknown KEM, or missing Conscrypt, logs a warning and returns null instead of throwing. Other
    * failures are rethrown unchecked.
    */
   public static KeyPairResult createHpkeKeyPair(HpkeParams params, Integer idRequirement) {
      try {
         HpkeKemAlgorithm kem = params.kem;
         CallbackAdapter2 privateKey;
         KeyEncoding publicKey;
         if (kem.equals(HpkeKemAlgorithm.X25519_HKDF_SHA256)) {
            byte[] secret = RandomBytes.next(32);
            // Clamp the private scalar.
            secret[0] |= 7;
            int last = secret[31] & 0x3f;
            secret[31] = (byte)last;
            secret[31] = (byte)(last | 0x80);
            privateKey = new CallbackAdapter2(KeyEncoding.fromBytes(secret));
            publicKey = KeyEncoding.fromBytes(X25519Keys.publicKeyFromPrivate(secret));
         } else {
            HpkeKemAlgorithm p256 = HpkeKemAlgorithm.P256_HKDF_SHA256;
            boolean isP256 = kem.equals(p256);
            HpkeKemAlgorithm p521 = HpkeKemAlgorithm.P521_HKDF_SHA512;
            HpkeKemAlgorithm p384 = HpkeKemAlgorithm.P384_HKDF_SHA384;
            // All three NIST KEMs fall through to the EC branch below; anything else is handled in
            // this block.
            if (!isP256 && kem != p384 && kem != p521) {
               if (kem == HpkeKemAlgorithm.XWING) {
                  Provider provider = SecurityProviders.conscrypt();
                  if (provider != null) {
                     try {
                        KeyPair pair = KeyPairGenerator.getInstance("XWING", provider).generateKeyPair();
                        if (KeyFactory.getInstance("XWING", provider).getKeySpec(pair.getPublic(), XWingRawKeySpec.class) == null) {
                           throw null;
                        }

                        throw new ClassCastException();
                     } catch (Exception cause) {
                        throw new GeneralSecurityException("Can't generate X-Wing key", cause);
                     }
                  }

                  CryptoLog.warn("Can't generate X-Wing key as Conscrypt is not available");
                  return null;
               }

               CryptoLog.warn("Unknown KEM ID");
               return null;
            }

            byte[] empty = HpkeConstants.EMPTY;
            NistCurve curveType;
            if (kem == p256) {
               curveType = NistCurve.NIST_P256;
            } else if (kem == p384) {
               curveType = NistCurve.NIST_P384;
            } else {
               if (kem != p521) {
                  CryptoLog.warn("Unrecognized NIST HPKE KEM identifier");
                  return null;
               }

               curveType = NistCurve.NIST_P521;
            }

            ECParameterSpec spec = EcUtils.paramsFor(curveType);
            com.google.crypto.tink.subtle.EngineFactory engines = com.google.crypto.tink.subtle.EngineFactory.KEY_PAIR_GENERATOR;
            List preferredProviders = Collections.EMPTY_LIST;
            KeyPairGenerator generator = (KeyPairGenerator)engines.getInstance("EC");
            generator.initialize(spec);
            KeyPair pair = generator.generateKeyPair();
            ECPoint point = ((ECPublicKey)pair.getPublic()).getW();
            EllipticCurve curve = EcUtils.paramsFor(curveType).getCurve();
            EcValidator.checkPointOnCurve(point, curve);
            // Uncompressed point encoding: 0x04 || X || Y.
            int coordinateSize = (EcValidator.getFieldSize(curve).subtract(BigInteger.ONE).bitLength() + 7) / 8;
            // Coordinate width is the byte length of the field size minus one. That gives 32 bytes
            // for P-256 (65 encoded bytes), 48 for P-384 (97) and 66 for P-521 (133).
            int encodedLength = coordinateSize + coordinateSize + 1;
            byte[] encoded = new byte[encodedLength];
            byte[] x = JsonUtils.unsignedBytes(point.getAffineX());
            byte[] y = JsonUtils.unsignedBytes(point.getAffineY());
            int yLength = y.length;
            // Each coordinate is copied right-aligned into its slot, so a value shorter than
            // coordinateSize keeps leading zero bytes from the fresh array. y fills the tail, and
            // x fills the bytes after the prefix byte.
            System.arraycopy(y, 0, encoded, encodedLength - yLength, yLength);
            int xLength = x.length;
            System.arraycopy(x, 0, encoded, coordinateSize + 1 - xLength, xLength);
            encoded[0] = 4;
            publicKey = KeyEncoding.fromBytes(encoded);
            // The private scalar is padded to the fixed key length that HpkeConstants gives for
            // this KEM.
            byte[] privateBytes = JsonUtils.paddedBytes(((ECPrivateKey)pair.getPrivate()).getS(), HpkeConstants.keyLength(kem));
            privateKey = new CallbackAdapter2(KeyEncoding.fromBytes(privateBytes));
         }

         return KeyPairResult.of(HpkeFactory.createKeyParams(params, publicKey, idRequirement), privateKey);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Creates the preferences once through BlockingCalls.run with a ContextTask, holding the
    * SharedPreferences.class lock so that concurrent first callers create only one instance. Later
    * calls return the cached instance, even for a different context.
    */
   public static SharedPreferences getPreferences(Context context) throws Exception {
      SharedPreferences result;
      synchronized(SharedPreferences.class) {
         result = MiscHelpers.preferences;
         if (result == null) {
            result = (SharedPreferences)BlockingCalls.run(new ContextTask(context, (byte)1));
            MiscHelpers.preferences = result;
         }
      }

      return result;
   }

   /**
    * An empty source returns target itself, untouched. Otherwise a non-mutable target is copied
    * first so the original stays unchanged; then checkWritable runs and putAll adds the entries.
    */
   public static final MutableMapBuilder mergeMaps(Object target, Object source) {
      MutableMapBuilder result = (MutableMapBuilder)target;
      AbstractMap additions = (MutableMapBuilder)source;
      if (!additions.isEmpty()) {
         if (!result.mutable) {
            result = result.copy();
         }

         result.checkWritable();
         if (!additions.isEmpty()) {
            result.putAll(additions);
         }
      }

      return result;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
      // declared RuntimeException return type lets callers write throw sneakyThrow(e), which the
      // compiler treats as ending the block.
      throw (T) thrown;
   }
}
