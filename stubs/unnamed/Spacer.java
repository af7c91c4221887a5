// Stands in for the GrowthKit library's Clearcut event store (a bundled copy). No job here
// writes to it through AsyncStepFunction.
package unnamed;

public interface Spacer {
  ListenableFuture addSpacing(Spacing spacing, String accountName);

  ListenableFuture addBuilt(SpacerBuilder event, String accountName);
}
