package unnamed;

import java.util.function.Supplier;

/** Gives each new review item whether its reply starts expanded. */
public final class ReviewItemFactory {
  public final Supplier<Boolean> provider;

  public ReviewItemFactory(Supplier<Boolean> provider) {
    this.provider = provider;
  }
}
