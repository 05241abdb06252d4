/*
 * Abstract Task subclass that adds no members and gives its subclasses a shared base type.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public abstract class BaseTask extends Task {
}
