package app.core;

// Stand-in for a backdrop a glass surface samples and blurs (a renderer piece): nothing is drawn here.
public interface DrawBehavior {
    /** Whether the backdrop reads the surface's position (then the surface hands its coordinates on). */
    default boolean isEnabled() {
        return false;
    }
}
