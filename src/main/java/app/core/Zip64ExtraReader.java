/*
 * Called once per extra-field block with the block's id and size. It fills in the zip64 sizes and
 * offset, or hands the NTFS block to a reader built with the three time holders. A malformed block
 * calls h32.n with a message and returns null.
 */
package app.core;

/**
 * Reads one extra-field block of a zip entry: the zip64 block (id 1) and
 * the NTFS block (id 10). Results are written into the shared holders.
 */
public final class Zip64ExtraReader implements re2 {
	public final vk5 state;
	public final long limit;
	public final zk5 compressedSize;
	public final ji5 input;
	public final zk5 uncompressedSize;
	public final zk5 offset;
	public final al5 modifiedTime;
	public final al5 accessTime;
	public final al5 createTime;

	public Zip64ExtraReader(
			final vk5 state,
			final long limit,
			final zk5 compressedSize,
			final ji5 input,
			final zk5 uncompressedSize,
			final zk5 offset,
			final al5 modifiedTime,
			final al5 accessTime,
			final al5 createTime
	) {
		this.state = state;
		this.limit = limit;
		this.compressedSize = compressedSize;
		this.input = input;
		this.uncompressedSize = uncompressedSize;
		this.offset = offset;
		this.modifiedTime = modifiedTime;
		this.accessTime = accessTime;
		this.createTime = createTime;
	}

	@Override
	public final Object invoke(final Object tag, final Object sizeLong) {
		final int tagInt = (Integer) tag;
		final long size = (Long) sizeLong;
		final ji5 input = this.input;
		if (tagInt == 1) {
			// Once state.a is set by a first block with id 1, any later block with that id fails
			// here.
			if (state.a) {
				h32.n("bad zip: zip64 extra repeated");
				return null;
			}
			state.a = true;

			// Blocks shorter than limit bytes are rejected before anything is read.
			if (size < limit) {
				h32.n("bad zip: zip64 extra too short");
				return null;
			}

			// The fields are read in this order.
			compressedSize.a = compressedSize.a == 0xffffffffL
					? input.t()
					: compressedSize.a;
			// Each field left at 0xffffffff takes the next value from input, and other fields read
			// nothing. So when only the uncompressed size holds that value, the first value read
			// goes to it.
			uncompressedSize.a = uncompressedSize.a == 0xffffffffL
					? input.t()
					: uncompressedSize.a;
			offset.a = offset.a == 0xffffffffL
					? input.t()
					: offset.a;
		} else if (tagInt == 10) {
			if (size < 4L) {
				h32.n("bad zip: NTFS extra too short");
				return null;
			}
			// The first four bytes are skipped, and the rest of the block, size minus 4 (28 for a
			// 32-byte block), goes to lv6.g with a tq7 built from the three time holders.
			input.skip(4L);
			final int m1Size = (int) (size - 4L);
			lv6.g(input, m1Size, new tq7(modifiedTime,
					input, accessTime, createTime));
		}
		// Ids other than 1 and 10 read nothing and reach this return directly.
		return k87.a;
	}
}
