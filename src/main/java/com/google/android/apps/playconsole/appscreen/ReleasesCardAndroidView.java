/*
 * Card view that lists release tracks. After inflation it fills in the title, keeps the list view
 * and registers the empty, progress and error messages with the CardLayout base; setAdapter then
 * fills the list.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.CardContract;
import unnamed.CardLayout;
import unnamed.ListViewHelper;
import unnamed.ReleasesAdapter;
import unnamed.StringResources;

public class ReleasesCardAndroidView extends CardLayout implements CardContract.Binder {
  private ListView listView;

  public ReleasesCardAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    TextView titleView = (TextView) findViewById(StringResources.Ids.cardTitle);
    titleView.setText(LegacyDownloader.app_screen_releases_card_title);
    // listView is only assigned here, so setAdapter must not run before inflation finishes or it
    // fails on a null list.
    listView = (ListView) findViewById(StringResources.Ids.cardList);
    setEmptyMessage(LegacyDownloader.no_active_tracks);
    setProgressViewId(StringResources.Ids.cardProgress);
    setErrorMessage(LegacyDownloader.app_screen_releases_card_load_failed);
  }

  @Override
  public final void setAdapter(ReleasesAdapter adapter) {
    listView.setAdapter(adapter);
    // Runs after the adapter is attached so the height adjustment sees the new adapter's items.
    ListViewHelper.adjustHeight(listView);
  }
}
