package app.core;

import android.view.ActionMode;

// Stand-in for Compose's text toolbar session (AndroidTextToolbar): the action mode it shows and the controller whose job it runs.
public final class ActionSession {
    public CounterOwner controller;
    public ActionMode actionMode;
}
