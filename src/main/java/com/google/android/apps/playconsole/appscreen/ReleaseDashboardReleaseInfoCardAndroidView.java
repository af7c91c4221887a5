/*
 * Tiny card for the latest release. After inflation it sets the title, icon and action label.
 * setRelease then fills in the version name, a status icon and a release date line, all from one
 * Release object.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.apps.playconsole.widgets.ReleaseStatusIcon;

import unnamed.ReleaseInfoCard;
import unnamed.Release;
import unnamed.ReleaseInfoBinder;

/** A card showing information about the latest release. */
public class ReleaseDashboardReleaseInfoCardAndroidView extends TinyCardsRowAndroidView.TinyCard
    implements ReleaseInfoCard {
  private TextView versionText;

  public ReleaseDashboardReleaseInfoCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Here the section_title view holds the version name, not a section caption.
    versionText = (TextView) findViewById(R.id.section_title);
    setTitle(R.string.release_tracks_card_title);
    setIcon(R.drawable.quantum_ic_settings_black_24);
    setActionLabel(R.string.release_details_card_action);
  }

  /**
   * The status icon and release_info views are looked up on every call instead of being cached, so
   * both must exist in the inflated layout whenever a release is set.
   */
  @Override
  public final void setRelease(Release release) {
    versionText.setText(release.getVersionName());
    ((ReleaseStatusIcon) findViewById(R.id.status)).setRelease(release);
    // Only the release date goes to the binder; the version name and status icon take their input
    // from the same Release separately.
    ReleaseInfoBinder.bind((LabeledInfo) findViewById(R.id.release_info), getContext(),
        release.getReleaseDate());
  }
}
