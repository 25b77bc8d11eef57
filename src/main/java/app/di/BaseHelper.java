package app.di;

import n0.a.a.c.c.b;

/**
 * Abstract type combining the listed interfaces into one.
 */
public abstract class BaseHelper implements
        n0.a.a.b.a,
        n0.a.a.c.c.a.a_2,
        b.d,
        n0.a.b.a {
}
