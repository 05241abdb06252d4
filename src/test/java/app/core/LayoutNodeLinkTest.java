/*
 * Registers a LayoutNodeLink by hand under key 7 in its owner's links map, detaches it, and
 * expects get(7) to find nothing.
 */
package app.core;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LayoutNodeLinkTest {
    @Test
    public void detachingTheOnlyLinkOfAKeyRemovesItFromTheMap() {
        LayoutNodeOwner owner = new LayoutNodeOwner();
        LayoutReference layout = new LayoutReference() {
        };
        layout.coordinator.owner = new ComposeViewNode(3);
        LayoutNodeLink link = new LayoutNodeLink(owner, 7, layout, null);
        // indexOf gives the slot for key 7, and the key and link are then written straight into
        // the map's parallel arrays.
        int slot = owner.links.indexOf(7);
        owner.links.keys[slot] = 7;
        owner.links.values[slot] = link;

        link.detach();
        assertNull(owner.links.get(7));
    }
}
