package unnamed;

/** A view whose text is set from a string resource, such as a list header. */
public interface TextResourceSetter {
    void setHeaderText(int textResourceId);
}
