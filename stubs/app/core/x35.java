package app.core;

// Stand-in for Compose's Placeable under its raw name: a measured child, a_3 its width and b its height
// in px.
public class x35 {
    public int a_3;
    public int b;
}
