package app.core;

import java.nio.ByteBuffer;

public final class BitstreamHeader {
    public final int objectType;
    public final boolean frameHeaderPresent;
    public final boolean crcEnabled;
    public final boolean stereoFlag;
    public final boolean reservedFlag;
    public final boolean flagE;
    public final boolean flagD;
    public final int channelCount;

    public BitstreamHeader(final tq4 entry) {
        ky2.r(entry.a == 1);
        final ByteBuffer buf = entry.b;

        // Copy all remaining bytes into a bit reader
        final int remaining = buf.remaining();
        final byte[] bytes = new byte[remaining];
        buf.asReadOnlyBuffer().get(bytes);
        final sh0 br = new sh0(remaining, bytes);

        this.objectType = br.g(3);

        br.n();

        this.frameHeaderPresent = br.f();

        if (frameHeaderPresent) {
            br.g(5);
            this.crcEnabled = false;
            this.stereoFlag = false;
        } else {
            boolean extHeader = br.f();
            if (extHeader) {
                br.o(64);
                boolean hasSbrHdr = br.f();
                if (hasSbrHdr) {
                    // count leading zero bits
                    int lz = 0;
                    while (!br.f()) lz++;
                    if (lz < 32) br.o(lz);
                }
                this.crcEnabled = br.f();
                if (crcEnabled) br.o(47);
            } else {
                this.crcEnabled = false;
            }

            this.stereoFlag = br.f();

            int pceEntries = br.g(5);
            // repeat count = pceEntries + 1
            for (int i = 0; i <= pceEntries; i++) {
                br.o(12);
                if (i == 0) {
                    if (br.g(5) > 7) br.f();
                } else if (br.g(5) > 7) {
                    br.n();
                }

                if (crcEnabled) br.n();

                if (stereoFlag && br.f()) {
                    if (i == 0) {
                        br.g(4);
                    } else {
                        br.o(4);
                    }
                }
            }
        }

        // Two 4-bit lengths, then both fields
        int durZif = br.g(4);
        int tcZif = br.g(4);
        br.o(durZif + 1);
        br.o(tcZif + 1);

        if (!frameHeaderPresent) {
            this.reservedFlag = br.f();
        } else {
            this.reservedFlag = false;
        }
        if (reservedFlag) { br.o(4); br.o(3); }

        br.o(3);

        if (frameHeaderPresent) {
            this.channelCount = 0;
            this.flagE = true;
            this.flagD = true;
        } else {
            br.o(4);
            boolean unaryField = br.f();
            if (unaryField) br.o(2);

            if (br.f()) {
                this.flagD = true;
            } else {
                this.flagD = br.f();
            }
            if (flagD) {
                this.flagE = br.f() ? true : br.f();
            } else {
                this.flagE = true;
            }

            if (unaryField) {
                this.channelCount = br.g(3) + 1;
            } else {
                this.channelCount = 0;
            }
        }

        br.o(3);

        boolean maxSfbField = br.f();

        boolean stereoSfbField = false;
        if (objectType == 2 && maxSfbField) {
            stereoSfbField = br.f();
        }

        boolean bandDftField = false;
        if (objectType != 1) {
            bandDftField = br.f();
        }

        // Optional three 8-bit values, zero when absent
        boolean hasPrab = br.f();
        int prabX = 0, prabY = 0, prabZ = 0;
        if (hasPrab) {
            prabX = br.g(8);
            prabY = br.g(8);
            prabZ = br.g(8);
        }

        if (bandDftField) {
            br.n();
        } else if (prabX != 1 || prabY != 13 || prabZ != 0) {
            br.n();

            boolean maxSfbUsesStereo = false;
            boolean hasSbr = true;
            if (objectType == 0) {
                maxSfbUsesStereo = true;
            } else if (objectType == 1) {
                hasSbr = false;
            } else if (stereoSfbField) {
                boolean sbrFlag = br.f();
                if (sbrFlag) {
                    maxSfbUsesStereo = br.f();
                }
                hasSbr = maxSfbUsesStereo;
                maxSfbUsesStereo = sbrFlag;
            } else {
                hasSbr = false;
                maxSfbUsesStereo = true;
            }
            if (maxSfbUsesStereo && hasSbr) {
                br.g(2);
            }
        }

        // Final skip
        br.n();
    }
}
