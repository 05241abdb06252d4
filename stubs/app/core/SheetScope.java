package app.core;

// Stand-in for the scope a bottom sheet's content runs in (a ColumnScope), under the name the sleep picker casts its
// scope to; INSTANCE is the scope a sheet hands its content.
public interface SheetScope {
    SheetScope INSTANCE = new SheetScope() {
    };
}
