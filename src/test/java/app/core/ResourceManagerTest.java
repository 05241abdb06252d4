/*
 * Checks that ResourceManager.closeAll shuts down an ExecutorService held in its closeables list
 * and waits for it to stop, since the executor is already terminated when closeAll returns, then
 * empties the list.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class ResourceManagerTest {
    @Test
    public void anExecutorThatIsNotAutoCloseableIsShutDownAndAwaited() {
        ResourceManager manager = new ResourceManager(true);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        manager.closeables.add(executor);
        manager.closeAll();
        assertTrue(executor.isTerminated());
        assertTrue(manager.closeables.isEmpty());
    }
}
