package ads.content;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import events.EventDispatcher;

/** Observer registered as the shared {@link EventDispatcher} instance. */
public final class EventObserver extends EventDispatcher implements Observer {

  public static final int DEFAULT_INDEX = 0;
  public final EventParser parser;
  public final ElapsedTimer timer;
  public boolean active;

  /**
   * Each instance gets its own timer and parser; the static initializer creates one instance.
   */
  public EventObserver() {
    new HashMap<>();
    this.timer = new ElapsedTimer();
    this.parser = new EventParser(0);
  }

  @Override
  public final void update(Observable o, Object arg) {
    // Reads the shared notifier; the value is not used.
    final ChangeNotifier notifier = NotifierHolder.notifier;
  }

  static {
    // Assigns the shared dispatcher instance when the class loads.
    instance = new EventObserver();
  }
}
