package unnamed;

import java.util.function.Supplier;

/** Gives a reviews adapter the factory of its items. */
public final class ReviewsAdapterProvider {
  public final Supplier<ReviewItemFactory> provider;

  public ReviewsAdapterProvider(Supplier<ReviewItemFactory> provider) {
    this.provider = provider;
  }
}
