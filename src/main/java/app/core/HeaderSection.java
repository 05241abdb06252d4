package app.core;

import java.util.List;

/** A list page's header (DispatchLambda2 kind 14, HeroLambda shows it): its info, its songs and their summary. */
public final class HeaderSection {
    public final HeaderInfo info;
    public final List tracks;
    public final String summary;
    public final Object extra;
    public final Object action;

    public HeaderSection(HeaderInfo info, List tracks, String summary, Object extra, Object action) {
        this.info = info;
        this.tracks = tracks;
        this.summary = summary;
        this.extra = extra;
        this.action = action;
    }
}
