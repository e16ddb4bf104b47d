package launcher;

/** Marks an application context that hosts the app search. */
public interface SearchAppContext {
}
