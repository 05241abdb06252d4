package app.core;

/**
 * A kind of recording a title's bracket or dash text marks (live, remix, sped up...).
 */
public enum VersionTag {
    LIVE, ACOUSTIC, REMIX, INSTRUMENTAL, KARAOKE, A_CAPPELLA, COVER, DEMO, RE_RECORDING, SPED_UP, SLOWED,
    REVERB, NIGHTCORE, EXTENDED, RADIO_EDIT, SINGLE_EDIT, MONO, ORCHESTRAL, MEDLEY, MASHUP, REPRISE,
    MUSIC_VIDEO_AUDIO
}
