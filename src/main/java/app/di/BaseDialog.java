package app.di;

import n0.a.b.a;

/**
 * Combines the listed interfaces into one abstract type.
 */
public abstract class BaseDialog implements
        n0.a.a.c.b.d.b,
        a {
}
