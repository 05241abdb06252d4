package a.o;

/** A decoded subtitle (media3's Subtitle), as a subtitle parser gives it. */
public interface DecodedSubtitle {
}
