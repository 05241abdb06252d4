package app.core;

import java.util.ArrayList;

/**
 * The list of AI prompts a taste profile offers.
 */
public final class PromptList extends ArrayList {
}
