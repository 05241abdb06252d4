package app.core;

// Stand-in for the source of sizes a flow layout's overflow lambda (SizeLambda) is made with; it only holds it.
public interface SizeProvider {
}
