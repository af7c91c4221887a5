package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the androidx annotation of the same name: marks an int's lower bound for lint. */
@Retention(RetentionPolicy.CLASS)
public @interface IntRange {
  long from() default Long.MIN_VALUE;
}
