package app.core;

// Stand-in for a two-argument function type (kotlin Function2) under the name some UI files use for effect
// bodies (scope, continuation): the same shape as EffectFunction.
public interface BiAction extends EffectFunction {
}
