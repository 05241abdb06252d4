package app.core;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

// Stand-in for androidx's Fragment under the names the Play services lifecycle fragment (ComponentHostFragment)
// overrides: its host (null while detached), the flag each lifecycle call sets, the calls it passes on, and starting
// an activity for a result through the host's activity.
public abstract class ChildNode {
    public HostActivityHolder host;
    public boolean called;

    public void dumpComponents(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print(getClass().getSimpleName());
        writer.print(" mCalled=");
        writer.println(called);
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void restoreComponents(Bundle savedState) {
        called = true;
    }

    public void saveComponents(Bundle outState) {
    }

    public void markStarted() {
        called = true;
    }

    public void markResumed() {
        called = true;
    }

    public void markStopped() {
        called = true;
    }

    public void markDestroyed() {
        called = true;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.activity.startActivityForResult(intent, requestCode);
    }
}
