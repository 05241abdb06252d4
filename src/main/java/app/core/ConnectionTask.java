/*
 * Deferred action tied to one connection and its manager, chosen by the type byte. Type 0 detaches
 * the connection. Under the manager's lock it removes the connection's peer entry from the peer
 * index and drops every key pairing that pointed at it. Outside the lock it may then clear the
 * manager's pending flag. Every other type forwards a command or an update for the target to
 * manager.callback, and each passes Integer.MIN_VALUE as the second argument.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class ConnectionTask implements Runnable
{
    /**
     * Selects the action in run: 0 detaches, 1 to 8 send fixed commands or updates, and any other
     * value sends the default command.
     */
    public final byte type;
    public final ConnectionManager manager;
    public final Connection target;
    
    public ConnectionTask(final ConnectionManager manager, final Connection target, final byte type) {
        this.type = type;
        this.manager = manager;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                // A released manager is left untouched, so running a detach after release does
                // nothing.
                if (!manager.isReleased()) {
                    final PeerId peerId = target.peerId;
                    // Holding the manager's lock keeps the peer index and keyedConnections
                    // consistent with each other while keys are removed from both.
                    synchronized (manager) {
                        final SetMultimap index = manager.peerIndex;
                        // Removing the peer's whole collection from map2 detaches every key
                        // registered under this peer at once; a peer with no entry yields the
                        // empty set.
                        final Collection collection = (Collection)index.map2.remove(peerId);
                        final Set removedKeys;
                        if (collection == null) {
                            removedKeys = Collections.EMPTY_SET;
                        }
                        else {
                            // The keys are copied before the collection is cleared because the
                            // loop below still needs them, and totalSize drops by the same count
                            // so it stays in step with the map.
                            final IndexedSet keys = IndexedSet.create(index.kind);
                            keys.addAll(collection);
                            index.totalSize -= collection.size();
                            collection.clear();
                            removedKeys = Collections.unmodifiableSet(keys);
                        }
                        for (final String key : (Set<String>)removedKeys) {
                            // Only the pairing of this key with this target is removed, so other
                            // connections under the same key remain.
                            manager.keyedConnections.remove(key, target);
                        }
                    }
                    // Exempt connections leave the pending flag unchanged; otherwise the flag is
                    // cleared only when resolvePending reports success.
                    if (manager.pending) {
                        if (ConnectionManager.isExempt(target)) {
                            return;
                        }
                        if (manager.resolvePending(target)) {
                            manager.pending = false;
                        }
                    }
                }
                break;
            }
            case 1: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 11, CommandResults.of(new ResultSupplier((byte)20)));
                break;
            }
            case 2: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 3, CommandResults.of(new ThrowHelpers((byte)1)));
                break;
            }
            case 3: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 1, CommandResults.of(new ResultSupplier((byte)16)));
                break;
            }
            case 4: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                // Cases 4 and 5 perform the same call, and so do cases 3 and 6.
                manager.callback.sendUpdate(target, Integer.MIN_VALUE);
                break;
            }
            case 5: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendUpdate(target, Integer.MIN_VALUE);
                break;
            }
            case 6: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 1, CommandResults.of(new ResultSupplier((byte)16)));
                break;
            }
            case 7: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 9, CommandResults.of(new ResultSupplier((byte)26)));
                break;
            }
            case 8: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 7, CommandResults.of(new ResultSupplier((byte)21)));
                break;
            }
            // Reached for every type outside 0 to 8.
            default: {
                final ConnectionManager manager = this.manager;
                final Connection target = this.target;
                manager.callback.sendCommand(target, Integer.MIN_VALUE, 12, CommandResults.of(new ResultSupplier((byte)24)));
                break;
            }
        }
    }
}
