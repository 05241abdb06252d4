package app.core;

import org.json.JSONException;

/** A request whose body is written as JSON text. */
public interface JsonRequest {
    String toJson() throws JSONException;
}
