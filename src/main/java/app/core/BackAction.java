package app.core;

import kotlin.Unit;

/**
 * HomeScreen's back while searching: while the search is active (typing) it stops typing, the field going back to
 * the submitted query (empty when none) and the keyboard hidden; otherwise it leaves the submitted search (query,
 * input and filter cleared).
 */
public final class BackAction implements ClickAction {
    public final boolean active;
    public final Nav2 keyboard;
    public final MutableValue submittedQuery;
    public final MutableValue queryInput;
    public final MutableValue selectedFilter;

    public BackAction(boolean active, Nav2 keyboard, MutableValue submittedQuery, MutableValue queryInput, MutableValue selectedFilter) {
        this.active = active;
        this.keyboard = keyboard;
        this.submittedQuery = submittedQuery;
        this.queryInput = queryInput;
        this.selectedFilter = selectedFilter;
    }

    @Override
    public Object invoke() {
        if (this.active) {
            String submitted = (String) this.submittedQuery.getValue();
            this.queryInput.setValue(submitted == null ? "" : submitted);
            Nav2.dismiss(this.keyboard);
        } else {
            this.submittedQuery.setValue(null);
            this.queryInput.setValue("");
            this.selectedFilter.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
