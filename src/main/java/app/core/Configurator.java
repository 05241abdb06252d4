/*
 * Declares one callback that configures a player listener and connection from a list.
 */
package app.core;

import java.util.List;

public interface Configurator {
    void configure(PlayerListener playerListener, Connection connection, List list);
}
