package ap;

/** The part of the dashboard for which the account and portal checks open the category picker. */
public interface CategoryAddListener {
}
