package unnamed;

import java.util.List;

/** A message about the app for the developer, with the links it offers (may be none). */
public final class InfoMessage {
    private final String title;
    private final String body;
    private final List<String> actions;
    private final String customLabel;

    public InfoMessage(String title, String body, List<String> actions, String customLabel) {
        this.title = title;
        this.body = body;
        this.actions = actions;
        this.customLabel = customLabel;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /** The URLs the message links to; the first one opens on a tap. */
    public List<String> getActions() {
        return actions;
    }

    public boolean hasCustomLabel() {
        return customLabel != null;
    }

    /** The action button's label, instead of "more info". */
    public String getCustomLabel() {
        return customLabel;
    }
}
