package app.core;

// Stand-in for a Firestore pipeline's ordering as the default kind of TaggedFunction3 writes it into a value: its
// direction's name and its expression, which a user-data reader (Filter) turns into a value.
public final class Query {
    public final Direction direction;
    public final Expression expression;

    public Query(Direction direction, Expression expression) {
        this.direction = direction;
        this.expression = expression;
    }

    public static final class Direction {
        public final String name;

        public Direction(String name) {
            this.name = name;
        }
    }

    public interface Expression {
        Object evaluate(Filter reader);
    }
}
