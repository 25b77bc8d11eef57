package app.di;

/**
 * Passed (as null) to the component and its sub-components; it provides nothing.
 */
public final class ComponentModule {
}
