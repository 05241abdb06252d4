package app.core;

/** Takes an action event (ActionDispatcher2 hands its stored event on to another visitor). */
public abstract class ActionVisitor {
    public abstract void visit(ActionEvent actionEvent);
}
