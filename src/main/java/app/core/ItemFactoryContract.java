package app.core;

/** A factory of list items offered as the single entry of a list; callers use only the type. */
public interface ItemFactoryContract {
}
