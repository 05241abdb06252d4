package app.core;

// Stand-in for Kotlin's lambda base class under the name MessageHandler extends: it holds nothing of its own.
public abstract class HandlerBase {
}
