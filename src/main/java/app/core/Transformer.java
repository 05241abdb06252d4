package app.core;

/** Turns one value into another, e.g. an event payload into the bytes that are sent. */
public interface Transformer {
    /** Each implementation gives apply or, as a component factory, transform; each one hands on to the other. */
    default Object apply(Object input) {
        return transform((ComponentContext) input);
    }

    default Object transform(ComponentContext context) {
        return apply(context);
    }
}
