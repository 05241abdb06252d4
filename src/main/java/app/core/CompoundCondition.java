package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A condition that combines its child conditions with AND (operator 1) or OR (operator 2). */
public final class CompoundCondition extends Condition {
  public final ArrayList<Condition> children;
  public final int operator;
  /**
   * Cache for getLeaves, filled on the first call and never reset afterwards.
   */
  public ArrayList<Condition> flatLeaves;

  public CompoundCondition(int operator, List<Condition> filters) {
    // Copies the list, so later changes to filters don't affect this condition.
    this.children = new ArrayList<>(filters);
    // Operator is not checked here; any value other than 1 matches as OR, and render throws unless
    // it is 1 or 2.
    this.operator = operator;
  }

  /** Returns true if the given document matches this filter. */
  @Override
  public boolean matches(DataRecord document) {
    // With no children, AND matches every document and OR matches none.
    if (isAnd()) {
      // For composite filters, do all filters match the given document?
      for (Condition element : children) {
        if (!element.matches(document)) {
          return false;
        }
      }
      return true;
    } else {
      // For composite filters, does at least one of the given filters
      // match the given document?
      for (Condition element : children) {
        if (element.matches(document)) {
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public List getLeaves() {
    if (flatLeaves != null) {
      return Collections.unmodifiableList(flatLeaves);
    }
    flatLeaves = new ArrayList<>();
    // Leaves of nested conditions are concatenated in child order.
    for (Condition subFilter : children) {
      flatLeaves.addAll(subFilter.getLeaves());
    }
    return Collections.unmodifiableList(flatLeaves);
  }

  @Override
  public List getChildren() {
    return Collections.unmodifiableList(children);
  }

  /** Returns true if this condition combines its children with AND. */
  public boolean isAnd() {
    return operator == 1;
  }

  @Override
  public String render() {
    StringBuilder sb = new StringBuilder();
    boolean hasNested = false;
    for (Condition element : children) {
      if (element instanceof CompoundCondition) {
        hasNested = true;
        break;
      }
    }
    // A flat AND renders as its children's text joined with no separator, e.g. "ab"; anything else
    // renders as "or(a,b)" or "and(a,b)".
    if (!hasNested) {
      if (isAnd()) {
        for (Condition subfilter : children) {
          sb.append(subfilter.render());
        }
        return sb.toString();
      }
    }
    String op;
    if (operator == 1) {
      op = "and";
    } else if (operator == 2) {
      op = "or";
    } else {
      throw new NullPointerException();
    }
    // join uses each child's toString, which for nested compounds is render.
    return sb.append(op.concat("("))
        .append(TextUtils.join(",", children))
        .append(")")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof CompoundCondition)) {
      return false;
    }
    CompoundCondition other = (CompoundCondition) o;
    // Child order matters: the same children in another order are not equal.
    return this.operator == other.operator && this.children.equals(other.children);
  }

  @Override
  public int hashCode() {
    int result = 37;
    // Uses the same two fields as equals, so equal conditions hash alike.
    result = result * 31 + EnumHashes.of(operator);
    result = result * 31 + children.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return render();
  }
}
