package app.core;

import android.content.Intent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * A helper attached to an activity host that is told of the host's lifecycle; each hook does
 * nothing unless a subclass overrides it.
 */
public abstract class LifecycleComponent {
    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
