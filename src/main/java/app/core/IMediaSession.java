/*
 * Declares a media session interface type that adds no methods to IInterface.
 */
package app.core;

import android.os.IInterface;

public interface IMediaSession extends IInterface {}
