package app.core;

// Stand-in for the three-argument function type (kotlin Function3) under the name some composable bodies implement
// (ScreenLambda's kinds, the sleep picker): the arity-3 invoke of ComposeFunction.
public interface Callback3 extends ComposeFunction {
}
