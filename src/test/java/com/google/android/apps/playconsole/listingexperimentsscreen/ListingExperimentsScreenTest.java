/*
 * Opens listing experiments from their card on the main activity, using openFromCard and screen
 * from OrderManagementScreenTest, with a local API server started before each test and stopped
 * after. The first test reads the newest experiment's summary, its variant rows with colours and
 * confidence bars, and the opening of row details. It then applies the better variant, first with
 * the server off and then with it on. The second test goes back to the card and opens an
 * experiment that is still running.
 */
package com.google.android.apps.playconsole.listingexperimentsscreen;

import static com.google.android.apps.playconsole.ordermanagementscreen.OrderManagementScreenTest.openFromCard;
import static com.google.android.apps.playconsole.ordermanagementscreen.OrderManagementScreenTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.widgets.ConfidenceRepresentation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tiara.ApiServer;

/** The listing experiments card opens an experiment: its summary, variants with confidence bars, action. */
@RunWith(RobolectricTestRunner.class)
public class ListingExperimentsScreenTest {
  private ApiServer server;
  private MainAndroidActivity activity;

  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    Device.addAccount("developer@example.com");
    activity = Device.launch().get();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** The row of the variant: rows and dividers alternate. */
  private static View row(View screen, int variant) {
    // Variant 1 is child 2, and the divider between rows is child 1.
    return ((ViewGroup) screen.findViewById(R.id.results_container)).getChildAt(2 * variant);
  }

  @Test
  public void cardOpensNewestExperimentWithVariantsAndAppliesTheBetterOne() throws Exception {
    openFromCard(activity, 20);
    ListingExperimentsTabAndroidView screen = (ListingExperimentsTabAndroidView) screen(activity);

    assertEquals("Installers experiment", text(screen, R.id.title));
    assertEquals("Variant 1 (Blue icon) did better than the current listing", text(screen, R.id.detail));
    // Six children means three rows at 0, 2 and 4 (the current listing and two variants), each
    // followed by a divider.
    assertEquals(6, ((ViewGroup) screen.findViewById(R.id.results_container)).getChildCount());
    assertEquals("Current listing (50% of the audience)", text(row(screen, 0), R.id.result_name));
    // The current listing row has no confidence bar.
    assertEquals(View.GONE, row(screen, 0).findViewById(R.id.result_confidence).getVisibility());
    // Each row takes its line's colour from the chart.
    assertTrue(((ColorDrawable) row(screen, 1).findViewById(R.id.result_color).getBackground()).getColor() != 0);
    ConfidenceRepresentation bar = row(screen, 1).findViewById(R.id.result_confidence);
    assertEquals(View.VISIBLE, bar.getVisibility());
    // Variant 1's interval runs from 1.5% to 6.2%.
    assertEquals("1.5%", text(bar, R.id.confidence_low));
    assertEquals("6.2%", text(bar, R.id.confidence_high));
    assertTrue(((ImageView) bar.findViewById(R.id.confidence_positive)).getDrawable()
        instanceof ConfidenceRepresentation.ConfidenceDrawable);
    // A row's header opens its details and closes the others'.
    row(screen, 2).findViewById(R.id.result_header).performClick();
    row(screen, 1).findViewById(R.id.result_header).performClick();
    assertEquals(View.GONE, row(screen, 2).findViewById(R.id.result_details).getVisibility());
    View details = row(screen, 1).findViewById(R.id.result_details);
    assertEquals(View.VISIBLE, details.getVisibility());
    assertEquals("25%", text(details.findViewById(R.id.result_audience), R.id.value));

    TextView action = screen.findViewById(R.id.action_button);
    assertEquals("Apply variant", action.getText().toString());
    // A failed end is told, and the action can be taken again.
    server.available = false;
    action.performClick();
    screen(activity);
    assertEquals("Something went wrong. Try again later.", ShadowToast.getTextOfLatestToast());
    // After the failure the action stays enabled, so the second click below can go through.
    assertTrue(action.isEnabled());
    server.available = true;
    action.performClick();
    screen(activity);
    // Once the end succeeds, the action is hidden and the summary reads "Experiment ended".
    assertEquals(View.GONE, action.getVisibility());
    assertEquals("Experiment ended", text(screen, R.id.detail));
  }

  @Test
  public void runningExperimentShowsNoActionAndVariantsWithoutData() throws Exception {
    View card = openFromCard(activity, 20);
    // Back returns to the card, where child 3 of the experiment holder opens the running
    // experiment.
    activity.onBackPressed();
    ((ViewGroup) card.findViewById(R.id.experiment_holder)).getChildAt(3).performClick();
    View screen = screen(activity);

    assertEquals("Retained installers experiment", text(screen, R.id.title));
    assertEquals(View.GONE, screen.findViewById(R.id.action_button).getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.status).getVisibility());
    // Variant rows of this experiment show a no-data text instead of results.
    assertEquals("Not enough data yet", text(row(screen, 1), R.id.result_no_data));
  }
}
