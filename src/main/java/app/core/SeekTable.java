/*
 * Holds either a copied MPEG frame header or a FlowOverflowState, together with a duration count
 * and left and right paddings. From these it derives a duration in microseconds or a seek
 * decision.
 */
package app.core;

public final class SeekTable {
	public final Object format; // MpegFrameHeader or FlowOverflowState
	public final long durationUnits;
	public final int leftOffset;
	public final int rightOffset;

	/**
	 * Copies seven header fields into a new MpegFrameHeader, so the table keeps its own values.
	 */
	public SeekTable(MpegFrameHeader header, long durationUnits,
			long mpegFrameStartPosition, long[] positions,
			StreamMetadata id3Metadata, int leftPadding, int rightPadding) {
		// Copy some of the constructor objects to fields:
		MpegFrameHeader copy = new MpegFrameHeader();
		copy.versionIndex = header.versionIndex;
		copy.layerName = header.layerName;
		copy.frameLength = header.frameLength;
		copy.sampleRate = header.sampleRate;
		copy.channels = header.channels;
		copy.bitrateKbps = header.bitrateKbps;
		copy.samplesPerFrame = header.samplesPerFrame;

		this.format = copy;
		this.durationUnits = durationUnits;
		this.leftOffset = leftPadding;
		this.rightOffset = rightPadding;
	}

	public SeekTable(FlowOverflowState format, long durationUnits, int leftPadding, int rightPadding) {
		this.format = format;
		this.durationUnits = durationUnits;
		this.leftOffset = leftPadding;
		this.rightOffset = rightPadding;
	}

	public long getDurationUs() {
		// A count of -1 or 0 returns -9223372036854775807 without reading format. Any other count
		// needs format to be an MpegFrameHeader.
		if (durationUnits == -1L || durationUnits == 0) {
			return -9223372036854775807L;
		} else {
			MpegFrameHeader header = (MpegFrameHeader) format;
			// Example: 100 frames of 1152 samples give 115200, and paddings of 576 and 1000 reduce
			// that to 113624. toDurationUs then gets sampleRate and 113623. Padding is subtracted
			// only when neither side is -1, and a total of 0 or less also gives
			// -9223372036854775807.
			long units = durationUnits * header.samplesPerFrame;
			if (leftOffset != -1 && rightOffset != -1) {
				units -= leftOffset + rightOffset;
			}
			return units > 0
					? Ratios.toDurationUs(header.sampleRate, units - 1)
					: -9223372036854775807L;
		}
	}

	/**
	 * Needs format to be a FlowOverflowState. It returns (true, true) for a null midpoint, when
	 * lowerMinutes reaches Integer.MAX_VALUE, or when the target's low half is below the
	 * midpoint's. It returns (false, false) when firstFrameHeader is 0 or the target's high half
	 * is at least the midpoint's. Otherwise it returns (true, true) if foundUpperBound is set.
	 */
	public BooleanPair findSeekPoint(boolean upwardsIfExists, int firstFrameHeader, long targetPosition,
			PackedIntPair midPointFrameHeader,
			int lowerMinutes, int middlePosition, int upperSecondsPerMinute,
			boolean foundUpperBound, boolean foundLowerBound) {
		FlowOverflowState table = (FlowOverflowState) format;
		int lowerBound = middlePosition + upperSecondsPerMinute;

		if (midPointFrameHeader == null) {
			return new BooleanPair(true, true);
		}
		// Positions pack two ints: the high 32 bits and the low 32 bits.
		long midPointFramePosition = midPointFrameHeader.packed;
		table.getClass();
		if (lowerMinutes >= Integer.MAX_VALUE
				|| (int) (targetPosition & 0x00000000FFFFFFFFL) - (int) (midPointFramePosition & 0x00000000FFFFFFFFL) < 0) {
			return new BooleanPair(true, true);
		} else if (firstFrameHeader == 0 || firstFrameHeader < Integer.MAX_VALUE
				&& (int) (targetPosition >> 32) - (int) (midPointFramePosition >> 32) >= 0) {
			return new BooleanPair(false, false);
		} else if (foundUpperBound) {
			return new BooleanPair(true, true);
		} else {
			// Otherwise it recurses once with firstFrameHeader 0, so the inner call stops at its
			// first or second check. The target becomes (maxExtent(durationUnits), target low −
			// rightOffset − upperSecondsPerMinute) and the midpoint (mid high − leftOffset, mid
			// low). The result pairs true with the inner result's second value.
			long estimatedPosition = PackedIntPair.of(
					ConstraintValues.maxExtent(durationUnits),
					(int) (targetPosition & 0x00000000FFFFFFFFL) - rightOffset - upperSecondsPerMinute
			);

			long playerPosition = PackedIntPair.of(
					(int) (midPointFramePosition >> 32) - leftOffset,
					(int) (midPointFramePosition & 0x00000000FFFFFFFFL)
			);

			BooleanPair seekPointTimestamp = findSeekPoint(upwardsIfExists, 0,
					estimatedPosition, new PackedIntPair(playerPosition),
					lowerMinutes + 1, lowerBound, 0, true, false);
			return new BooleanPair(true, seekPointTimestamp.repeat);
		}
	}

	public SeekPointPair createSeekPoint(BooleanPair result, boolean upwardsIfExists, int index, int currentOffset, int middleOffset, int endOffset) {
		if (result.repeat) {
			((FlowOverflowState) format).getClass();
			return null;
		} else {
			return null;
		}
	}
}
