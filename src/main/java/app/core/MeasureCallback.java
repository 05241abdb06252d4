/*
 * Valued type that also takes a LoadEvent listener through setListener.
 */
package app.core;

public interface MeasureCallback extends Valued {
   void setListener(LoadEvent listener);
}
