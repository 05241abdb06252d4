package app.core;

import java.util.ArrayList;

// Stand-in for the group values list of kotlin.text.MatchResult under the name the player files cast to.
public final class GroupList extends ArrayList<Object> {
}
