package app.model

/**
 * Title and subtitle are non-null strings, though either may be empty.
 */
interface TitledItem {
    val title: String
    val subtitle: String
}
