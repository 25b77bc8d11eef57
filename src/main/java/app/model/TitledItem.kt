package app.model

/**
 * Title and subtitle are strings; either may be null or empty.
 */
interface TitledItem {
    val title: String?
    val subtitle: String?
}
