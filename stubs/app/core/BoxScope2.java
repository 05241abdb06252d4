package app.core;

// Stand-in for Compose's BoxScope under the name the sheet's cards (UiBlock's kinds, SectionItems) cast their content's
// scope to; INSTANCE is the scope a card hands its content (a column's scope as well, wo0, for the cards that cast so).
public interface BoxScope2 {
    BoxScope2 INSTANCE = new Card();

    final class Card implements BoxScope2, wo0 {
    }
}
