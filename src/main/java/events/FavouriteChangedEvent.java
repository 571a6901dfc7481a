package events;

/** Posted on EventBus when an item's favourite flag changes. */
public class FavouriteChangedEvent {
}
