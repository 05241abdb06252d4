package app.core;

public interface CountSource {
    int getCount();
}
