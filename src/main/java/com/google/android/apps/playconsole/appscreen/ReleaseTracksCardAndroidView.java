/*
 * Card that lists the tracks of the latest release in a ListView. Inflation finds the list and the
 * action button, then sets the card's title, icon and action label. setPresenter sends card taps
 * and action button taps to the presenter through separate listener objects, and setAdapter
 * installs the rows. The static helpers both forward to the presenter's onAction.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.apps.playconsole.R;

import unnamed.CardAndroidView;
import unnamed.TracksCardTapListener;
import unnamed.ReleaseTracksPresenter;
import unnamed.TracksActionListener;
import unnamed.ReleaseTracksCard;
import unnamed.ReleaseTracksAdapter;
import unnamed.ImageBinder;

/** A card showing a list of tracks of the latest release. */
public class ReleaseTracksCardAndroidView extends CardAndroidView implements ReleaseTracksCard {
  private Button actionButton;
  private ListView listView;

  public ReleaseTracksCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    listView = (ListView) findViewById(R.id.list);
    actionButton = (Button) findViewById(R.id.action);
    // The button text is set directly here, before setActionLabel runs below.
    actionButton.setText(R.string.no_data_action_label);

    setTitle(R.string.release_tracks_card_title);
    setIcon(R.drawable.quantum_ic_settings_black_24);
    setActionLabel(R.string.release_details_card_action);
  }

  @Override
  public final void setPresenter(ReleaseTracksPresenter listener) {
    setOnClickListener(new TracksCardTapListener(listener));
    actionButton.setOnClickListener(new TracksActionListener(listener));
  }

  @Override
  public final void setAdapter(ReleaseTracksAdapter adapter) {
    // ImageBinder.setupList runs after the adapter is attached, so it sees the list with its
    // adapter in place.
    listView.setAdapter(adapter);
    ImageBinder.setupList(listView);
  }

  /**
   * Tap and retry both call onAction, so they take the same path in the presenter.
   */
  public static final void notifyCardTapped(ReleaseTracksPresenter listener) {
    listener.onAction();
  }

  public static final void notifyCardRetried(ReleaseTracksPresenter listener) {
    listener.onAction();
  }
}
