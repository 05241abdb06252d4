/*
 * Reassembles table sections from payload chunks and hands each complete section to a
 * PacketOutput. onItem syncs on chunks whose flag bit 1 is set, gathers a 3-byte header to learn
 * the section length, collects the rest into the scratch buffer, optionally checks a checksum and
 * emits the section with its limit set. bytesRead, pendingLength and isEncrypted carry a partly
 * assembled section across calls. onReset and onUpdate both force a fresh sync, and onUpdate also
 * initialises the output first.
 */
package app.core;

public final class SectionReader implements PlaybackListener3 {
    public int bytesRead;
    public boolean isEncrypted;
    public final PacketOutput output;
    public int pendingLength;
    public final ParsableByteArray scratch = new ParsableByteArray(32);
    public boolean awaitingSync;

    public SectionReader(PacketOutput packetOutput) {
        this.output = packetOutput;
    }

    @Override
    public final void onReset() {
        this.awaitingSync = true;
    }

    @Override
    public final void onItem(int i, ParsableByteArray parsableByteArray) {
        // Flag bit 1 marks a chunk in which a section starts; its first byte is then an offset
        // from the current position to that start.
        boolean z = (i & 1) != 0;
        int i2;
        if (z) {
            int readUnsignedByte2 = parsableByteArray.readUnsignedByte();
            i2 = parsableByteArray.position + readUnsignedByte2;
        } else {
            i2 = -1;
        }
        // While waiting for sync, unflagged chunks are dropped; the first flagged one jumps to the
        // offset and restarts assembly from zero.
        if (this.awaitingSync) {
            if (!z) {
                return;
            }
            this.awaitingSync = false;
            parsableByteArray.setPosition(i2);
            this.bytesRead = 0;
        }
        while (parsableByteArray.bytesLeft() > 0) {
            int i3 = this.bytesRead;
            ParsableByteArray parsableByteArray2 = this.scratch;
            // The first 3 bytes are gathered on their own because they hold the length of the
            // rest.
            if (i3 < 3) {
                if (i3 == 0) {
                    // Peek at the table id without consuming it
                    int tableId = parsableByteArray.readUnsignedByte();
                    parsableByteArray.setPosition(parsableByteArray.position - 1);
                    // A leading 255 stops processing of this chunk and waits for the next flagged
                    // start.
                    if (tableId == 255) {
                        this.awaitingSync = true;
                        return;
                    }
                }
                int min = Math.min(parsableByteArray.bytesLeft(), 3 - this.bytesRead);
                parsableByteArray.readBytes(parsableByteArray2.data, this.bytesRead, min);
                int i4 = this.bytesRead + min;
                this.bytesRead = i4;
                if (i4 == 3) {
                    parsableByteArray2.setPosition(0);
                    parsableByteArray2.setLimit(3);
                    parsableByteArray2.skipBytes(1);
                    int readUnsignedByte3 = parsableByteArray2.readUnsignedByte();
                    int readUnsignedByte4 = parsableByteArray2.readUnsignedByte();
                    this.isEncrypted = (readUnsignedByte3 & 128) != 0;
                    int i5 = (readUnsignedByte3 & 15) << 8;
                    // Length is the low 4 bits of the second byte with the third byte, plus 3
                    // header bytes: bytes B0 0D give 0x00D + 3 = 16, and B0 also sets isEncrypted
                    // through its top bit.
                    int i6 = (readUnsignedByte4 | i5) + 3;
                    this.pendingLength = i6;
                    byte[] bArr = parsableByteArray2.data;
                    if (bArr.length < i6) {
                        // Grows to the larger of the section size and double the current size,
                        // capped at 4098, the largest size the 12-bit length allows (4095 + 3); 32
                        // bytes and a 100-byte section grow to 100.
                        parsableByteArray2.ensureCapacity(Math.min(4098, Math.max(i6, bArr.length * 2)));
                    }
                }
            } else {
                // Copies only up to the end of the current section; leftover chunk bytes begin the
                // next section on the next loop pass.
                int min2 = Math.min(parsableByteArray.bytesLeft(), this.pendingLength - this.bytesRead);
                parsableByteArray.readBytes(parsableByteArray2.data, this.bytesRead, min2);
                int i7 = this.bytesRead + min2;
                this.bytesRead = i7;
                int length = this.pendingLength;
                if (i7 == length) {
                    int sectionLimit;
                    if (this.isEncrypted) {
                        // When isEncrypted is set, a non-zero Checksums.crc32 over the whole
                        // section drops it and returns to waiting for sync; on a zero result the
                        // last 4 bytes are cut from what is emitted.
                        if (Checksums.crc32(0, parsableByteArray2.data, length, -1) != 0) {
                            this.awaitingSync = true;
                            return;
                        }
                        sectionLimit = this.pendingLength - 4;
                    } else {
                        sectionLimit = length;
                    }
                    parsableByteArray2.setLimit(sectionLimit);
                    parsableByteArray2.setPosition(0);
                    this.output.consume(parsableByteArray2);
                    // Resetting the count lets the same chunk go on to the next section's header.
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override
    public final void onUpdate(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        this.output.initialize(timestampAdjuster, extractorOutput, idGenerator);
        // After the output is initialised, input is ignored until the next flagged start.
        this.awaitingSync = true;
    }
}
