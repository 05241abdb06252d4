/*
 * ChannelSource that builds a new SizedElement from its width, height and Easing on each create
 * call, without using the handlers, and compares instances by those three values.
 */
package app.core;

/**
 * {@link ChannelSource} creating a {@link SizedElement} from two ints and a {@link Easing}.
 */
public final class PlayerFactory implements ChannelSource {

    public final int width;
    public final int height;
    public final Easing provider;

    public PlayerFactory(int width, int height, Easing provider) {
        this.width = width;
        this.height = height;
        this.provider = provider;
    }

    @Override
    public Response2 create(ClickHandlers handlers) {
        return new SizedElement(width, height, provider);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PlayerFactory) {
            PlayerFactory that = (PlayerFactory) obj;
            // Width and height must match exactly, and the providers are compared null-safely.
            return that.width == width
                    && that.height == height
                    && Equality.equalsNullSafe(that.provider, provider);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash combines width, provider and height in that order; width 2, provider hash 5 and
        // height 3 give (2*31+5)*31+3 = 2080. Unlike equals, this calls provider.hashCode
        // directly, so it needs a non-null provider.
        int result = width;
        result = result * 31;
        result = result + (provider.hashCode());
        result = result * 31;
        result = result + height;
        return result;
    }
}
