package com.google.android.apps.playconsole;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.NavigationArgs;
import unnamed.NonDeveloperScreenArgs;

/**
 * The start command (README): runs the program as a device would, with one account and the API
 * server stand-in; the user picks the account in the drawer, and the drawer is left open on its
 * developer accounts over the first one's app list. Prints the text on screen and writes
 * target/screenshot.png. Not a test: its name keeps it out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
  @Test
  public void start() throws Exception {
    Device.startServer();
    Device.sync(Device.addAccount("developer@example.com"));
    MainAndroidActivity activity = Device.launch().get();
    // On a first start the user picks the account in the drawer, then opens it on the developers.
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    Device.await(() -> container.screen instanceof NonDeveloperScreenArgs);
    Device.pickAccount(activity.findViewById(R.id.navigation_drawer), 0);
    Device.await(() -> container.screen instanceof NavigationArgs);
    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
    Device.settle();
    View root = activity.getWindow().getDecorView();
    System.out.println("On screen:");
    printText(root);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  static void printText(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printText(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
