package app.core;

import java.util.Collections;
import java.util.List;

/** Keeps the last list its flow handed on (MediaTask kind 8 collects into it). */
public final class MathBonusCallback {
    public List items = Collections.emptyList();
}
