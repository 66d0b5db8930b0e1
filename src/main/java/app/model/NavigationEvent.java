package app.model;

/**
 * Posted to switch the main page to the tab at the given index.
 */
public class NavigationEvent {
    private final int index;

    public NavigationEvent(int index) {
        this.index = index;
    }
}
