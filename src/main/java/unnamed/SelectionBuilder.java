package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause made of conditions, each joined to the next by its conjunction. Callers add to
 * {@link #conditions} and set {@link #changed}; build() writes the clause again only then.
 */
public final class SelectionBuilder {
  public final List<Condition> conditions = new ArrayList<>();
  public boolean changed;
  private String selection = "";

  public String build() {
    if (changed) {
      StringBuilder sql = new StringBuilder();
      for (int i = 0; i < conditions.size(); i++) {
        Condition condition = conditions.get(i);
        condition.appendTo(sql);
        if (i < conditions.size() - 1) {
          sql.append(' ').append(condition.conjunction).append(' ');
        }
      }
      selection = sql.toString();
      changed = false;
    }
    return selection;
  }
}
