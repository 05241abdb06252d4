/*
 * Carries no priority, unlike the transport runtime's TransportContext, whose equality and hash
 * also take the priority in.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

// Stand-in for the transport runtime's TransportContext: the backend's name and its extras (the destination's bytes).
public final class DestinationContext {
    public final String backendName;
    public final byte[] extras;

    public DestinationContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static DestinationContextBuilder builder() {
        return new DestinationContextBuilder();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DestinationContext && backendName.equals(((DestinationContext) other).backendName)
                && Arrays.equals(extras, ((DestinationContext) other).extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, Arrays.hashCode(extras));
    }
}
