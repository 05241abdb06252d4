/*
 * Turns two bitmaps into batches of quad meshes for a ripple effect. A grid of baseStep cells,
 * rotated by rotation, is laid over the width by height area. Each cell centre that lands within
 * one step of that area is sampled from both bitmaps and tagged with a Hilbert-curve key and a
 * hash byte. bucketSortIndices ranks the points separately by each bitmap's value, and rank k
 * pairs a primary point with a secondary point into one quad carrying both positions and pulse
 * sizes. Quads whose larger pulse is under 0.35 are dropped, and the rest are split into meshes of
 * at most 16383 quads.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Mesh;
import android.graphics.MeshSpecification;
import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class HilbertMeshBuilder {

    public static RippleMeshSpecs buildMeshes(Bitmap bitmap, Bitmap effectPrimary, int width, int height, float baseStep, float rotation, float densityScale, float viewportScale, boolean simple) {
        // Throws NullPointerException at once if bitmap is null.
        bitmap.getClass();
        BitmapSampler sampler = new BitmapSampler(bitmap, width, height, densityScale);
        BitmapSampler secondarySampler = new BitmapSampler(effectPrimary, width, height, densityScale);
        double radians = (double) rotation;
        float sinR = (float) Math.sin(radians);
        float cosR = (float) Math.cos(radians);

        // These are the four corners (0,0), (w,0), (0,h) and (w,h) of the area, rotated by
        // rotation. Their min and max, divided by baseStep, bound the grid cells that can cover
        // the area.
        float[] rawX = {
                0.0f,
                (float) width * cosR,
                -height * sinR,
                ((float) width * cosR) - (((float) height) * sinR)
        };
        float[] rawY = {
                0.0f,
                (float) width * sinR,
                ((float) height) * cosR,
                (((float) width) * sinR) + (((float) height) * cosR)
        };

        int minGridX = (int) (float) Math.floor(FloatArrayMath.min(rawX) / baseStep);
        int maxGridX = (int) (float) Math.ceil(FloatArrayMath.max(rawX) / baseStep);
        int minGridY = (int) (float) Math.floor(FloatArrayMath.min(rawY) / baseStep);
        int maxGridY = (int) (float) Math.ceil(FloatArrayMath.max(rawY) / baseStep);

        // Upper bound on visible points; only the first visibleCount slots of the four arrays get
        // filled.
        int maxVertices = (maxGridY - minGridY + 1) * (maxGridX - minGridX + 1);
        float[] worldX = new float[maxVertices];
        float[] worldY = new float[maxVertices];
        int[] hilbertKey = new int[maxVertices];
        int[] hashValue = new int[maxVertices];

        int visibleCount = 0;
        for (int gridX = minGridX; gridX <= maxGridX; gridX++) {
            for (int gridY = minGridY; gridY <= maxGridY; gridY++) {
                // Cell centres are laid out in the rotated grid and mapped back by rotating
                // through minus rotation. Centres more than one baseStep outside the area are
                // skipped.
                float localX = ((float) gridX + 0.5f) * baseStep;
                float localY = ((float) gridY + 0.5f) * baseStep;
                float transformedX = (sinR * localY) + (cosR * localX);
                float transformedY = (-sinR * localX) + (cosR * localY);
                if (transformedX < (-baseStep) || transformedX > ((float) width) + baseStep
                        || transformedY < (-baseStep) || transformedY > ((float) height) + baseStep) {
                    continue;
                }

                worldX[visibleCount] = transformedX;
                worldY[visibleCount] = transformedY;

                // Positions are normalised over the area widened by baseStep on each side, then
                // truncated to 0..1023. A point at -baseStep maps to 0, and one at width plus
                // baseStep maps to 1023 through the min.
                int nx = Math.min((int) (1023.0f * ((transformedX + baseStep) / (((float) width) + (2.0f * baseStep)))), 1023);
                int ny = Math.min((int) (1023.0f * ((transformedY + baseStep) / (((float) height) + (2.0f * baseStep)))), 1023);

                // Hilbert curve index of the position on a 1024x1024 grid
                int x = nx;
                int y = ny;
                int index = 0;
                for (int s = 512; s > 0; s /= 2) {
                    boolean rx = (x & s) > 0;
                    boolean ry = (y & s) > 0;
                    index += s * s * ((rx ? 3 : 0) ^ (ry ? 1 : 0));
                    if (!ry) {
                        if (rx) {
                            x = 1023 - x;
                            y = 1023 - y;
                        }
                        int temp = x;
                        x = y;
                        y = temp;
                    }
                }

                hilbertKey[visibleCount] = index;
                // Hash of the integer grid cell, reduced to one byte 0..255. It feeds the alpha
                // pattern and is also written per vertex.
                int hash = (gridX * 73856093) ^ (gridY * 19349663);
                hashValue[visibleCount] = (hash ^ (hash >>> 13)) & 255;
                visibleCount++;
            }
        }

        float[] primarySamples = new float[visibleCount];
        for (int i = 0; i < visibleCount; i++) {
            primarySamples[i] = sampler.sampleValue(worldX[i], worldY[i]);
        }
        float[] secondarySamples = new float[visibleCount];
        for (int i = 0; i < visibleCount; i++) {
            secondarySamples[i] = secondarySampler.sampleValue(worldX[i], worldY[i]);
        }

        // Each order is a permutation of point indices sorted by that bitmap's value. Points with
        // similar values are kept near each other along the Hilbert curve.
        int[] primaryOrder = bucketSortIndices(primarySamples, Arrays.copyOf(hilbertKey, visibleCount));
        int[] secondaryOrder = bucketSortIndices(secondarySamples, Arrays.copyOf(hilbertKey, visibleCount));

        // First pass counts quads with the same threshold test as the write loop below, so the
        // direct buffer is sized exactly. An overflow of the count goes to
        // CollectionUtils.throwOverflow.
        float inset = baseStep * 0.66f;
        int activeVertices = 0;
        IntInterval iterable = MathUtils.createRange(0, visibleCount);
        if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (true) {
                IntIntervalIterator rangeIterator = (IntIntervalIterator) iterator;
                if (!rangeIterator.hasNext) {
                    break;
                }
                int idx = rangeIterator.nextInt();
                float primaryPulse = (float) Math.sqrt(primarySamples[primaryOrder[idx]]) * inset;
                float secondaryPulse = (float) Math.sqrt(secondarySamples[secondaryOrder[idx]]) * inset;
                if (Math.max(primaryPulse, secondaryPulse) >= 0.35f && ++activeVertices < 0) {
                    CollectionUtils.throwOverflow();
                    throw null;
                }
            }
        }

        // Every quad takes 4 vertices. Each vertex holds six floats (24 bytes) plus four bytes,
        // which is 28 bytes, and simple mode adds two RGBA colours for 36 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(activeVertices * 4 * (simple ? 36 : 28)).order(ByteOrder.nativeOrder());
        // Paired by corner index, these give the corner codes (0,0), (255,0), (0,255) and
        // (255,255), which tell the four otherwise identical vertices apart.
        byte[] quadSide = {0, (byte) 255, 0, (byte) 255};
        byte[] quadEnd = {0, 0, (byte) 255, (byte) 255};

        for (int sorted = 0; sorted < visibleCount; sorted++) {
            int i1 = primaryOrder[sorted];
            int i2 = secondaryOrder[sorted];
            float primaryPulse = (float) Math.sqrt(primarySamples[i1]) * inset;
            float secondaryPulse = (float) Math.sqrt(secondarySamples[i2]) * inset;
            if (Math.max(primaryPulse, secondaryPulse) < 0.35f) {
                continue;
            }

            // Alpha fades from 0.72 at the top to 0 at the bottom, plus up to 0.28 from the hash.
            // For example, mid-height with hash 255 gives 0.36 + 0.28 = 0.64, which stores as 163.
            float screenBrightness = (1.0f - (worldY[i1] / (float) height)) * 0.72f;
            float pattern = ((float) hashValue[i1] * 0.28f) / 255.0f;
            byte primaryAlpha = (byte) (((int) (MathUtils.clampFloat(screenBrightness + pattern, 0.0f, 1.0f) * 255.0f)) & 255);

            int colorPrimary = simple ? sampler.sampleColor(worldX[i1], worldY[i1]) : 0;
            int colorSecondary = simple ? secondarySampler.sampleColor(worldX[i2], worldY[i2]) : 0;

            for (int corner = 0; corner < 4; corner++) {
                byteBuffer.putFloat(worldX[i1]).putFloat(worldY[i1]);
                byteBuffer.putFloat(worldX[i2]).putFloat(worldY[i2]);
                byteBuffer.putFloat(primaryPulse).putFloat(secondaryPulse);

                byteBuffer.put(quadSide[corner]).put(quadEnd[corner]);
                byteBuffer.put(primaryAlpha).put((byte) hashValue[i1]);

                if (simple) {
                    // Red, green and blue bytes come from the sampled colour's low 24 bits, and
                    // alpha is forced to 255.
                    byte r1 = (byte) (colorPrimary >> 16);
                    byte g1 = (byte) (colorPrimary >> 8);
                    byte b1 = (byte) colorPrimary;
                    byteBuffer.put(r1).put(g1).put(b1).put((byte) 255);

                    byte r2 = (byte) (colorSecondary >> 16);
                    byte g2 = (byte) (colorSecondary >> 8);
                    byte b2 = (byte) colorSecondary;
                    byteBuffer.put(r2).put(g2).put(b2).put((byte) 255);
                }
            }
        }

        byteBuffer.rewind();

        // At most 16383 quads share one index pattern, so the largest index, 16382*4+3 = 65531,
        // still fits in 16 bits. The cast to short stores values above 32767 as their unsigned bit
        // pattern. At least one quad is kept so the buffer is never zero-sized.
        int maxQuads = Math.min(activeVertices, 16383);
        if (maxQuads <= 0) {
            maxQuads = 1; // Fallback to prevent zero-capacity index buffer
        }
        ShortBuffer indexBuffer = ByteBuffer.allocateDirect(maxQuads * 3 * 4)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer();
        // Each quad is drawn as two triangles, (0,1,2) and (1,3,2), over its four vertices. That
        // is 6 shorts, or 12 bytes per quad.
        for (int q = 0; q < maxQuads; q++) {
            int base = q * 4;
            indexBuffer.put((short) base)
                    .put((short) (base + 1))
                    .put((short) (base + 2))
                    .put((short) (base + 1))
                    .put((short) (base + 3))
                    .put((short) (base + 2));
        }

        // Bounds extend one full width and height beyond each edge of the area.
        float left = -(float) width;
        float top = -(float) height;
        float right = (float) width * 2.0f;
        float bottom = (float) height * 2.0f;
        RectF bounds = new RectF(left, top, right, bottom);

        MeshSpecification spec = simple
                ? (MeshSpecification) RippleMeshSpecs.SIMPLE_SPEC.getValue()
                : (MeshSpecification) RippleMeshSpecs.FULL_SPEC.getValue();

        ArrayList meshes = new ArrayList();
        int offset = 0;
        // Each chunk's vertex slice starts at its own vertex 0, so every mesh can reuse the start
        // of the shared index buffer. When no quads pass the threshold, no mesh is made and the
        // list is empty.
        while (offset < activeVertices) {
            int chunkVertices = Math.min(16383, activeVertices - offset);
            ByteBuffer vertexSlice = byteBuffer.duplicate().order(ByteOrder.nativeOrder());
            vertexSlice.position(offset * 4 * (simple ? 36 : 28));
            vertexSlice.limit((offset + chunkVertices) * 4 * (simple ? 36 : 28));

            ShortBuffer indexSlice = indexBuffer.duplicate();
            indexSlice.position(0);
            // Only the first 6 indices per quad in the chunk are exposed.
            indexSlice.limit(chunkVertices * 3 * 2);

            Mesh mesh = new Mesh(
                    spec,
                    0,
                    vertexSlice.slice().order(ByteOrder.nativeOrder()),
                    chunkVertices * 4,
                    indexSlice.slice(),
                    bounds
            );
            mesh.setFloatUniform("unit", viewportScale);
            meshes.add(mesh);
            offset += chunkVertices;
        }
        return new RippleMeshSpecs(meshes);
    }

    // Orders indices by value into 24 buckets and sorts each bucket by its key.
    public static int[] bucketSortIndices(float[] values, int[] that) {
        int count = values.length;
        long[] packed = new long[count];
        for (int i = 0; i < count; i++) {
            // The value scaled by 65535 fills the high half of each long and the index fills the
            // low half. Sorting therefore orders by value and breaks ties, including values closer
            // than 1/65535, by the lower index.
            long scaled = (long) (values[i] * 65535.0f);
            long index = (long) i & 4294967295L;
            packed[i] = (scaled << 32) | index;
        }

        if (count > 1) {
            Arrays.sort(packed, 0, count);
        }

        int[] result = new int[count];
        int writeCursor = 0;
        int previousBucketEnd = 0;

        for (int bucket = 1; bucket < 25; bucket++) {
            // Bucket ends follow bucket*count/24, cutting the value ranking into 24 near-equal
            // slices. For count 10, bucket 1 ends at 0 (empty) and bucket 3 ends at 1, while
            // bucket 24 always ends at count.
            int bucketEnd = (bucket * count) / 24;
            int bucketSize = bucketEnd - previousBucketEnd;

            long[] ordering = new long[bucketSize];
            for (int i = 0; i < bucketSize; i++) {
                // The low 32 bits recover the point index, which then looks up its key for the
                // sort inside the bucket.
                int originalIndex = (int) (0xFFFFFFFFL & packed[previousBucketEnd + i]);
                long that16 = (long) that[originalIndex];
                ordering[i] = (that16 << 32) | (long) originalIndex;
            }

            if (bucketSize > 1) {
                Arrays.sort(ordering, 0, bucketSize);
            }

            for (int j = 0; j < bucketSize; j++) {
                // Slot i of the result holds the index of the point at rank i, so the result is a
                // permutation of 0..count-1.
                result[previousBucketEnd + writeCursor] = (int) (ordering[j] & 4294967295L);
                writeCursor++;
            }
            writeCursor = 0;
            previousBucketEnd = bucketEnd;
        }

        return result;
    }
}
