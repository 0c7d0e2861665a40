package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen that keeps each event it receives as "Event(args)", as a user's handlers would see it. */
public class TestForm extends Form {
  public final List<String> events = new ArrayList<>();

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object[] args) {
    // Arrays.toString gives "[3.0]", recorded as "AfterRating(3.0)". No arguments give "()".
    String list = Arrays.toString(args);
    events.add(eventName + "(" + list.substring(1, list.length() - 1) + ")");
    // Returning true reports the event as handled.
    return true;
  }
}
