/*
 * Empty abstract base with no members for subclasses to inherit.
 */
package app.mvp

abstract class AbstractMarker {
}
