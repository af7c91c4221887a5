// Stands in for the GrowthKit library's triggering event (a bundled copy): its payload.
package unnamed;

public class Event {
  public Object payload;
}
