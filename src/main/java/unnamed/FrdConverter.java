package unnamed;

import com.google.android.gms.googlehelp.FRDProductSpecificDataEntry;

/** Turns a product specific value that Dart gives into the help's entry for it. */
public final class FrdConverter {
  public static final FrdConverter INSTANCE = new FrdConverter();

  private FrdConverter() {}

  public FRDProductSpecificDataEntry convert(FrdValue value) {
    return new FRDProductSpecificDataEntry(value.toByteArray());
  }
}
