/*
 * Lite protocol-buffer message holding an item list, title, artist, score, kind and flag, with the
 * presence of artist, flag and score tracked as bits in bitField. The static block registers the
 * shared default instance with GeneratedMessageLite. The s method dispatches on a method number to
 * return the field layout, a new instance, a builder, the default instance or the result of
 * GeneratedMessageLite.m.
 */
package app.core;

import java.util.List;

public final class LyricsMessage extends GeneratedMessageLite {
    private static final LyricsMessage DEFAULT_INSTANCE
            = new LyricsMessage();

    private ProtoList items = ObjectArrayList2.EMPTY_LIST;
    private String title = "";
    private String artist = "";
    private double score;
    private int kind;
    private int bitField;
    private boolean flagEnabled;

    static {
        GeneratedMessageLite.o(LyricsMessage.class,
                DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(int methodToInvoke) {
        // The dispatch number is shifted down by one. So methodToInvoke 3 yields the layout, 4 a
        // new message, 5 a builder, 6 the default and 7 the m result, and any other value gives
        // null.
        int i2 = methodToInvoke - 1;
        if (i2 == 2) {
            return new FieldLayout(DEFAULT_INSTANCE,
                    "", new Object[]{
                    "", "", p08.p,
                    "", LyricsMessage.class, "", "", "", ""
            });
        } else if (i2 == 3) {
            return new LyricsMessage();
        } else if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        } else if (i2 == 5) {
            return DEFAULT_INSTANCE;
        } else if (i2 != 6) {
            return null;
        } else {
            return GeneratedMessageLite.m(LyricsMessage.class);
        }
    }

    public final List getItemsList() {
        return items;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean hasArtist() {
        // Presence bits are 0x4 for artist, 0x8 for the flag and 0x10 for the score; the getters
        // return the stored values whether or not the bit is set.
        return (bitField & 0x00000004) != 0;
    }

    public final String getArtist() {
        return artist;
    }

    public final boolean hasFlagEnabled() {
        return (bitField & 0x00000008) != 0;
    }

    public final boolean getFlagEnabled() {
        return flagEnabled;
    }

    public final boolean hasScore() {
        return (bitField & 0x00000010) != 0;
    }

    public final double getScore() {
        return score;
    }

    // Maps the stored value to a code; unknown values give 1.
    public final int getKind() {
        int kindCode = 1;
        // Stored values 1 through 4 map one higher, to 2 through 5. Stored 0 also lands on 1, the
        // same code that unknown values get.
        switch (kind) {
            case 1:
                kindCode = 2;
                break;
            case 2:
                kindCode = 3;
                break;
            case 3:
                kindCode = 4;
                break;
            case 4:
                kindCode = 5;
                break;
            case 0:
            default:
                kindCode = 0;
                break;
        }
        return kindCode == 0 ? 1 : kindCode;
    }
}
