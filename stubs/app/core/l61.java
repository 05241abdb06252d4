package app.core;

// Stand-in for media3's DataSource under its raw name: DataSource (a j61 makes one;
// AppUtils2.executePost reads through one).
public interface l61 extends DataSource {
}
