package app.core;

// Stand-in: what a StatusResult of kind 0 is made for; the result keeps only the status, so nothing is read from it.
public interface StatusSource {
}
