package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.playconsole.activity.IntentResultDispatcher;

import java.util.ArrayList;
import java.util.List;

/** The info message card: shows the first message not yet dismissed, and opens its link. */
public final class InfoMessagePresenter {
    final List<InfoMessage> messages = new ArrayList<>();
    private final ScreenState state;
    private final IntentResultDispatcher launcher;

    public InfoMessagePresenter(ScreenState state, IntentResultDispatcher launcher) {
        this.state = state;
        this.launcher = launcher;
    }

    public int getCount() {
        return messages.size();
    }

    void bind(View view) {
        view.bind(this);
        view.showMessage(messages.get(state.loadState.loaded));
    }

    /** Opens the message's first link. */
    public void onAction(InfoMessage message) {
        launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getActions().get(0))));
    }

    public void onDismiss() {
        state.dismiss(10);
    }

    /** The card, as this presenter sees it. */
    public interface View {
        void bind(InfoMessagePresenter presenter);

        void showMessage(InfoMessage message);
    }
}
