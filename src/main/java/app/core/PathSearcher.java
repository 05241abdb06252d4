package app.core;

import java.util.Arrays;

public final class PathSearcher {
  public final PathGraph graph;
  public final PathConfig config;

  /** Sized to the graph's longest path (at least 2); its length sets the size of new frames. */
  public int[] scratch;

  public boolean found;

  public final VisitQueue mark;

  public final VisitQueue stack;

  public int depth;

  public PathSearcher(PathConfig c) {
    graph = c.graph;
    config = c;
    mark = new VisitQueue(graph.nodeCount);
    stack = new VisitQueue(graph.nodeCount);
    // At least 2, so new frames never get an array shorter than two slots, even when maxPath is 0
    // or 1.
    scratch = new int[Math.max(2, graph.maxPath)];
  }

  /**
   * Visits node {@code n} at most once per state {@code v}, follows its edges and stores a
   * snapshot of {@code path} for nodes of kinds 6 and 8 to 11.
   *
   * @return the frame to pass on, or {@code null} once a frame has been stored
   */
  public final PathFrame visit(VisitQueue v, int n, int dir, int[] path,
                          int mask, PathFrame out) {
    // Node 0 is never visited; the frame passes through unchanged.
    if (n == 0) return out;
    int[] indices = (int[]) v.slots;
    PathFrame[] frames = (PathFrame[]) v.entries;
    int[] keys = (int[]) v.keys;
    // Sparse-set test: indices[n] may hold a stale value, so a hit needs both slot < size and
    // keys[slot] == n. This lets recycle clear the set by resetting size alone.
    int slot = indices[n];
    if (slot < v.size && keys[slot] == n) return out;

    // mark visited
    int k = v.size++;
    indices[n] = k;
    // Cleared so recycle sees null unless this visit stores a frame.
    frames[k] = null;
    keys[k] = n;
    GraphNode node = ((GraphNode[]) graph.nodes)[n];

    switch (node.kind) {
      case 1:
      case 2:
        // follow both edges
        PathFrame linkOut = visit(v, node.first, dir, path, mask, out);
        return visit(v, node.second, dir, path, mask, linkOut);

      case 3:
        // store dir in the path slot while following the edge, then restore it
        int sp = node.second;
        // Only slots below depth are written; other nodes follow the edge without touching path.
        if (sp < depth) {
          int q = path[sp];
          path[sp] = dir;
          // Passing null makes any store below take its own frame. The caller's out therefore
          // stays free and is returned unchanged.
          visit(v, node.first, dir, path, mask, null);
          path[node.second] = q;
          return out;
        }
        return visit(v, node.first, dir, path, mask, out);

      // For example, node bits 0b0110 pass with mask 0b0111 but not with mask 0b0100.
      case 4:
        // follow only when all of the node's bits are set in mask
        if ((node.second & ~mask) == 0)
          return visit(v, node.first, dir, path, mask, out);
        return out;

      case 5:
        return out;

      case 6:
      case 8:
      case 9:
      case 10:
      case 11:
        // snapshot the current path into a frame, reusing a pooled one if possible
        if (out == null) {
          if (poolCount > 0) {
            out = pool[--poolCount];
          } else {
            int[] buf = new int[scratch.length];
            out = new PathFrame();
            out.path = buf;
          }
          out.node = node;
        } else {
          out.node = node;
        }
        // Skips the copy when the frame already owns this very array.
        if (depth > 0 && out.path != path)
          System.arraycopy(path, 0, out.path, 0, depth);
        frames[k] = out;
        // null tells the caller its frame is consumed.
        return null;
      case 7:
        return visit(v, node.first, dir, path, mask, out);

      default:
        Logger3.fail("unhandled");
        return null;
    }
  }

  /** Returns every non-null frame stored from index {@code ts} on to the pool, then resets {@code size}. */
  public final void recycle(int ts, VisitQueue v) {
    // grow the pool to the worst case first
    int k = v.size - ts;
    int need = poolCount + k;
    // Doubling keeps growth amortized. Taking the max with need covers the case where doubling
    // alone is still too small.
    if (pool.length < need) pool = Arrays.copyOf(pool, Math.max(pool.length * 2, need));
    for (; ts < v.size; ++ts) {
      PathFrame f = ((PathFrame[]) v.entries)[ts];
      if (f != null) pool[poolCount++] = f;
    }
    // Resets the whole set, not just the slots from ts on; frames stored below ts are not pooled.
    v.size = 0;
  }

  /** Returns a frame to the pool. */
  public final void release(PathFrame f) {
    // Doubles when full. Starting from length 10, the array never has zero length here.
    if (pool.length <= poolCount) {
      pool = Arrays.copyOf(pool, pool.length * 2);
    }
    pool[poolCount++] = f;
  }

  /** Number of frames in {@link #pool}. */
  public int poolCount;
  /** Reusable frames. */
  public PathFrame[] pool = new PathFrame[10];
}
