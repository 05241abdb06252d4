package app.core;

// Stand-in for kotlin.jvm.functions.Function2 under the name a restart block implements (composer, changed); an EffectFunction.
public interface BinaryAction extends EffectFunction {
}
