package app.core;

/**
 * The answer of a music API call: an ApiSuccess with the parsed page, or a failure.
 */
public interface ApiResult {
}
