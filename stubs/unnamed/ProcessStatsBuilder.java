// Stands in for Primes' builder of process stats (a bundled copy). No job here builds one.
package unnamed;

import java.util.Map;

public final class ProcessStatsBuilder {
  public Map labels;
  public Object source;
  public Object tag;
  public Object detail;
  public Object flags;
  public Object extra;

  public void setLabels(Map labels) {
    this.labels = labels;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void setDetail(Object detail) {
    this.detail = detail;
  }

  public ProcessStatsBuilder build() {
    return this;
  }
}
