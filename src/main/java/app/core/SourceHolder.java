/*
 * Wraps a media source in a MaskingSource and pairs it with a pending list, a playlist index and
 * an active flag; getValue returns a lock object created per instance, and getSource exposes the
 * masking source's current timeline.
 */
package app.core;

import java.util.ArrayList;

public final class SourceHolder implements ValueSource2 {

    public final MaskingSource player;
    public final ArrayList pending;

    public final Object lock;

    public boolean isActive;
    public int playlistIndex;

    public SourceHolder(BaseSource mediaSource, boolean useLazyPreparation) {
        this.player = new MaskingSource(mediaSource, useLazyPreparation);
        this.pending = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getValue() {
        return this.lock;
    }

    @Override
    public final Timeline getSource() {
        return this.player.timeline;
    }
}
