package app.core;

// Stand-in for the type of Compose's Composer.Empty under the name the player files declare it with; the
// marker itself is EmptyValues.a (an EmptyMarker).
public class ContentMarker {
}
