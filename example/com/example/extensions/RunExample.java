package com.example.extensions;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the example screen under Robolectric and lets it run for a few seconds, opening each screen
 * that it asks for, as the system would. It asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class RunExample {
  @Test
  public void run() throws Exception {
    // setup() creates, starts and resumes the screen before Initialize runs, as it would on a
    // device.
    ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
    // Lets work posted during creation run first.
    shadowOf(Looper.getMainLooper()).idle();
    screen.Initialize();
    // 50 steps of 100 ms give about 5 seconds of simulated time.
    for (int step = 0; step < 50; step++) {
      // Drains every start request made in this step, since one step may open several screens.
      for (Intent intent = shadowOf(screen).getNextStartedActivity(); intent != null;
          intent = shadowOf(screen).getNextStartedActivity()) {
        System.out.println("Opened " + intent.getComponent().getShortClassName());
        // The intent is passed on so the opened activity gets its extras.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }
}
