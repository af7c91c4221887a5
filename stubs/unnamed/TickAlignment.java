package unnamed;

/** Stand-in for the chart library's band tick alignment: at the band's start or its centre. */
public enum TickAlignment {
  START,
  CENTER
}
